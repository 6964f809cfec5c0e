/*
 * Represents a finished transfer. Dispatching it makes a single completion call on the given
 * listener.
 */
package unnamed;

import com.google.android.apps.docs.sync.syncadapter.FileSyncMonitorAggregate;

/**
 * A transfer completed.
 */
public final class CompletedEvent extends FileSyncMonitorAggregate.Event {

  public CompletedEvent(long id, Category category) {
    super(id, category);
  }

  @Override
  public void dispatchTo(ContentSyncListener monitor) {
    // The id and category are not passed on, so the listener learns only that a transfer
    // completed.
    monitor.onComplete();
  }
}
