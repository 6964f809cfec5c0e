// Stand-in for the support library's CoordinatorLayout: the members this app calls; children placed by gravity, with behaviors told of layout and of the views they depend on.
package android.support.design.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import java.util.ArrayList;
import java.util.List;
import unnamed.WindowInsetsCompat;

public class CoordinatorLayout extends ViewGroup {

  /** Attached to a child through its layout params; takes part in its layout and touches. */
  public static abstract class Behavior<V extends View> {
    public Behavior() {}

    public Behavior(Context context, AttributeSet attrs) {}

    public void onAttachedToLayoutParams(LayoutParams params) {}

    public void onDetachedFromLayoutParams() {}

    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
      return false;
    }

    public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
      return false;
    }

    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {}

    public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec,
        int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
      return false;
    }

    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
      return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
      return false;
    }

    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
      return false;
    }

    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, V child,
        WindowInsetsCompat insets) {
      return insets;
    }
  }

  public WindowInsetsCompat mLastInsets;
  public boolean mDrawStatusBarBackground;
  private Drawable mStatusBarBackground;
  private final List<View> mTempDependencies = new ArrayList<>();
  private View mBehaviorTouchView;
  private final ViewTreeObserver.OnPreDrawListener mOnPreDrawListener = () -> {
    dispatchDependentViewsChanged();
    return true;
  };

  public CoordinatorLayout(Context context) {
    this(context, null);
  }

  public CoordinatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnApplyWindowInsetsListener((v, insets) -> {
      setWindowInsets(new WindowInsetsCompat(insets));
      return insets;
    });
  }

  /**
   * Stores the insets but never passes them to the children's behaviors, so
   * Behavior.onApplyWindowInsets is never called here; the support library's CoordinatorLayout
   * dispatches insets to each behavior.
   */
  void setWindowInsets(WindowInsetsCompat insets) {
    mLastInsets = insets;
    mDrawStatusBarBackground =
        insets != null && ((WindowInsets) insets.mInsets).getSystemWindowInsetTop() > 0;
    setWillNotDraw(!mDrawStatusBarBackground && getBackground() == null);
    requestLayout();
  }

  public void setStatusBarBackground(Drawable bg) {
    mStatusBarBackground = bg;
    invalidate();
  }

  public void setStatusBarBackgroundColor(int color) {
    setStatusBarBackground(new ColorDrawable(color));
  }

  public Drawable getStatusBarBackground() {
    return mStatusBarBackground;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    getViewTreeObserver().addOnPreDrawListener(mOnPreDrawListener);
    requestApplyInsets();
  }

  @Override
  protected void onDetachedFromWindow() {
    getViewTreeObserver().removeOnPreDrawListener(mOnPreDrawListener);
    super.onDetachedFromWindow();
  }

  /** The siblings the given child's behavior depends on. */
  public List<View> getDependencies(View child) {
    mTempDependencies.clear();
    Behavior behavior = ((LayoutParams) child.getLayoutParams()).getBehavior();
    if (behavior == null) {
      return mTempDependencies;
    }
    for (int i = 0; i < getChildCount(); i++) {
      View other = getChildAt(i);
      if (other != child && behavior.layoutDependsOn(this, child, other)) {
        mTempDependencies.add(other);
      }
    }
    return mTempDependencies;
  }

  /**
   * Calls onDependentViewChanged for every dependency on every pre-draw, whether or not anything
   * moved; the support library's CoordinatorLayout skips children whose position is unchanged
   * since the last draw.
   */
  private void dispatchDependentViewsChanged() {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      Behavior behavior = ((LayoutParams) child.getLayoutParams()).getBehavior();
      if (behavior == null) {
        continue;
      }
      for (View dependency : new ArrayList<>(getDependencies(child))) {
        behavior.onDependentViewChanged(this, child, dependency);
      }
    }
  }

  @Override
  public void onViewRemoved(View removed) {
    super.onViewRemoved(removed);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      Behavior behavior = ((LayoutParams) child.getLayoutParams()).getBehavior();
      if (behavior != null && behavior.layoutDependsOn(this, child, removed)) {
        behavior.onDependentViewRemoved(this, child, removed);
      }
    }
  }

  /** Whether the point, in this layout's coordinates, lies inside the child's bounds. */
  public boolean isPointInChildBounds(View child, int x, int y) {
    android.graphics.Rect r = new android.graphics.Rect();
    child.getHitRect(r);
    return r.contains(x, y);
  }

  /** Measures a child the default way; behaviors call it back. */
  public void onMeasureChild(View child, int parentWidthMeasureSpec, int widthUsed,
      int parentHeightMeasureSpec, int heightUsed) {
    measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec,
        heightUsed);
  }

  /** Lays a child out the default way, inside the padding by its gravity; behaviors call it back. */
  public void onLayoutChild(View child, int layoutDirection) {
    LayoutParams lp = (LayoutParams) child.getLayoutParams();
    int w = child.getMeasuredWidth();
    int h = child.getMeasuredHeight();
    int gravity = Gravity.getAbsoluteGravity(
        lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity,
        layoutDirection);
    int left;
    int top;
    int pl = getPaddingLeft() + lp.leftMargin;
    int pr = getWidth() - getPaddingRight() - lp.rightMargin;
    int pt = getPaddingTop() + lp.topMargin;
    int pb = getHeight() - getPaddingBottom() - lp.bottomMargin;
    switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
      case Gravity.RIGHT:
        left = pr - w;
        break;
      case Gravity.CENTER_HORIZONTAL:
        left = pl + (pr - pl - w) / 2;
        break;
      default:
        left = pl;
        break;
    }
    switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
      case Gravity.BOTTOM:
        top = pb - h;
        break;
      case Gravity.CENTER_VERTICAL:
        top = pt + (pb - pt - h) / 2;
        break;
      default:
        top = pt;
        break;
    }
    child.layout(left, top, left + w, top + h);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int maxW = 0;
    int maxH = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      LayoutParams lp = (LayoutParams) child.getLayoutParams();
      Behavior behavior = lp.getBehavior();
      if (behavior == null
          || !behavior.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec, 0)) {
        onMeasureChild(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
      }
      maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
      maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
    }
    setMeasuredDimension(
        resolveSize(maxW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(maxH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Lays children out in plain child order; the support library's CoordinatorLayout sorts them
    // so each dependency is laid out before the views that depend on it.
    int layoutDirection = getLayoutDirection();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      Behavior behavior = ((LayoutParams) child.getLayoutParams()).getBehavior();
      if (behavior == null || !behavior.onLayoutChild(this, child, layoutDirection)) {
        onLayoutChild(child, layoutDirection);
      }
    }
  }

  @Override
  public void onDraw(Canvas c) {
    super.onDraw(c);
    if (mDrawStatusBarBackground && mStatusBarBackground != null && mLastInsets != null) {
      int inset = ((WindowInsets) mLastInsets.mInsets).getSystemWindowInsetTop();
      mStatusBarBackground.setBounds(0, 0, getWidth(), inset);
      mStatusBarBackground.draw(c);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Clears the touch target only on a down event; the support library's CoordinatorLayout also
    // resets it when a gesture ends or is cancelled.
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      mBehaviorTouchView = null;
    }
    for (int i = getChildCount() - 1; i >= 0; i--) {
      View child = getChildAt(i);
      Behavior behavior = ((LayoutParams) child.getLayoutParams()).getBehavior();
      if (behavior != null && behavior.onInterceptTouchEvent(this, child, ev)) {
        mBehaviorTouchView = child;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (mBehaviorTouchView != null) {
      Behavior behavior = ((LayoutParams) mBehaviorTouchView.getLayoutParams()).getBehavior();
      if (behavior != null) {
        return behavior.onTouchEvent(this, mBehaviorTouchView, ev);
      }
    }
    return super.onTouchEvent(ev);
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof LayoutParams;
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    if (p instanceof LayoutParams) {
      return new LayoutParams((LayoutParams) p);
    }
    return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  /** A child's params: gravity and the behavior attached to it. */
  public static class LayoutParams extends MarginLayoutParams {
    public int gravity = Gravity.NO_GRAVITY;
    public Behavior mBehavior;
    public boolean mBehaviorResolved;

    /**
     * Reads only layout_gravity from XML; the support library's LayoutParams also reads the
     * behavior and anchor attributes, so a behavior named in a layout file is not attached here.
     */
    public LayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
      TypedArray a = c.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_gravity});
      gravity = a.getInt(0, Gravity.NO_GRAVITY);
      a.recycle();
    }

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(LayoutParams p) {
      super(p);
      gravity = p.gravity;
      mBehavior = p.mBehavior;
    }

    public LayoutParams(MarginLayoutParams p) {
      super(p);
    }

    public LayoutParams(ViewGroup.LayoutParams p) {
      super(p);
    }

    public Behavior getBehavior() {
      return mBehavior;
    }

    public void setBehavior(Behavior behavior) {
      if (mBehavior != behavior) {
        if (mBehavior != null) {
          mBehavior.onDetachedFromLayoutParams();
        }
        mBehavior = behavior;
        mBehaviorResolved = true;
        if (behavior != null) {
          behavior.onAttachedToLayoutParams(this);
        }
      }
    }
  }
}
