// Stand-in for the support library's NestedScrollingParent: a view group that takes part in the nested scrolls of its descendants.
package unnamed;

import android.view.View;

/** The callbacks a parent gets from a descendant that scrolls inside it. */
public interface NestedScrollParent {
  boolean onStartNestedScroll(View child, View target, int axes);

  void onNestedScrollAccepted(View child, View target, int axes);

  void onStopNestedScroll(View target);

  void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
      int dyUnconsumed);

  void onNestedPreScroll(View target, int dx, int dy, int[] consumed);

  boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);

  boolean onNestedPreFling(View target, float velocityX, float velocityY);
}
