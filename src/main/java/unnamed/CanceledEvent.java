/*
 * A monitor event for a canceled transfer, keyed like other events by id and category; dispatching
 * it calls the listener's onCancel.
 */
package unnamed;

import com.google.android.apps.docs.sync.syncadapter.FileSyncMonitorAggregate;

/**
 * A transfer was canceled.
 */
public final class CanceledEvent extends FileSyncMonitorAggregate.Event {

  public CanceledEvent(long id, Category category) {
    super(id, category);
  }

  @Override
  public void dispatchTo(ContentSyncListener monitor) {
    monitor.onCancel();
  }
}
