package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

/**
 * Hears how one content transfer (a download or an upload) goes: it starts, reports progress, and
 * ends once, by completing, failing or being canceled.
 */
public interface ContentSyncListener extends ProgressListener {

  void onSyncStart();

  /** Bytes moved so far out of the expected total (negative when the total is unknown). */
  void onProgress(long bytesCompleted, long bytesTotal);

  void onError(ContentSyncDetailStatus status, Throwable error);

  void onComplete();

  void onCancel();
}
