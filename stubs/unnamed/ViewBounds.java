// Stand-in for the support library's ChangeBounds.ViewBounds (relocated): a view's bounds animated by two corner points, applied once both corners moved.
package unnamed;

import android.view.View;

final class ViewBounds {
  private static final ViewCompatImpl VIEW_UTILS = new ViewCompatImpl();

  int left;
  int top;
  int right;
  int bottom;
  int topLeftCalls;
  int bottomRightCalls;
  private final View view;

  ViewBounds(View view) {
    this.view = view;
  }

  /** Lays the view out at the current corners, then starts counting corner updates afresh. */
  void setLeftTopRightBottom() {
    VIEW_UTILS.setLeftTopRightBottom(view, left, top, right, bottom);
    topLeftCalls = 0;
    bottomRightCalls = 0;
  }
}
