// Stand-in for the support library's DrawerLayout: the members this app calls; side drawers that open over the content.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends ViewGroup {

  /** Told as drawers slide, open and close. */
  public interface DrawerListener {
    void onDrawerSlide(View drawerView, float slideOffset);

    void onDrawerOpened(View drawerView);

    void onDrawerClosed(View drawerView);

    void onDrawerStateChanged(int newState);
  }

  public static final int LOCK_MODE_UNLOCKED = 0;
  public static final int LOCK_MODE_LOCKED_CLOSED = 1;
  public static final int LOCK_MODE_LOCKED_OPEN = 2;
  public static final int STATE_IDLE = 0;

  private final List<DrawerListener> mListeners = new ArrayList<>();
  private DrawerListener mListener;
  private Drawable mStatusBarBackground;
  private final Drawable[] mShadows = new Drawable[2];
  private int mLockModeLeft;
  private int mLockModeRight;
  private CharSequence mTitleLeft;
  private CharSequence mTitleRight;

  public DrawerLayout(Context context) {
    this(context, null);
  }

  public DrawerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setDrawerListener(DrawerListener listener) {
    if (mListener != null) {
      mListeners.remove(mListener);
    }
    mListener = listener;
    if (listener != null) {
      mListeners.add(listener);
    }
  }

  public void addDrawerListener(DrawerListener listener) {
    mListeners.add(listener);
  }

  public void removeDrawerListener(DrawerListener listener) {
    mListeners.remove(listener);
  }

  public void setStatusBarBackground(Drawable background) {
    mStatusBarBackground = background;
    invalidate();
  }

  public void setStatusBarBackgroundColor(int color) {
    setStatusBarBackground(new ColorDrawable(color));
  }

  public Drawable getStatusBarBackgroundDrawable() {
    return mStatusBarBackground;
  }

  /**
   * The shadow is stored but never drawn in this stub. The library draws it along the drawer's
   * edge.
   */
  public void setDrawerShadow(int resId, int gravity) {
    Drawable shadow = getContext().getDrawable(resId);
    mShadows[isLeft(gravity) ? 0 : 1] = shadow;
    invalidate();
  }

  public void setDrawerTitle(int edgeGravity, CharSequence title) {
    if (isLeft(edgeGravity)) {
      mTitleLeft = title;
    } else {
      mTitleRight = title;
    }
  }

  public CharSequence getDrawerTitle(int edgeGravity) {
    return isLeft(edgeGravity) ? mTitleLeft : mTitleRight;
  }

  public void setDrawerLockMode(int lockMode, View drawerView) {
    setDrawerLockMode(lockMode, ((LayoutParams) drawerView.getLayoutParams()).gravity);
  }

  public void setDrawerLockMode(int lockMode, int edgeGravity) {
    if (isLeft(edgeGravity)) {
      mLockModeLeft = lockMode;
    } else {
      mLockModeRight = lockMode;
    }
    View drawer = findDrawerWithGravity(edgeGravity);
    if (drawer != null) {
      if (lockMode == LOCK_MODE_LOCKED_OPEN) {
        openDrawer(drawer);
      } else if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
        closeDrawer(drawer);
      }
    }
  }

  public int getDrawerLockMode(View drawerView) {
    return isLeft(((LayoutParams) drawerView.getLayoutParams()).gravity) ? mLockModeLeft : mLockModeRight;
  }

  private boolean isLeft(int gravity) {
    int abs = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
    return (abs & Gravity.LEFT) == Gravity.LEFT;
  }

  boolean isDrawerView(View child) {
    int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
    return (Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
        & (Gravity.LEFT | Gravity.RIGHT)) != 0;
  }

  /** The drawer attached to the given edge, or null. */
  public View findDrawerWithGravity(int gravity) {
    int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int g = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
          getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
      if (g == wanted && isDrawerView(child)) {
        return child;
      }
    }
    return null;
  }

  /**
   * The drawer opens at once, with a single slide callback at 1 and no animation. The library
   * slides it open over time and reports offsets along the way.
   */
  public void openDrawer(View drawerView) {
    LayoutParams lp = (LayoutParams) drawerView.getLayoutParams();
    if (lp.open) {
      return;
    }
    lp.open = true;
    lp.onScreen = 1f;
    requestLayout();
    for (int i = mListeners.size() - 1; i >= 0; i--) {
      mListeners.get(i).onDrawerSlide(drawerView, 1f);
      mListeners.get(i).onDrawerOpened(drawerView);
    }
  }

  public void openDrawer(int gravity) {
    View drawer = findDrawerWithGravity(gravity);
    if (drawer != null) {
      openDrawer(drawer);
    }
  }

  /**
   * Closing is also instant here, with one slide callback at 0. The library animates the drawer
   * shut.
   */
  public void closeDrawer(View drawerView) {
    LayoutParams lp = (LayoutParams) drawerView.getLayoutParams();
    if (!lp.open && lp.onScreen == 0f) {
      return;
    }
    lp.open = false;
    lp.onScreen = 0f;
    requestLayout();
    for (int i = mListeners.size() - 1; i >= 0; i--) {
      mListeners.get(i).onDrawerSlide(drawerView, 0f);
      mListeners.get(i).onDrawerClosed(drawerView);
    }
  }

  public void closeDrawer(int gravity) {
    View drawer = findDrawerWithGravity(gravity);
    if (drawer != null) {
      closeDrawer(drawer);
    }
  }

  public void closeDrawers() {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (isDrawerView(child)) {
        closeDrawer(child);
      }
    }
  }

  public boolean isDrawerOpen(View drawer) {
    return isDrawerViewOpen(drawer);
  }

  public boolean isDrawerOpen(int gravity) {
    View drawer = findDrawerWithGravity(gravity);
    return drawer != null && isDrawerOpen(drawer);
  }

  /** Whether a drawer view held by a DrawerLayout is open, read from its layout params. */
  public static boolean isDrawerViewOpen(View drawer) {
    return drawer.getLayoutParams() instanceof LayoutParams
        && ((LayoutParams) drawer.getLayoutParams()).open;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    setMeasuredDimension(width, height);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      LayoutParams lp = (LayoutParams) child.getLayoutParams();
      if (isDrawerView(child)) {
        child.measure(getChildMeasureSpec(widthMeasureSpec, lp.leftMargin + lp.rightMargin, lp.width),
            getChildMeasureSpec(heightMeasureSpec, lp.topMargin + lp.bottomMargin, lp.height));
      } else {
        child.measure(
            MeasureSpec.makeMeasureSpec(width - lp.leftMargin - lp.rightMargin, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY));
      }
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int width = r - l;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      LayoutParams lp = (LayoutParams) child.getLayoutParams();
      int cw = child.getMeasuredWidth();
      int ch = child.getMeasuredHeight();
      if (!isDrawerView(child)) {
        child.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + cw, lp.topMargin + ch);
      } else if (isLeft(lp.gravity)) {
        int left = -cw + (int) (cw * lp.onScreen);
        child.layout(left, lp.topMargin, left + cw, lp.topMargin + ch);
      } else {
        int left = width - (int) (cw * lp.onScreen);
        child.layout(left, lp.topMargin, left + cw, lp.topMargin + ch);
      }
      child.setVisibility(lp.onScreen > 0 || !isDrawerView(child) ? VISIBLE : INVISIBLE);
    }
  }

  @Override
  public void onDraw(Canvas c) {
    super.onDraw(c);
    // The bar's height comes from the top padding here. The library sizes it from the top
    // system-window inset.
    if (mStatusBarBackground != null) {
      mStatusBarBackground.setBounds(0, 0, getWidth(), getPaddingTop());
      mStatusBarBackground.draw(c);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // A touch on the content while a drawer is open closes the drawer.
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      for (int i = 0; i < getChildCount(); i++) {
        View child = getChildAt(i);
        if (isDrawerView(child) && isDrawerViewOpen(child)
            && (ev.getX() < child.getLeft() || ev.getX() > child.getRight())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
      closeDrawers();
    }
    return true;
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof LayoutParams;
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    if (p instanceof LayoutParams) {
      return new LayoutParams((LayoutParams) p);
    }
    return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  /** A child's params: its gravity (a drawer sets LEFT/RIGHT/START/END) and open state. */
  public static class LayoutParams extends MarginLayoutParams {
    public int gravity = Gravity.NO_GRAVITY;
    float onScreen;
    boolean open;

    public LayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
      android.content.res.TypedArray a =
          c.obtainStyledAttributes(attrs, new int[] {android.R.attr.layout_gravity});
      gravity = a.getInt(0, Gravity.NO_GRAVITY);
      a.recycle();
    }

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(int width, int height, int gravity) {
      this(width, height);
      this.gravity = gravity;
    }

    public LayoutParams(LayoutParams source) {
      super(source);
      this.gravity = source.gravity;
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }

    public LayoutParams(MarginLayoutParams source) {
      super(source);
    }
  }
}
