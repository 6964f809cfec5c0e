/*
 * Forwards a vertical scroll position to the sheet's ZoomView. If the ZoomView settles at a
 * different y, that value is pushed back to the vertical scroll view so the two stay aligned.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetSectionsView;

public final class VerticalScrollListener implements ScrollViewListener {
  private SheetSectionsView sectionsView;

  public VerticalScrollListener(SheetSectionsView sectionsView) {
    this.sectionsView = sectionsView;
  }

  @Override
  public final void onScrollChanged(int x, int y) {
    // Skips when there is no content sheet or the ZoomView is already at y, which also stops the
    // push-back below from repeating.
    if (sectionsView.contentSheetView != null &&
            sectionsView.zoomView.getScrollY() != y) {
          sectionsView.zoomView.scrollTo(sectionsView.zoomView.getScrollX(), y, true);
          if (y != sectionsView.zoomView.getScrollY()) {
            sectionsView.verticalScrollView.scrollTo(x, sectionsView.zoomView.getScrollY());
          }
        }
    }
}
