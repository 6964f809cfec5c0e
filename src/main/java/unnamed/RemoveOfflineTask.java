/*
 * Background callback used by RemoveOfflineClickListener. run clears the state of the entry's
 * scheduled sync task when the registry holds one. It then calls shutdown on that same registry.
 * onResult asks the binder's selected-entry tracker to notify its listeners.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

final class RemoveOfflineTask extends AsyncCallback {
    private SyncStatusViewBinder.RemoveOfflineClickListener owner;

    RemoveOfflineTask(SyncStatusViewBinder.RemoveOfflineClickListener removeOfflineClickListener) {
        owner = removeOfflineClickListener;
    }

    @Override
    public final void onResult(Object obj) {
        owner.outer.refresher.notifyListenersRefreshed();
    }

    @Override
    public final Object run(Object obj) {
        ContentSyncTaskHandler contentSyncTaskHandler2 = owner.outer.entryController;
        EntrySpec entrySpec = owner.spec;
        if (entrySpec == null) {
            throw new NullPointerException();
        }

        SyncTaskRegistry taskRepository = contentSyncTaskHandler2.documentStore;
        ScheduledSyncTask syncTask;
        ScheduledSyncTask found = taskRepository.getTask(entrySpec);
        if (found != null) {
            syncTask = found;
            syncTask.clearState();
        }

        // Reached whether or not getTask returned a task, so the registry is shut down on every
        // run.
        contentSyncTaskHandler2.documentStore.shutdown();
        return null;
    }
}
