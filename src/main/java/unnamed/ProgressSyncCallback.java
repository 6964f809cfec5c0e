package unnamed;

import android.content.Context;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

/**
 * A sync callback that passes the download's progress on to a progress listener and hands each
 * failure to {@link #recordFailure}; start, completion and cancellation need no action.
 */
abstract class ProgressSyncCallback implements ContentSyncListener {
  protected final Context context;
  private final ProgressListener progressListener;

  ProgressSyncCallback(Context context, ProgressListener progressListener) {
    this.context = context;
    this.progressListener = progressListener;
  }

  /** Told of a failed sync, with its status and cause (which may be null). */
  public abstract void recordFailure(ContentSyncDetailStatus errorCode, Throwable t);

  @Override
  public void onSyncStart() {
  }

  @Override
  public void onProgress(long bytesCompleted, long bytesTotal) {
    if (progressListener != null) {
      progressListener.onProgress(bytesCompleted, bytesTotal);
    }
  }

  @Override
  public void onError(ContentSyncDetailStatus status, Throwable error) {
    recordFailure(status, error);
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onCancel() {
  }
}
