/*
 * Divides the zoom view's vertical scroll offset by the zoomed view's horizontal scale and passes
 * the result to the zoom listener. For example, a scrollY of 600 at scale 2.0 reports 300. With no
 * zoomed view the scale is 1, and nothing is reported while the zoom view is null.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.apps.viewer.widget.ZoomView;

/**
 * Reports the document's unscaled vertical scroll position to a listener whenever the view scrolls.
 */
final class ScrollPositionListener implements ViewTreeObserver.OnScrollChangedListener {
    private PdfViewerFragment viewer;
    private ZoomControl.ZoomListener callback;

    ScrollPositionListener(PdfViewerFragment pdfViewerFragment, ZoomControl.ZoomListener zoomListener) {
        this.viewer = pdfViewerFragment;
        this.callback = zoomListener;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        if (this.viewer.zoomView != null) {
            ZoomControl.ZoomListener zoomListener = this.callback;
            float scrollY = this.viewer.zoomView.getScrollY();
            ZoomView zoomView = this.viewer.zoomView;
            float scale;
            if (zoomView.zoomedView != null) {
                scale = zoomView.zoomedView.getScaleX();
            } else {
                scale = 1.0f;
            }
            zoomListener.onZoomChanged(scrollY / scale);
        }
    }
}
