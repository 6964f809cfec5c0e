/*
 * Forwards errors like its parent and then sets a shared AtomicBoolean, which BinaryFileSyncable's
 * download path reads after waiting to decide whether to throw.
 */
package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

import java.util.concurrent.atomic.AtomicBoolean;

final class FailureFlaggingCallback extends DelegatingSyncCallback {
    private AtomicBoolean flag;

    FailureFlaggingCallback(ContentSyncListener callback, AtomicBoolean flag) {
        super(callback);
        this.flag = flag;
    }

    @Override
    public final void onError(ContentSyncDetailStatus reason, Throwable e) {
        super.onError(reason, e);
        this.flag.set(true);
    }
}
