package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

/** A failed entries sync: the cause, the name it is logged under and its detail status. */
public class SyncException extends Exception {
  public final String errorName;
  public final ContentSyncDetailStatus detailStatus;

  public SyncException(Throwable cause, String errorName, ContentSyncDetailStatus detailStatus) {
    super(errorName, cause);
    this.errorName = errorName;
    this.detailStatus = detailStatus;
  }
}
