/*
 * Progress callback that also captures a failure: recordFailure stores the status and cause in
 * references shared with the caller, which reads them after the download ends.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

import java.util.concurrent.atomic.AtomicReference;

final class SyncResultCapture extends ProgressSyncCallback {
  private AtomicReference<ContentSyncDetailStatus> statusRef;
  private AtomicReference<Throwable> errorRef;

  SyncResultCapture(Context context, ProgressListener progressListener,
      AtomicReference<ContentSyncDetailStatus> statusRef, AtomicReference<Throwable> errorRef) {
    super(context, progressListener);
    this.statusRef = statusRef;
    this.errorRef = errorRef;
  }

  @Override
  public void recordFailure(ContentSyncDetailStatus errorCode, Throwable t) {
    statusRef.set(errorCode);
    // A null cause is replaced with a new Throwable, so once a status is recorded the error
    // reference is never null.
    errorRef.set((t != null) ? t : new Throwable());
  }
}
