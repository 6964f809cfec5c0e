// Stand-in for the support library's FloatingActionButton: the members this app calls, on the tree's VisibilityTrackingButton.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import unnamed.VisibilityTrackingButton;

public class FloatingActionButton extends VisibilityTrackingButton {

  public static final int SIZE_NORMAL = 0;
  public static final int SIZE_MINI = 1;

  /** Moves the button out of the way of the views it depends on. */
  public static class Behavior extends CoordinatorLayout.Behavior<View> {
    public Behavior() {}

    public Behavior(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    /** The button keeps clear of a dependency that rises from the bottom edge. */
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child,
        View dependency) {
      float overlap = Math.min(0f, dependency.getTranslationY() - dependency.getHeight());
      if (dependency.getVisibility() != View.VISIBLE) {
        overlap = 0f;
      }
      child.setTranslationY(overlap);
      return true;
    }

    public void onDependentViewRemoved(CoordinatorLayout parent, FloatingActionButton child,
        View dependency) {
      child.setTranslationY(0f);
    }
  }

  /**
   * The tree's FloatingActionButtonImpl that animates this button, created by its users on first
   * need (held as Object: this replacement is built before the app's classes).
   */
  public Object mImpl;
  /** The padding the shadow takes around the button. */
  public final Rect mShadowPadding = new Rect();
  /** Padding between the button's edge and its image. */
  public int mImagePadding;
  /** Whether padding is reserved for the shadow on every platform. */
  public boolean mCompatPadding;
  /** SIZE_NORMAL or SIZE_MINI. */
  public int mSize = SIZE_NORMAL;

  public FloatingActionButton(Context context) {
    this(context, null);
  }

  public FloatingActionButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    int size = getSizeDimension(mSize);
    mImagePadding = (size - (int) (24 * getResources().getDisplayMetrics().density)) / 2;
    setScaleType(ScaleType.CENTER);
  }

  /** The button's diameter in pixels for the given size. */
  public int getSizeDimension(int size) {
    float density = getResources().getDisplayMetrics().density;
    return Math.round((size == SIZE_MINI ? 40 : 56) * density);
  }

  public int getSizeDimension() {
    return getSizeDimension(mSize);
  }

  public void setSize(int size) {
    if (size != mSize) {
      mSize = size;
      requestLayout();
    }
  }

  public void setCompatPadding(boolean useCompatPadding) {
    if (mCompatPadding != useCompatPadding) {
      mCompatPadding = useCompatPadding;
      requestLayout();
    }
  }

  public boolean getCompatPadding() {
    return mCompatPadding;
  }

  /** Sets the background drawable the shadow code builds, bypassing any override. */
  public static void setShadowBackground(FloatingActionButton button, Drawable background) {
    button.setBackgroundDrawableDirect(background);
  }

  private void setBackgroundDrawableDirect(Drawable background) {
    super.setBackground(background);
  }

  public void show() {
    setVisibility(View.VISIBLE);
  }

  public void hide() {
    setVisibility(View.GONE);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int preferred = getSizeDimension(mSize);
    int w = resolveSize(preferred, widthMeasureSpec);
    int h = resolveSize(preferred, heightMeasureSpec);
    int d = Math.min(w, h);
    setMeasuredDimension(d + mShadowPadding.left + mShadowPadding.right,
        d + mShadowPadding.top + mShadowPadding.bottom);
  }
}
