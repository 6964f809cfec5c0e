/*
 * Checks on the async runner that an entry still exists, and starts loading its ACLs if it does.
 * run() reads the entry from the repository, records its etag in the shared state and reports
 * whether the entry is present and not trashed. onResult() then either reports an error or starts
 * a fresh ACL load that replaces any earlier one. It also posts the ACL already held in the state
 * to observers.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

public final class EntrySyncCallback extends AsyncCallback {
    private EntrySpec entrySpec;
    private SharingState state;

    public EntrySyncCallback(SharingState sharingState, EntrySpec entrySpec) {
        super((byte) 0);
        this.state = sharingState;
        this.entrySpec = entrySpec;
    }

    @Override
    public final Object run(Object obj) {
        EntryRepository entryRepository = (EntryRepository) obj;
        boolean z = false;
        EntryFields entryFields = entryRepository.getEntry(this.entrySpec);
        // The etag is the metadata etag of the entry's stored record.
        if (entryFields instanceof AbstractEntry) {
            this.state.etag = ((AbstractEntry) entryFields).editor.metadataEtag;
        }
        if (entryFields != null && !entryFields.isTrashed()) {
            z = true;
        }
        // A missing entry (null) and a trashed entry both give false.
        return Boolean.valueOf(z);
    }

    @Override
    public final void onResult(Object obj) {
        // The entry is gone, so a load that is still running is cancelled and observers get an
        // error with a null message.
        if (!((Boolean) obj).booleanValue()) {
            if (this.state.loadFuture != null && this.state.isLoading()) {
                PendingTask<?> loadFuture = this.state.loadFuture;
                loadFuture.future.cancel(true);
                loadFuture.callback.cancelled = true;
            }
            this.state.setError(null);
            return;
        }
        SharingState sharingState = this.state;
        EntrySpec entrySpec = this.entrySpec;
        // The current ACL is captured before the new load starts, so the runnable posted below can
        // apply it while the new load runs.
        AclModel currentAcl = sharingState.aclData;
        PendingTask<?> loadTask = new PendingTask<>(sharingState.aclLoader.loadModel(sharingState.entryStore.toResourceSpec(entrySpec)), new LoadEntryCallback(sharingState, entrySpec));
        PendingTask<?> previous = sharingState.loadFuture;
        if (previous != null && !previous.callback.cancelled && !previous.callback.finished) {
            (new Object[1])[0] = previous;
            previous.future.cancel(true);
            previous.callback.cancelled = true;
        }
        sharingState.loadFuture = loadTask;
        PendingTask<?> started = sharingState.loadFuture;
        Futures.addCallback(started.future, started.callback, sharingState.executor);
        MainThreadUtils.mainHandler.post(new NotifyListenersRunnable(sharingState, currentAcl, entrySpec));
    }
}
