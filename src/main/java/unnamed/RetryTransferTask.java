/*
 * Background callback used by RetryTransferClickListener: run passes the listener's entry spec to
 * the binder's ContentSyncTaskHandler.releaseEntry, and onResult asks the binder's selected-entry
 * tracker to notify its listeners.
 */
package unnamed;

final class RetryTransferTask extends AsyncCallback {
    private SyncStatusViewBinder.RetryTransferClickListener owner;

    RetryTransferTask(SyncStatusViewBinder.RetryTransferClickListener retryTransferClickListener) {
        owner = retryTransferClickListener;
    }

    @Override
    public final void onResult(Object obj) {
        owner.outer.refresher.notifyListenersRefreshed();
    }

    @Override
    public final Object run(Object obj) {
        owner.outer.entryController.releaseEntry(owner.spec);
        return null;
    }
}
