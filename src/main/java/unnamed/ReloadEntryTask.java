/*
 * AsyncTask started by ReloadEntryClickListener. On a background thread it cancels the entry's
 * scheduled sync task if the registry has one. It then fetches an entry from the listener's
 * EntryDatabase by the spec's accountId and inserts it again. It defines no onPostExecute, so it
 * triggers no listener refresh itself.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.apps.docs.entry.EntrySpec;

final class ReloadEntryTask extends AsyncTask<Void, Void, Void> {
    private SyncStatusViewBinder.ReloadEntryClickListener owner;

    ReloadEntryTask(SyncStatusViewBinder.ReloadEntryClickListener reloadEntryClickListener) {
        owner = reloadEntryClickListener;
    }

    @Override
    protected final Void doInBackground(Void... ignored) {
        ContentSyncTaskHandler contentSyncTaskHandler = owner.entryController;
        EntrySpec entrySpec = owner.spec;
        if (entrySpec == null) {
            throw new NullPointerException();
        }

        SyncTaskRegistry tasks = contentSyncTaskHandler.documentStore;
        ScheduledSyncTask syncTask;
        ScheduledSyncTask found = tasks.getTask(entrySpec);
        if (found != null) {
            syncTask = found;
            syncTask.cancel();
        }

        // The insert runs whether or not a sync task was found and cancelled above.
        owner.transferDataStore.insertEntry(owner.transferDataStore.getEntryByResource(owner.spec.accountId));
        return null;
    }
}
