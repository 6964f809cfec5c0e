/*
 * Handles window-inset dispatch for a CoordinatorLayout by writing directly into its fields. When
 * the new insets differ from the stored ones, it records them and turns status-bar background
 * drawing on only for a positive top inset. It then updates whether the layout draws at all, scans
 * children that fit system windows, and requests a new layout. The incoming insets are returned
 * unchanged in every case.
 */
package unnamed;

import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public final class CoordinatorInsetsListener implements WindowInsetsCompatListener {

  private CoordinatorLayout layout;

  public CoordinatorInsetsListener(CoordinatorLayout coordinatorLayout) {
    this.layout = coordinatorLayout;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    CoordinatorLayout coordinatorLayout = this.layout;

    boolean unchanged;
    // The identity check covers repeated delivery of the same object and the case where both are
    // null; equals is consulted only when the stored value is non-null.
    if (coordinatorLayout.mLastInsets == insets) {
      unchanged = true;
    } else {
      unchanged = coordinatorLayout.mLastInsets != null && coordinatorLayout.mLastInsets.equals(insets);
    }
    if (!unchanged)
    {
      coordinatorLayout.mLastInsets = insets;

      // Draw the status bar background only when there is a top inset.
      boolean drawStatusBar = false;
      if (insets != null) {
        int topInset = 0;
        // Below API 20 the top inset stays 0, so the status-bar background is never drawn there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
          topInset = ((WindowInsets) insets.mInsets).getSystemWindowInsetTop();
        }
        drawStatusBar = topInset > 0;
      }

      coordinatorLayout.mDrawStatusBarBackground = drawStatusBar;

      // Drawing is skipped only when there is neither a status-bar background nor a view
      // background; otherwise onDraw must run to paint one of them.
      coordinatorLayout.setWillNotDraw(
          !coordinatorLayout.mDrawStatusBarBackground && coordinatorLayout.getBackground() == null);

      boolean consumed = false;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        consumed = ((WindowInsets) insets.mInsets).isConsumed();
      }
      if (!consumed) {
        // Walks children only while the insets are unconsumed; among children that fit system
        // windows and have a behavior, it stops as soon as the insets report consumed.
        for (int i = 0, childCount = ((ViewGroup) coordinatorLayout).getChildCount(); i < childCount; i++) {

          View child = ((ViewGroup) coordinatorLayout).getChildAt(i);

          if (ViewCompat.IMPL.getFitsSystemWindows(child)) {

            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            if (params.mBehavior != null) {
              boolean childConsumed = false;
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                childConsumed = ((WindowInsets) insets.mInsets).isConsumed();
              }
              if (childConsumed) {
                break;
              }
            }
          }
        }
      }

      ((ViewGroup) coordinatorLayout).requestLayout();
    }

    return insets;
  }
}
