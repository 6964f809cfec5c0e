package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

/**
 * Moves the image of the selection handle (the shadow view) between the handle and the finger.
 * It follows the finger's last position and horizontal velocity during a drag, and keeps the drag
 * shadow (the handle drawn at 80%), its size and the touch point within it.
 */
public final class DragShadowAnimator {

  /** The scale at which the drag shadow draws the handle. */
  private static final float SHADOW_SCALE = 0.8f;

  public final ImageView shadowView;
  public final FloatingHandleView handleView;
  public final int screenWidth;
  public final HandleDragShadowBuilder shadow;
  public final Point shadowSize = new Point();
  public final Point touchPoint = new Point();
  public float lastX;
  public float lastY;
  /** Horizontal speed of the finger, in pixels per second. */
  public float velocityX;
  public Animator animator;
  private long lastTime;

  public DragShadowAnimator(ImageView shadowView, FloatingHandleView handleView, int screenWidth) {
    this.shadowView = shadowView;
    this.handleView = handleView;
    this.screenWidth = screenWidth;
    this.shadow = new HandleDragShadowBuilder(handleView);
    shadowView.setPivotX(0.0f);
    shadowView.setPivotY(0.0f);
  }

  /** Records the finger's position and updates the horizontal velocity from the previous one. */
  public void updatePosition(float x, float y) {
    long now = SystemClock.uptimeMillis();
    if (lastTime != 0 && now > lastTime) {
      velocityX = (x - lastX) * 1000.0f / (now - lastTime);
    }
    lastTime = now;
    lastX = x;
    lastY = y;
  }

  /** Stops a running shadow animation. */
  public void stopAnimation() {
    if (animator != null) {
      Animator running = animator;
      animator = null;
      running.cancel();
    }
  }

  /** Stops any animation and draws the handle into the shadow view, which is made visible. */
  public void prepareDrag() {
    stopAnimation();
    renderHandle();
    shadowView.setVisibility(View.VISIBLE);
  }

  /** Draws the handle as it looks now (its count included) into the shadow view. */
  private void renderHandle() {
    int width = handleView.getWidth();
    int height = handleView.getHeight();
    if (width > 0 && height > 0) {
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      shadow.drawShadowDirect(new Canvas(bitmap));
      shadowView.setImageBitmap(bitmap);
    }
  }

  /** Places the shadow view where the drag shadow is under the finger, at the shadow's scale. */
  public void applyPosition() {
    shadow.onProvideShadowMetrics(shadowSize, touchPoint);
    shadowView.setX(lastX - touchPoint.x);
    shadowView.setY(lastY - touchPoint.y);
    shadowView.setScaleX(SHADOW_SCALE);
    shadowView.setScaleY(SHADOW_SCALE);
  }

  /**
   * Moves the shadow view by (deltaX, deltaY) while scaling it from fromScale to toScale, over the
   * short animation time times durationFactor; then runs endRunnable.
   */
  public void animateTo(float deltaX, float deltaY, float durationFactor, float fromScale,
      float toScale, Runnable endRunnable) {
    stopAnimation();
    float x = shadowView.getX();
    float y = shadowView.getY();
    ObjectAnimator move = ObjectAnimator.ofPropertyValuesHolder(shadowView,
        PropertyValuesHolder.ofFloat(View.X, x, x + deltaX),
        PropertyValuesHolder.ofFloat(View.Y, y, y + deltaY),
        PropertyValuesHolder.ofFloat(View.SCALE_X, fromScale, toScale),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, fromScale, toScale));
    move.addListener(new LayerTypeListener(shadowView));
    AlphaAnimations.AnimatorBuilder builder = new AlphaAnimations.AnimatorBuilder(move);
    builder.interpolator = new DecelerateInterpolator();
    builder.listener = new AnimationEnd(endRunnable);
    builder.duration = (int) (shadowView.getResources().getInteger(17694720) * durationFactor);
    Animator built = builder.build();
    if (shadowView.getDrawable() == null) {
      renderHandle();
    }
    shadowView.setVisibility(View.VISIBLE);
    built.start();
    animator = built;
  }

  /** At the end of a shadow animation: forgets it, hides the shadow view and runs the runnable. */
  public final class AnimationEnd extends AnimatorListenerAdapter {
    private final Runnable endRunnable;
    private boolean canceled;

    public AnimationEnd(Runnable endRunnable) {
      this.endRunnable = endRunnable;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
      canceled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      if (animator == animation) {
        animator = null;
      }
      if (canceled) {
        return;
      }
      shadowView.setVisibility(View.INVISIBLE);
      if (endRunnable != null) {
        endRunnable.run();
      }
    }
  }
}
