/*
 * An event recording how many bytes of a transfer are done out of the expected total; dispatching
 * it calls the listener's onProgress with those two counts.
 */
package unnamed;

import com.google.android.apps.docs.sync.syncadapter.FileSyncMonitorAggregate;

/**
 * A transfer moved on: bytes done out of the expected total.
 */
public final class ProgressEvent extends FileSyncMonitorAggregate.Event {
  public final long bytesCompleted;
  public final long bytesTotal;

  public ProgressEvent(long id, Category category, long bytesCompleted, long bytesTotal) {
    super(id, category);
    this.bytesCompleted = bytesCompleted;
    this.bytesTotal = bytesTotal;
  }

  @Override
  public void dispatchTo(ContentSyncListener monitor) {
    monitor.onProgress(bytesCompleted, bytesTotal);
  }
}
