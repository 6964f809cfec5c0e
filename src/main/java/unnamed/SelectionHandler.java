package unnamed;

import com.google.android.apps.viewer.select.PageSelection;

/**
 * The text selection of the PDF viewer changed: the pages of the old and the new selection
 * redraw their overlays (the selection, or else the search matches).
 */
final class SelectionHandler implements Observable.Observer<PageSelection> {
  private final PdfViewerFragment viewer;

  SelectionHandler(PdfViewerFragment viewer) {
    this.viewer = viewer;
  }

  @Override
  public void onChanged(PageSelection oldValue, PageSelection newValue) {
    if (viewer.paginatedView == null || viewer.pdfLoader == null) {
      return;
    }
    if (oldValue != null && (newValue == null || oldValue.page != newValue.page)) {
      refresh(oldValue.page);
    }
    if (newValue != null) {
      refresh(newValue.page);
    }
  }

  private void refresh(int page) {
    PageItemContract.PageItem item = viewer.paginatedView.pageViews.get(page);
    if (item != null) {
      item.getMosaicView().setOverlay(null);
      viewer.updatePageOverlays(page);
    }
  }
}
