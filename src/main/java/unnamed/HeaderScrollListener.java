/*
 * Tracks list scrolling to move an OverlayHeader between being overlaid and scrolling with the
 * list. Once the first item has scrolled off, or nothing is visible, the header is overlaid: the
 * overlay is aligned to scrollHeader and the offset is set to 0. While the first item is on
 * screen, the offset is the gap between that item's bottom and the scroll header's bottom, divided
 * by scrollRange.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

/**
 * A default, {@link AbsListView.OnScrollListener} that monitors whether the defining event has
 * occurred, and what the headerView offset is if in scrolling mode.
 */
final class HeaderScrollListener implements AbsListView.OnScrollListener {
  private OverlayHeader owner;

  HeaderScrollListener(OverlayHeader overlayHeader) {
    owner = overlayHeader;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {}

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem,
      int visibleItemCount, int totalItemCount) {
    // Once the first item has left the screen, the header is always overlaid and the overlay is
    // pinned to scrollHeader.
    if (firstVisibleItem > 0) {
      owner.headerScrolling = false;
      if (owner.overlayView != null) {
        owner.scrollHeader.getGlobalVisibleRect(owner.scrollHeaderBounds);
        owner.activeView = owner.scrollHeader;
        owner.updateOverlayPosition(owner.scrollHeader);
        Views.showViews(new View[] { owner.overlayView });
      }
      owner.applyOffset(0);
    } else if (firstVisibleItem + visibleItemCount <= 0) {
      // Nothing visible.
      owner.headerScrolling = false;
      if (owner.overlayView != null) {
        owner.scrollHeader.getGlobalVisibleRect(owner.scrollHeaderBounds);
        owner.activeView = owner.scrollHeader;
        owner.updateOverlayPosition(owner.scrollHeader);
        Views.showViews(new View[] { owner.overlayView });
      }
      owner.applyOffset(0);
    } else {
      // In this branch firstVisibleItem is at most 0, and normally 0, so this reads the first
      // child of the list.
      View topChild = view.getChildAt(0 - firstVisibleItem);
      if (topChild == null) {
        throw new NullPointerException();
      }
      owner.headerScrolling = true;
      if (owner.scrollHeader != null) {
        // The offset follows the distance between the top child and the scroll header.
        topChild.getGlobalVisibleRect(owner.headerBounds);
        if (owner.scrollHeader.getVisibility() == View.GONE) {
          throw new IllegalStateException();
        }
        owner.scrollHeader.getGlobalVisibleRect(owner.scrollHeaderBounds);
        // For example, with scrollRange 200: a distance of 50 gives an offset of 0.25, 300 gives
        // 1, and -10 gives 0, with the overlay following scrollHeader.
        int distance = owner.headerBounds.bottom - owner.scrollHeaderBounds.bottom;
        if (distance <= 0) {
          owner.applyOffset(0);
          owner.activeView = owner.scrollHeader;
          owner.updateOverlayPosition(owner.scrollHeader);
        } else {
          owner.activeView = topChild;
          owner.updateActiveView();
          if (distance >= owner.scrollRange) {
            // When scrollRange is 0, the offset becomes 0 here instead of being divided by zero.
            owner.applyOffset(owner.scrollRange == 0 ? 0 : 1);
          } else {
            owner.applyOffset((float) distance / owner.scrollRange);
          }
        }
      } else {
        // Without a scroll header there is nothing to measure against, so the header counts as
        // fully scrolling with the list.
        owner.applyOffset(1);
      }
    }
  }
}
