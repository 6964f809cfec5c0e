/*
 * An event for a sync transfer that has started. Dispatching it calls the listener's onSyncStart,
 * and nothing else.
 */
package unnamed;

import com.google.android.apps.docs.sync.syncadapter.FileSyncMonitorAggregate;

/**
 * A transfer started.
 */
public final class StartedEvent extends FileSyncMonitorAggregate.Event {

  public StartedEvent(long id, Category category) {
    super(id, category);
  }

  @Override
  public void dispatchTo(ContentSyncListener monitor) {
    monitor.onSyncStart();
  }
}
