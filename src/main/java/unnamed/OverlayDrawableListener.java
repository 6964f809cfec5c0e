/*
 * Receives the link overlay drawable from PageLinkIndex.updatePage. It stores the drawable on the
 * viewer, scales it to the current zoom, and adds it to the mosaic under a fixed key before
 * redrawing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.apps.viewer.widget.MosaicView;
import com.google.android.apps.viewer.widget.ZoomView;

final class OverlayDrawableListener implements DrawableCallback {
  private ImageViewerFragment viewer;

  OverlayDrawableListener(ImageViewerFragment viewer) {
    this.viewer = viewer;
  }

  @Override
  public final void onDrawable(Drawable drawable) {
    this.viewer.overlayDrawable = drawable;
    // The scale is the zoomed view's horizontal scale, or 1 if there is no zoom view;
    // ZoomScrollObserver keeps it updated afterwards.
    if (this.viewer.overlayDrawable instanceof Scalable) {
      float scale = 1.0F;
      if (this.viewer.zoomView != null) {
          ZoomView zoomView = this.viewer.zoomView;
          scale = zoomView.zoomedView != null ? zoomView.zoomedView.getScaleX() : 1.0F;
      }
      ((Scalable) this.viewer.overlayDrawable).setScale(scale);
    }
    MosaicView mosaicView = this.viewer.mosaicView;
    mosaicView.overlays.put("ImageAnchorOverlay", drawable);
    mosaicView.invalidate();
  }
}
