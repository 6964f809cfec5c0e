/*
 * Gesture handling for ScrollSharingWebView: single taps toggle full screen, and scrolls feed the
 * view's overscroll clamp.
 */
package unnamed;

import android.view.MotionEvent;

import com.google.android.apps.viewer.util.GestureTracker;
import com.google.android.apps.viewer.viewer.html.ScrollSharingWebView;

public final class ScrollSharingGestureListener extends GestureTracker.GestureHandler {
  private ScrollSharingWebView webView;

  public ScrollSharingGestureListener(ScrollSharingWebView webView) {
    this.webView = webView;
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent e) {
    if (webView.singleTapListener != null) {
      ScrollSharingWebView.SingleTapListener listener = webView.singleTapListener;
      if (listener.listener.fullScreenControl != null) {
        listener.listener.fullScreenControl.toggleFullScreen();
      }
      // The tap is consumed whenever a tap listener is set, even if there is no full-screen
      // controller.
      return true;
    }
    return false;
  }

  @Override
  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    webView.clampOverscroll(distanceX);
    // Returning false leaves the scroll unconsumed after the horizontal distance is passed to the
    // clamp.
    return false;
  }

  @Override
  protected final void onGestureStart() {
    // The overscroll total restarts at zero for each gesture.
    webView.overscrollDelta = 0.0f;
  }
}
