/*
 * Starts or swaps the discussions shown by a ViewerDelegate when the pager's page index changes.
 * If no controller is open, it records the new index and either loads the file record at that
 * index or observes the record map until the record is ready. If a controller is open and the
 * index changed, it detaches that controller and closes its discussions, passing the new index to
 * a PostCleanupRunnable.
 */
package unnamed;

final class DiscussionPageChangeListener implements Observable.Observer {
  public final ViewerDelegate owner;

  DiscussionPageChangeListener(ViewerDelegate owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(Object oldObj, Object newObj) {
    Integer old = (Integer) oldObj;
    Integer newIdx = (Integer) newObj;

    // No discussions are open yet: load them for the new page.
    boolean lack = (this.owner.discussionController == null);
    if (lack && newIdx != null) {
      int idx = newIdx;
      // Stored first because loadItem looks up the page's viewer through owner.pageIndex.
      this.owner.pageIndex = idx;
      // At most one record observer is kept, so an earlier one, possibly for another page, is
      // removed before a new one can be added.
      if (this.owner.pendingListener != null) {
        this.owner.viewerPager.model.infoMap.removeObserver(this.owner.pendingListener);
        this.owner.pendingListener = null;
      }
      
      FileRecord item = (FileRecord) this.owner.viewerPager.model.infoMap.items.get(idx);
      if (item != null) {
        FileProperty resourceIdProperty = FileProperty.resourceId;
        if (resourceIdProperty == null) {
          throw new NullPointerException(null);
        }
        // Without a resource id, wait for it only while the file is still loading.
        boolean waitForItem = false;
        if (resourceIdProperty.readValue(item.bundle) == null) {
          FileProperty loadingProperty = FileProperty.partialFirstFileInfo;
          if (loadingProperty == null) {
            throw new NullPointerException(null);
          }
          waitForItem = (Boolean) loadingProperty.readValue(item.bundle);
        }
        // There are three outcomes: a resource id loads now; no id with the file not partially
        // loaded returns with nothing loaded; no id while partially loaded falls through to wait.
        if (!waitForItem) {
          FileProperty loadedIdProperty = FileProperty.resourceId;
          if (loadedIdProperty == null) {
            throw new NullPointerException(null);
          }
          if (loadedIdProperty.readValue(item.bundle) != null) {
            this.owner.loadItem(item);
          }
          return;
        }
      }

      // Reached when the record is absent, or still partially loaded, so the callback is
      // registered for this index.
      this.owner.pendingListener = new ItemLoadCallback(this.owner, idx);
      this.owner.viewerPager.model.infoMap.addObserver(this.owner.pendingListener);
    } else if (newIdx != null && old != null && !newIdx.equals(old)) {
      // The page changed: close the current discussions before loading new ones.
      if (this.owner.pendingListener != null) {
        this.owner.viewerPager.model.infoMap.removeObserver(this.owner.pendingListener);
        this.owner.pendingListener = null;
      }

      DiscussionController controller = this.owner.discussionController;
      // Cleared before closing, so a page change that arrives meanwhile takes the load branch and
      // does not close the same controller twice.
      this.owner.discussionController = null;
      controller.closeDiscussions(new PostCleanupRunnable(this, newIdx));
    }
  }
}
