/*
 * Listener wrapper that forwards progress, error and completion calls to the wrapped listener but
 * drops onSyncStart and onCancel, so the delegate receives those only from its owner. onError is
 * not final, so subclasses such as FailureFlaggingCallback can extend it.
 */
package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

class DelegatingSyncCallback implements ContentSyncListener {
    private ContentSyncListener delegate;

    public DelegatingSyncCallback(ContentSyncListener delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    @Override
    public final void onSyncStart() {
    }

    @Override
    public final void onProgress(long bytesCompleted, long bytesTotal) {
        this.delegate.onProgress(bytesCompleted, bytesTotal);
    }

    @Override
    public void onError(ContentSyncDetailStatus reason, Throwable e) {
        this.delegate.onError(reason, e);
    }

    @Override
    public final void onComplete() {
        this.delegate.onComplete();
    }

    @Override
    public final void onCancel() {
    }
}
