package unnamed;

import com.google.android.apps.viewer.viewer.pdf.PageMosaicView;

/**
 * Another search match was selected in the PDF viewer: the page of the old one shows all its
 * matches plainly again, and the view scrolls to the new one, which is drawn highlighted.
 */
final class SearchResultHandler implements Observable.Observer<MatchSelection> {
  private final PdfViewerFragment viewer;

  SearchResultHandler(PdfViewerFragment viewer) {
    this.viewer = viewer;
  }

  @Override
  public void onChanged(MatchSelection oldValue, MatchSelection newValue) {
    if (viewer.paginatedView == null || viewer.zoomView == null) {
      return;
    }
    if (oldValue != null && (newValue == null || oldValue.page != newValue.page)) {
      PageItemContract.PageItem item = viewer.paginatedView.pageViews.get(oldValue.page);
      if (item != null) {
        PageMosaicView page = item.getMosaicView();
        page.setOverlay(oldValue.matches.isEmpty() || newValue == null
            ? null : new HighlightDrawable(oldValue.matches));
      }
    }
    if (newValue != null && !newValue.matches.isEmpty()) {
      // The same steps as when the match's page arrives: scroll to the match and highlight it.
      new MatchScrollRunnable((PdfDocumentListener) viewer.loaderListener).run();
    }
  }
}
