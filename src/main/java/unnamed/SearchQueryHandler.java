package unnamed;

import com.google.android.apps.viewer.viewer.pdf.PageMosaicView;

/**
 * The search query of the PDF viewer changed: the old highlights go, and the pages in view are
 * searched for the new query (or left plain when there is none).
 */
final class SearchQueryHandler implements Observable.Observer<String> {
  private final PdfViewerFragment viewer;

  SearchQueryHandler(PdfViewerFragment viewer) {
    this.viewer = viewer;
  }

  @Override
  public void onChanged(String oldValue, String newValue) {
    if (viewer.paginatedView == null || viewer.pdfLoader == null) {
      return;
    }
    for (int i = 0; i < viewer.paginatedView.pageViews.size(); i++) {
      PageMosaicView page = viewer.paginatedView.pageViews.valueAt(i).getMosaicView();
      page.setOverlay(null);
    }
    if (viewer.visiblePages != null) {
      for (int page : viewer.visiblePages) {
        if (page < viewer.paginatedView.addedPages) {
          viewer.updatePageOverlays(page);
        }
      }
    }
  }
}
