/*
 * Promotes the web view's zoom state to stable once scrolling has been idle for 100 ms, and
 * re-checks every 100 ms until then.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.apps.viewer.viewer.html.ScrollSharingWebView;
import com.google.android.apps.viewer.widget.ZoomView;

public final class ZoomSettleRunnable implements Runnable {
  private ScrollSharingWebView webView;

  public ZoomSettleRunnable(ScrollSharingWebView webView) {
    this.webView = webView;
  }

  @Override
  public final void run() {
    ZoomView.ZoomScroll zoom = webView.zoomState.value;
    if (!zoom.stable) {
      long elapsed = SystemClock.uptimeMillis() - webView.lastScrollTime;
      // For example, if the last scroll was 40 ms ago, the check runs again 100 ms later; by then
      // 140 ms have passed and the state is published. An already stable state stops the loop.
      if (elapsed >= 100L) {
        // Idle long enough: publish the same position as stable.
        webView.zoomState.set(new ZoomView.ZoomScroll(zoom.zoom, zoom.scrollX, zoom.scrollY, true));
      } else {
        MainThreadUtils.mainHandler.postDelayed(this, 100L);
      }
    }
  }
}
