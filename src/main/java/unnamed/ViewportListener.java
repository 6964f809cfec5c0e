/*
 * Observer of viewport changes: zoom updates, resets and scroll positions in pixels.
 */
package unnamed;

import com.google.android.apps.viewer.widget.ZoomView;

public interface ViewportListener {
  void onZoomChanged(Observable.Observer<ZoomView.ZoomScroll> observer);

  void onReset();

  void onScrollChanged(int scrollX, int scrollY);
}
