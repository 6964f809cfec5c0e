package unnamed;

import com.google.android.apps.viewer.widget.ZoomView;

/**
 * The PDF viewer's zoom or scroll changed: lay out and draw the pages now in view, and show
 * which pages these are (with the zoom factor while zooming).
 */
final class ZoomChangeHandler implements Observable.Observer<ZoomView.ZoomScroll> {
  private final PdfViewerFragment viewer;

  ZoomChangeHandler(PdfViewerFragment viewer) {
    this.viewer = viewer;
  }

  @Override
  public void onChanged(ZoomView.ZoomScroll oldValue, ZoomView.ZoomScroll newValue) {
    if (newValue == null || viewer.pdfLoader == null || viewer.paginatedView == null
        || viewer.paginatedView.addedPages == 0) {
      return;
    }
    viewer.layoutForZoom(newValue);
    if (viewer.topBar != null && viewer.visiblePages != null
        && viewer.visiblePages.end >= viewer.visiblePages.start) {
      boolean zooming = oldValue != null && oldValue.zoom != newValue.zoom;
      viewer.topBar.updateLabel(viewer.visiblePages, newValue.zoom, zooming);
    }
  }
}
