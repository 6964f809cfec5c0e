/*
 * Runnable that applies one batch of added and removed items to the manager's model in a single
 * update call; DiscussionManager.applyChanges submits it to the model executor.
 */
package unnamed;

import java.util.Collection;

/**
 * Runs a batched update of the model with the two given collections.
 */
public final class BatchUpdateTask implements Runnable {
  private Collection addedItems;
  private Collection removedItems;
  private boolean notifyListeners;
  private DiscussionManager manager;

  public BatchUpdateTask(DiscussionManager manager, Collection addedItems, Collection removedItems, boolean notifyListeners) {
    this.manager = manager;
    this.addedItems = addedItems;
    this.removedItems = removedItems;
    this.notifyListeners = false;
  }

  @Override
  public final void run() {
    // Hands both collections straight to the model together with the stored listener flag.
    manager.model.update(addedItems, removedItems, notifyListeners);
  }
}
