/*
 * Background callback used by CancelTransferClickListener. run looks up the scheduled sync task
 * for the listener's entry in the handler's task registry and marks it done if there is one.
 * onResult then asks the binder's selected-entry tracker to notify its listeners.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

final class CancelTransferTask extends AsyncCallback {
    private SyncStatusViewBinder.CancelTransferClickListener owner;

    CancelTransferTask(SyncStatusViewBinder.CancelTransferClickListener cancelTransferClickListener) {
        owner = cancelTransferClickListener;
    }

    @Override
    public final void onResult(Object obj) {
        owner.outer.refresher.notifyListenersRefreshed();
    }

    @Override
    public final Object run(Object obj) {
        ContentSyncTaskHandler contentSyncTaskHandler = owner.outer.entryController;
        EntrySpec entrySpec = owner.spec;
        if (entrySpec == null) {
            throw new NullPointerException();
        }

        SyncTaskRegistry docRepository = contentSyncTaskHandler.documentStore;
        ScheduledSyncTask syncTask;
        ScheduledSyncTask found = docRepository.getTask(entrySpec);
        // If the registry holds no task for the entry, nothing is changed, and run returns null
        // either way.
        if (found != null) {
            syncTask = found;
            syncTask.markDone();
        }
        return null;
    }
}
