/*
 * Scrolls the ZoomView so its right edge lines up with frozenWidth, then refreshes the column
 * header mosaic's view area and zoom to match.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetSectionsView;

public final class ScrollToEndRunnable implements Runnable {
  private SheetSectionsView sectionsView;

  public ScrollToEndRunnable(SheetSectionsView sectionsView2) {
    sectionsView = sectionsView2;
  }
  
  @Override
  public final void run() {
    sectionsView.zoomView.scrollTo(sectionsView.frozenWidth - sectionsView.zoomView.getWidth(), 0, true);
    sectionsView.columnHeaderMosaic.setViewArea(sectionsView.computeViewArea(true, 100));
        sectionsView.columnHeaderMosaic.updateZoom(sectionsView.zoomLevel);
    }
}
