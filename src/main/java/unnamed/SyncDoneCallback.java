/*
 * Listener that completes a SettableFuture with null on completion, cancellation or error alike,
 * so a waiter unblocks on any ending but cannot tell which one happened.
 */
package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

/**
 * A ContentSyncListener to flip a latch on done.
 *
 */
final class SyncDoneCallback extends NoOpContentSyncListener {
    private SettableFuture latch;
    SyncDoneCallback(SettableFuture latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete() {
        latch.set((Object) null);
    }

    @Override
    public void onCancel() {
        latch.set((Object) null);
    }

    @Override
    public void onError(ContentSyncDetailStatus contentSyncDetailStatus, Throwable e) {
        latch.set((Object) null);
    }
}
