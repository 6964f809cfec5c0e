/*
 * Carries a failed transfer's detail status and cause as a sync monitor event; the id and category
 * go to the base event, and dispatching calls the listener's onError with both values.
 */
package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import com.google.android.apps.docs.sync.syncadapter.FileSyncMonitorAggregate;

/**
 * A transfer failed.
 */
public final class ErrorEvent extends FileSyncMonitorAggregate.Event {
  public final ContentSyncDetailStatus status;
  public final Throwable cause;

  public ErrorEvent(long id, Category category, ContentSyncDetailStatus status, Throwable cause) {
    super(id, category);
    this.status = status;
    this.cause = cause;
  }

  @Override
  public void dispatchTo(ContentSyncListener monitor) {
    monitor.onError(status, cause);
  }
}
