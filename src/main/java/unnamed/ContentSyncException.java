/*
 * Checked exception for content sync failures that carries a detail status and a numeric error
 * code beside the message and optional cause.
 */
package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

public class ContentSyncException
    extends Exception {
  public final ContentSyncDetailStatus status;
  public final int errorCode;

  /**
   * Same as the four-argument form with no cause.
   */
  public ContentSyncException(String message, int errorCode, ContentSyncDetailStatus status) {
    this(message, errorCode, status, null);
  }

  public ContentSyncException(String message, int errorCode, ContentSyncDetailStatus status, Throwable cause) {
    super(message, cause);
    this.status = status;
    this.errorCode = errorCode;
  }

  /**
   * Adds nothing to the message in this class; SyncErrorReporter calls it after filling in the
   * status and error code itself.
   */
  public void applyTo(EntryImpressions entryImpressions, EnvelopeMessage message) {}
}
