/*
 * Main-thread step for a changed item at the watched position. After the same destroyed and index
 * checks and observer removal as the insert path, it loads otherItem, the second value of the
 * change, when item has partialFirstFileInfo set and otherItem has a resourceId.
 */
package unnamed;

/**
 * Handles an item change for the watched position on the main thread.
 */
final class ItemPairLoadedRunnable implements Runnable {
  private ItemLoadCallback owner;
  private FileRecord item;
  private int index;
  private FileRecord otherItem;

  ItemPairLoadedRunnable(ItemLoadCallback owner, int index, FileRecord item, FileRecord otherItem) {
    this.owner = owner;
    this.index = index;
    this.item = item;
    this.otherItem = otherItem;
  }

  @Override
  public final void run() {
    if (!this.owner.presenter.destroyed) {
      if (this.index == this.owner.index) {
        ViewerDelegate viewerDelegate = this.owner.presenter;
        if (viewerDelegate.pendingListener != null) {
          viewerDelegate.viewerPager.model.infoMap.removeObserver(viewerDelegate.pendingListener);
          viewerDelegate.pendingListener = null;
        }
        FileRecord fileRecord = this.item;
        FileProperty itemColumns = FileProperty.partialFirstFileInfo;
        if (itemColumns == null) {
          throw new NullPointerException(null);
        } else if (((Boolean) itemColumns.readValue(fileRecord.bundle)).booleanValue()) {
          // item only gates the load; the record that is loaded is otherItem.
          FileRecord fileRecord2 = this.otherItem;
          FileProperty itemColumns2 = FileProperty.resourceId;
          if (itemColumns2 == null) {
            throw new NullPointerException(null);
          } else if (itemColumns2.readValue(fileRecord2.bundle) != null) {
            this.owner.presenter.loadItem(this.otherItem);
          }
        }
      }
    }
  }
}
