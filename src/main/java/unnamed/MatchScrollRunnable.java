/*
 * Scrolls the viewer so that the selected search match is centered, then paints that match's
 * highlights on its page. The dimensions callback in PdfDocumentListener posts it to the main
 * handler when the selected match's page gains dimensions. If that page is not laid out yet, it
 * asks the fragment to lay out pages and stops, leaving the centering to a later run.
 */
package unnamed;

import android.graphics.Rect;

import com.google.android.apps.viewer.viewer.Viewer;
import com.google.android.apps.viewer.viewer.pdf.PageMosaicView;
import com.google.android.apps.viewer.viewer.pdf.PaginatedView;

final class MatchScrollRunnable implements Runnable {
    private PdfDocumentListener listener;

    MatchScrollRunnable(PdfDocumentListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Skips all work when the view state is NO_VIEW, as the listener's own callbacks do.
        if (listener.viewer.viewState.get() != Viewer.ViewState.NO_VIEW) {
            PdfViewerFragment viewer = listener.viewer;
            MatchSelection selection = listener.viewer.searchModel.selectedMatch.get();
            if (selection != null && !selection.matches.isEmpty()) {
                // A page at or beyond addedPages has no dimensions or top yet, so there is nothing
                // to center on. For example, a match on page 5 with 3 pages added passes 6 to
                // layoutPagesUpTo.
                if (selection.page >= viewer.paginatedView.addedPages) {
                    viewer.layoutPagesUpTo(selection.page + 1);
                    return;
                }
                // Only the first rect of the selected match decides the center, even when the
                // match spans several rects.
                Rect firstRect = selection.matches.get(selection.selectedIndex).get(0);
                PaginatedView paginatedView = viewer.paginatedView;
                // Scale the match's x position from page units to the view's width.
                int centerX = (int) (1.0 * firstRect.centerX() / paginatedView.pageDimensions[selection.page].width * paginatedView.getWidth());
                // The y position is scaled the same way, then offset by the page's top.
                int centerY = (int) (1.0 * firstRect.centerY() / paginatedView.pageDimensions[selection.page].width * paginatedView.getWidth()) + viewer.paginatedView.pageTops[selection.page];
                viewer.zoomView.centerAt(centerX, centerY);
                // The page view is created on demand, so the overlay can be set even if no view
                // was bound for the page.
                PageItemContract.PageItem pageItem = viewer.paginatedView.pageViews.get(selection.page);
                if (pageItem == null) {
                    pageItem = viewer.createPageView(selection.page);
                }
                PageMosaicView mosaicView = pageItem.getMosaicView();
                // The drawable gets the selected index, so the current match can be marked among
                // all the page's matches.
                HighlightDrawable highlightDrawable = selection.matches.isEmpty() ? null : new HighlightDrawable(selection.matches, selection.selectedIndex);
                mosaicView.setOverlay(highlightDrawable);
            }
        }
    }
}
