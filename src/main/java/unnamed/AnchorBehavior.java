package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;

import java.util.List;

/**
 * Behavior that lays out a view below a specified anchor.
 */
public abstract class AnchorBehavior extends OffsetBehavior<View> {
  public final Rect anchorRect = new Rect();
  private Rect gravityRect = new Rect();
  public int parallaxMax = 0;
  public int verticalOffset = 0;

  public AnchorBehavior() {
  }

  public AnchorBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
      int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
    int childLpHeight = child.getLayoutParams().height;
    // Only match-parent and wrap-content heights are resized to the room below the anchor; fixed
    // heights use default measuring.
    if (childLpHeight == -1 || childLpHeight == -2) { // MATCH_PARENT, WRAP_CONTENT
      View anchor = findAnchor(parent.getDependencies(child));
      if (anchor != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && anchor.getFitsSystemWindows()
            && !child.getFitsSystemWindows()) {
          // If the anchor fits system windows, but view doesn't then set this view
          // as fits system windows then re-measure if necessary
          ViewCompat.setFitsSystemWindows(child, true);
          // Once the child fits system windows it needs a fresh layout pass, so
          // measuring is deferred.
          if (child.getFitsSystemWindows()) {
            child.requestLayout();
            return true;
          }
        }

        int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        // An unspecified parent spec has size 0, so fall back to the parent's current height.
        if (availableHeight == 0) {
          availableHeight = parent.getHeight();
        }

        // Subtracts the anchor's measured height but adds back getAnchorHeight, so an override can
        // give the child extra room. E.g. 1000 available, anchor 200, override 120 gives 920.
        int height = availableHeight - anchor.getMeasuredHeight() + getAnchorHeight(anchor);
        // Match-parent fills the height exactly; wrap-content is capped by it.
        int heightMeasureSpec = childLpHeight == -1 ?
            View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
        // Measure the child against the space beside the anchor
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
            View.MeasureSpec.makeMeasureSpec(height, heightMeasureSpec), heightUsed);

        return true;
      }
    }
    return false;
  }

  /**
   * Locate the anchor.
   * @param dependencies the list of views the CoordinatorLayout reported as dependencies for this
   *                     view
   * @return the anchor, or null if the view doesn't yet exist
   */
  public abstract View findAnchor(List<View> dependencies);

  /**
   * Get the anchor's height. This method can be overridden to provide a different height than the
   * anchor's actual measured height.
   * @param anchor the anchor
   * @return the height value
   */
  public int getAnchorHeight(View anchor) {
    return anchor.getMeasuredHeight();
  }

  /**
   * Get the anchor's parallax factor, which scales the parallax offset of the view. Defaults
   * to 1.
   * @param anchor the anchor
   * @return the factor
   */
  public float getParallaxFactor(View anchor) {
    return 1;
  }

  @Override
  protected final void layoutChild(CoordinatorLayout parent, View child,
      int layoutDirection) {
    View dependency = findAnchor(parent.getDependencies(child));
    if (dependency != null) {
      final CoordinatorLayout.LayoutParams lp =
          (CoordinatorLayout.LayoutParams) child.getLayoutParams();
      final Rect rect = anchorRect;
      // The frame starts at the anchor's bottom and is one parent height tall, so the child may
      // extend below the visible parent.
      rect.set(parent.getPaddingLeft() + lp.leftMargin,
          dependency.getBottom() + lp.topMargin,
          parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
          parent.getHeight() + dependency.getBottom()
              - parent.getPaddingBottom() - lp.bottomMargin);

      final WindowInsetsCompat parentInsets = parent.mLastInsets;
      // Only horizontal insets are applied; the top is already placed by the anchor.
      if (parentInsets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && parent.getFitsSystemWindows()
          && !child.getFitsSystemWindows()) {
        // The parent handles insets but this child doesn't, so keep the child within the
        // horizontal insets.
        rect.left += Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ?
            ((WindowInsets) parentInsets.mInsets).getSystemWindowInsetLeft() : 0;
        rect.right -= Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ?
            ((WindowInsets) parentInsets.mInsets).getSystemWindowInsetRight() : 0;
      }

      final Rect out = gravityRect;
      // Gravity 0 defaults to start-top.
      final int absoluteGravity = lp.gravity != 0
          ? lp.gravity : Gravity.START | Gravity.TOP;

      final int childWidth = child.getMeasuredWidth();
      final int childHeight = child.getMeasuredHeight();
      // Layout-direction-aware gravity is used from API 17 onward.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        Gravity.apply(absoluteGravity, childWidth, childHeight, rect, out, layoutDirection);
      } else {
        Gravity.apply(absoluteGravity, childWidth, childHeight, rect, out);
      }

      // Offset the child upwards by the parallax of the anchor
      int offset = 0;
      if (parallaxMax != 0) {
        // The factor scales parallaxMax and is clamped to 0..parallaxMax, e.g. factor 1.5 with max
        // 40 gives 40.
        offset = (int) (getParallaxFactor(dependency) * parallaxMax);
        // Make sure we stay in the correct range
        if (offset < 0) {
          offset = 0;
        } else if (offset > parallaxMax) {
          offset = parallaxMax;
        }
      }
      child.layout(out.left, out.top - offset, out.right,
          out.bottom - offset);
      // Records the gap from the anchor's bottom before parallax is applied; it is 0 without an
      // anchor.
      verticalOffset = out.top - dependency.getBottom();
    } else {
      // If we don't have an anchor, lay out using the super class behavior
      super.layoutChild(parent, child, layoutDirection);
      verticalOffset = 0;
    }
  }
}
