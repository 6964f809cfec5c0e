package unnamed;

import com.google.android.apps.viewer.widget.ZoomView;

/**
 * Restores a remembered zoom and scroll position on the zoom view; a document with none
 * remembered (or a view already gone) stays as it is.
 */
final class ZoomViewUpdater implements ProgressFuture.FutureCallback<ZoomView.ZoomScroll> {
  private final ZoomView zoomView;

  ZoomViewUpdater(ZoomView zoomView) {
    this.zoomView = zoomView;
  }

  @Override
  public void onProgress(float fractionComplete) {}

  @Override
  public void onSuccess(ZoomView.ZoomScroll state) {
    if (zoomView != null && state != null) {
      zoomView.setZoom(state.zoom, 0, 0);
      zoomView.scrollTo(state.scrollX, state.scrollY, false);
    }
  }

  @Override
  public void onFailure(Throwable cause) {}
}
