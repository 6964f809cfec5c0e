/*
 * Runs after a discussion page change to reset the delegate's container and move the viewer to
 * position. Unless the delegate is destroyed, it removes all container children except the first,
 * clears pendingItem, makes sure a film frame exists for the old pageIndex (built as in
 * FrameReadyListener, with the same tracking event), and clears that frame's state listener and
 * the pager's pendingViewer. Only then does pageIndex change. The record at the new position is
 * loaded at once when ready; if it is missing or still loading, an ItemLoadCallback is registered
 * on the info map to wait for it.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.apps.viewer.data.FileType;
import com.google.android.apps.viewer.film.FilmView;
import com.google.android.apps.viewer.tracker.Category;

/**
 * Cleans up the container after a page change and moves the viewer to the new position.
 */
final class PostCleanupRunnable implements Runnable {
  private DiscussionPageChangeListener owner;
  private Integer position;

  PostCleanupRunnable(DiscussionPageChangeListener owner, Integer position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public final void run() {
    DiscussionPageChangeListener callbacks = this.owner;
    // Read before pageIndex is reassigned, so it is the page being left.
    int cleanedPage = callbacks.owner.pageIndex;
    new StringBuilder(54).append("Running post cleanup runnable for position ").append(cleanedPage);
    if (!callbacks.owner.destroyed) {
      // Removes from the end and stops at 1, so the first child, the progress bar, stays.
      for (int i2 = callbacks.owner.container.getChildCount() - 1; i2 >= 1; i2--) {
        callbacks.owner.container.removeViewAt(i2);
      }
      callbacks.owner.pendingItem = null;
      FilmStrip filmStrip = callbacks.owner.viewerPager;
      int pageIndex = callbacks.owner.pageIndex;
      // The frame lookup still uses the old pageIndex.
      FilmFrame filmFrame = filmStrip.frames.get(pageIndex);
      if (filmFrame == null) {
        FilmView filmView = filmStrip.filmView;
        FrameLayout frameLayout = new FrameLayout(filmView.getContext());
        // Frame ids are the page index plus 100, as in FrameReadyListener.
        frameLayout.setId(pageIndex + 100);
        if (ViewerFeatureFlags.flagJ) {
          frameLayout.setBackgroundColor(-65281);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(filmView.tabWidth(pageIndex), -1);
        layoutParams.setMargins(2, 0, 2, 0);
        ((LinearLayout) filmView).addView(frameLayout, layoutParams);
        FilmFrame filmFrame2 = new FilmFrame(frameLayout, pageIndex, filmStrip.viewerManager, filmStrip.previewFactory);
        filmFrame2.showIcon(filmStrip.iconFactory.createIconView(FileType.UNKNOWN));
        filmStrip.frames.put(pageIndex, filmFrame2);
        String.format("Built frame #%d", Integer.valueOf(pageIndex));
        ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder();
        Integer eventCode = 59000;
        if (eventCode == null) {
          throw new NullPointerException("Null eventCode");
        }
        builder.eventCode = eventCode;
        builder.category = Category.EVENT;
        builder.action = "iconLoaded";
        builder.label = "";
        Integer loadedEventCode = 59001;
        if (loadedEventCode == null) {
          throw new NullPointerException("Null eventCode");
        }
        builder.eventCode = loadedEventCode;
        TrackerHelper.tracker.trackEvent(builder.build());
        filmFrame = filmFrame2;
      }
      filmFrame.stateListener = null;
      callbacks.owner.viewerPager.pendingViewer = null;
      ViewerDelegate viewerDelegate = callbacks.owner;
      int newPosition = this.position.intValue();
      // pageIndex changes only after the old page's frame has been handled.
      viewerDelegate.pageIndex = newPosition;
      // Drops the observer left from an earlier wait, whose runnables would otherwise still load
      // items for their old position.
      if (viewerDelegate.pendingListener != null) {
        viewerDelegate.viewerPager.model.infoMap.removeObserver(viewerDelegate.pendingListener);
        viewerDelegate.pendingListener = null;
      }
      // A position with no record yet gives null and falls through to the wait below.
      FileRecord fileRecord = (FileRecord) viewerDelegate.viewerPager.model.infoMap.items.get(newPosition);
      if (fileRecord != null) {
        FileProperty itemColumns = FileProperty.resourceId;
        if (itemColumns == null) {
          throw new NullPointerException(null);
        }
        // Cases: resourceId set loads now; no resourceId with the flag false returns without
        // loading or waiting; no resourceId with the flag true waits.
        boolean stillLoading = false;
        if (itemColumns.readValue(fileRecord.bundle) == null) {
          FileProperty itemColumns2 = FileProperty.partialFirstFileInfo;
          if (itemColumns2 == null) {
            throw new NullPointerException(null);
          }
          // A missing partialFirstFileInfo value throws NullPointerException on unboxing.
          stillLoading = ((Boolean) itemColumns2.readValue(fileRecord.bundle)).booleanValue();
        }
        if (!stillLoading) {
          FileProperty itemColumns3 = FileProperty.resourceId;
          if (itemColumns3 == null) {
            throw new NullPointerException(null);
          } else if (itemColumns3.readValue(fileRecord.bundle) != null) {
            viewerDelegate.loadItem(fileRecord);
          }
          // Returns whether or not loadItem ran, so a record that is not still loading never gets
          // an observer.
          return;
        }
      }
      // The item is missing or still loading: wait for it to change.
      viewerDelegate.pendingListener = new ItemLoadCallback(viewerDelegate, newPosition);
      // Stored in pendingListener first so the item runnables can find and remove it once the
      // record arrives.
      viewerDelegate.viewerPager.model.infoMap.addObserver(viewerDelegate.pendingListener);
    }
  }
}
