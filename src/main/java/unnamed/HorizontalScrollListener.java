/*
 * Forwards a horizontal scroll position to the sheet's ZoomView. If the ZoomView settles at a
 * different x, that value is pushed back to the horizontal scroll view so the two stay aligned.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetSectionsView;

public final class HorizontalScrollListener implements ScrollViewListener {
  private SheetSectionsView sectionsView;

  public HorizontalScrollListener(SheetSectionsView sectionsView) {
    this.sectionsView = sectionsView;
  }

  @Override
  public final void onScrollChanged(int x, int y) {
    // Skips when there is no content sheet or the ZoomView is already at x, which also stops the
    // push-back below from repeating.
    if (sectionsView.contentSheetView != null &&
            sectionsView.zoomView.getScrollX() != x) {
          sectionsView.zoomView.scrollTo(x, sectionsView.zoomView.getScrollY(), true);
          if (x != sectionsView.zoomView.getScrollX()) {
            sectionsView.horizontalScrollView.scrollTo(sectionsView.zoomView.getScrollX(), y);
          }
        }
    }
}
