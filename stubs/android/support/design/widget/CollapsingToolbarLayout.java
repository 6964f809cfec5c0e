// Stand-in for the support library's CollapsingToolbarLayout: a FrameLayout whose content scrim fades in as it collapses.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
  private Drawable mContentScrim;
  private int mScrimAlpha;

  public CollapsingToolbarLayout(Context context) {
    this(context, null);
  }

  public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  public void setContentScrim(Drawable drawable) {
    mContentScrim = drawable;
    invalidate();
  }

  /** Sets how opaque the scrim over the content is, 0 to 255. */
  public void setScrimAlpha(int alpha) {
    if (alpha != mScrimAlpha) {
      mScrimAlpha = alpha;
      postInvalidateOnAnimation();
    }
  }

  public int getScrimAlpha() {
    return mScrimAlpha;
  }

  @Override
  public void draw(Canvas canvas) {
    super.draw(canvas);
    if (mContentScrim != null && mScrimAlpha > 0) {
      mContentScrim.setBounds(0, 0, getWidth(), getHeight());
      mContentScrim.mutate().setAlpha(mScrimAlpha);
      mContentScrim.draw(canvas);
    }
  }
}
