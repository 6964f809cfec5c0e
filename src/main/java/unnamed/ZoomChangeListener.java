package unnamed;

import android.view.View;

import com.google.android.apps.viewer.viewer.html.ScrollSharingWebView;
import com.google.android.apps.viewer.widget.ZoomView;

/**
 * Listens for changes in zoom and then does:
 * <ul>
 * <li>(if first) Update the WebView scroll bounds to the zoom value.
 * <li>Reveal the zoom overlay.
 * </ul>
 */
/* package */final class ZoomChangeListener implements Observable.Observer {
    private TextViewerFragment viewer;

    private float lastScale;

    /* package */ZoomChangeListener(TextViewerFragment viewer) {
        this.viewer = viewer;
        // Zero marks that no zoom has been seen yet, so the first event sets the scroll bounds.
        lastScale = 0.0f;
    }

    @Override
    public void onChanged(Object sender, Object e) {
        final ZoomView.ZoomScroll scale = (ZoomView.ZoomScroll) e;
        if (scale != null) {
            // Record the first zoom value and adjust the scroll bounds to it.
            if (lastScale == 0.0f) {
                // Only the first zoom sets the scroll bound, e.g. zoom 2.0 gives right = 0.5.
                lastScale = scale.zoom;
                ((ScrollSharingWebView) viewer.webView).scrollBounds.right = 1.0f / scale.zoom;
            }
            // If scale levels are similar, then skip.
            if (Math.abs(lastScale - scale.zoom) < 0.05f) {
                return;
            }
            // Otherwise, reveal the zoom scale overlay.
            lastScale = scale.zoom;
            FadeOverlay overlay = viewer.contentView;
            overlay.overlay.setVisibility(View.VISIBLE);
            overlay.overlay.setAlpha(1.0f);
            overlay.overlay.bringToFront();
            // Any pending hide is dropped first so the overlay stays shown a full hideDelayMs
            // after the latest change.
            overlay.handler.removeCallbacks(overlay.hideTask);
            overlay.handler.postDelayed(overlay.hideTask, overlay.hideDelayMs);
        }
    }
}
