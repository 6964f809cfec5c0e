/*
 * Main-thread step for an inserted item: if the delegate is not destroyed and the insert is at the
 * watched position, it detaches the delegate's pending list observer and loads the item when it
 * has a resourceId.
 */
package unnamed;

/**
 * Handles an item load for the watched position on the main thread.
 */
final class ItemLoadedRunnable implements Runnable {
  private ItemLoadCallback owner;
  private int index;
  private FileRecord item;

  ItemLoadedRunnable(ItemLoadCallback owner, int index, FileRecord item) {
    this.owner = owner;
    this.index = index;
    this.item = item;
  }

  @Override
  public final void run() {
    ViewerDelegate viewerDelegate = this.owner.presenter;
    if (!viewerDelegate.destroyed) {
      // Inserts at other positions are ignored; watching index 4, an insert at 5 does nothing.
      if (this.index == this.owner.index) {
        ViewerDelegate viewerDelegate2 = this.owner.presenter;
        if (viewerDelegate2.pendingListener != null) {
          viewerDelegate2.viewerPager.model.infoMap.removeObserver(viewerDelegate2.pendingListener);
          viewerDelegate2.pendingListener = null;
        }
        FileRecord fileRecord = this.item;
        FileProperty itemColumns = FileProperty.resourceId;
        if (itemColumns == null) {
          throw new NullPointerException(null);
        } else if (itemColumns.readValue(fileRecord.bundle) != null) {
          this.owner.presenter.loadItem(this.item);
        }
      }
    }
  }
}
