package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.google.android.apps.common.proguard.UsedByReflection;
import com.google.android.apps.docs.doclist.fastscroll.FastScroller;

public final class FastScrollBubble {

  // Padding (in pixels) of the horizontal padding of the text inside the bubble.
  public final int padding;

  // The maximum width (in pixels) of the text inside the bubble.
  // The text size will be reduced to try to fit inside this width.
  public final int maxTextWidth;

  // The normal size (in pixels) of the text inside the bubble.
  public final int textSize;

  // The smaller size (in pixels) of the text inside the buble.
  public final int smallTextSize;

  // The height (in pixels) of the bubble.
  public final int height;

  // Half the height of the bubble.
  public final int halfHeight;

  // The vertical distance in pixels added to the scroller position to get the top of the bubble.
  public final int verticalOffset;

  // The vertical position of the text baseline inside the bubble.
  public int textBaseline;

  // The horizontal position of the text inside the bubble.
  public int textX;

  // The text inside the bubble.
  public String label;

  // The current object being used to show the animation of the opacity of the bubble as it fades
  // in and out.
  private Animator animator;

  // Whether or not the bubble is currently visible. If the bubble's opacity is fading out,
  // visible is set to false even if bubble is still visible.
  private boolean visible;

  // The opacity of the bubble. 0.0 means the bubble is completely transparent, 1.0 completely
  // opaque.
  public float opacity;

  // The host view that is being fast scrolled. It needs to be passed to us so that we can
  // invalidate as the animation repaints.
  private View view;

  // The position of the bubble, left or right.
  public final FastScroller.FastScrollerPosition position;

  // The bounds of the bubble inside the host view. The top and bottom change for every redraw.
  public final Rect bounds;

  public GradientDrawable background;

  public final Paint textPaint;

  /**
   * For a right bubble only bounds.right is set and for a left one only bounds.left; the other
   * edge is set when drawing.
   */
  public FastScrollBubble(int trackHeight,
      int anchorPosition,
      View view,
      FastScroller.FastScrollerPosition position) {
    this.bounds = new Rect();
    this.view = view;
    this.position = position;

    Context context = view.getContext();
    boolean isRight = this.position == FastScroller.FastScrollerPosition.RIGHT;
    if (isRight) {
      this.background = (GradientDrawable) ContextCompat.getDrawable(context, 2130837741);
      this.bounds.right = view.getWidth() - anchorPosition;
    } else {
      this.background = (GradientDrawable) ContextCompat.getDrawable(context, 2130837740);
      this.bounds.left = anchorPosition;
    }

    // The bubble height comes from the background's intrinsic height, so the drawable must have
    // one.
    this.height = this.background.getIntrinsicHeight();
    this.halfHeight = this.height / 2;
    // Gives the offset from the anchor to the bubble top: a track height of 100 and bubble height
    // 40 give 50 minus 40, which is 10.
    this.verticalOffset = trackHeight / 2 - this.height;

    this.textPaint = new Paint();
    Resources resources = context.getResources();
    this.padding = resources.getDimensionPixelOffset(2131558627);
    this.maxTextWidth = resources.getDimensionPixelOffset(2131558622);
    this.textSize = resources.getDimensionPixelSize(2131558855);
    this.smallTextSize = resources.getDimensionPixelSize(2131558856);
    int textColor = ContextCompat.getColor(context, 2131493531);
    this.textPaint.setColor(textColor);
    this.textPaint.setAntiAlias(true);
  }

  public void animateVisibility(boolean visible) {
    // A fade already running toward the same visibility is left alone; otherwise any current
    // animation is cancelled and a new one starts.
    if (this.animator == null
        || !this.animator.isRunning()
        || this.visible != visible) {
      this.visible = visible;
      if (this.animator != null) {
        this.animator.cancel();
      }

      // A new animation always starts from fully hidden or fully shown, not from the current
      // opacity.
      float startValue = visible ? 0.0F : 1.0F;
      float endValue = visible ? 1.0F : 0.0F;
      this.animator = ObjectAnimator.ofFloat(this, "opacity", startValue, endValue);
      Animator animator = this.animator;
      // Fading in takes 500 ms and fading out takes 200 ms.
      long duration = visible ? 500L : 200L;
      animator.setDuration(duration);
      this.animator.start();
    }

  }

  /**
   * The opacity getter and setter are found by name by the ObjectAnimator, so renaming them breaks
   * the animation.
   */
  @UsedByReflection
  public float getOpacity() {
    return this.opacity;
  }

  @UsedByReflection
  public void setOpacity(float opacity) {
    this.opacity = opacity;
    // Only the bubble bounds are invalidated, so they must be up to date for the repaint to cover
    // the bubble.
    this.view.invalidate(this.bounds);
  }
}
