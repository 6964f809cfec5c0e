/*
 * Posted by the dimensions callback when the pending anchor's page gains dimensions; it asks the
 * fragment to lay out pages up to that page unless the view is gone.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.Viewer;

final class ScrollToPageRunnable implements Runnable {
    private PdfDocumentListener listener;

    ScrollToPageRunnable(PdfDocumentListener listener) {
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (listener.viewer.viewState.get() != Viewer.ViewState.NO_VIEW) {
            listener.viewer.layoutPagesUpTo(listener.viewer.pendingAnchor.page);
        }
    }
}
