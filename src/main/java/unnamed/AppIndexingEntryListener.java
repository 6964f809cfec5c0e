/*
 * Queues each added or removed entry with the scheduler, then asks the job service to schedule an
 * indexing run so a later job can apply the change to the index. Both methods pass the same
 * arguments to scheduleIndexing.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.appindexing.AppIndexingJobService;
import com.google.android.apps.docs.entry.TrashState;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AppIndexingEntryListener implements EntryListener {
    private Context context;
    private AppIndexingScheduler indexer;

    @Inject
    public AppIndexingEntryListener(Context context2, AppIndexingScheduler appIndexingScheduler) {
        context = context2;
        indexer = appIndexingScheduler;
    }

    @Override
    public final void onEntryAdded(AbstractEntry abstractEntry) {
        // Locking on this singleton keeps the put and the schedule of one call from interleaving
        // with those of another call.
        synchronized (this) {
            AppIndexingScheduler appIndexingScheduler = indexer;
            // The flag is true for any trash state other than UNTRASHED, so a trashed entry is
            // queued the same way onEntryRemoved queues it.
            boolean z = !TrashState.UNTRASHED.equals(abstractEntry.editor.trashState);
            appIndexingScheduler.putEntry(abstractEntry, z);
            AppIndexingJobService.scheduleIndexing(context, false, 60000L);
        }
    }

    @Override
    public final void onEntryRemoved(AbstractEntry abstractEntry) {
        synchronized (this) {
            indexer.putEntry(abstractEntry, true);
            AppIndexingJobService.scheduleIndexing(context, false, 60000L);
        }
    }
}
