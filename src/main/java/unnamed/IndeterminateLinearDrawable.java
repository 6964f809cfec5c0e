package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * The indeterminate horizontal progress bar: over a faint track, two bars sweep from the start to
 * the end of the track, one after the other, in an 1800 ms cycle (each bar's head and tail move
 * on their own eased curves, so it stretches and shrinks as it goes). In the alternate style only
 * the first, longer bar sweeps. Showing and hiding grow the bar in and out of its height like
 * {@link GrowingBarDrawable}, toward the edge that {@code direction} says (2: no growing).
 */
public final class IndeterminateLinearDrawable extends android.graphics.drawable.Drawable implements AnimationController {
  private static final long CYCLE_MS = 1800;
  /** Start and end times (ms in the cycle) of the head and tail of each bar. */
  private static final long[][] BAR_TIMES = {{0, 750, 333, 1183}, {1000, 1567, 1267, 1800}};

  private final int barHeight;
  private final int color;
  private final int trackAlpha;
  private final boolean alternate;
  private final int direction;
  private final Paint paint = new Paint();
  private final ValueAnimator cycleAnimator;
  private final ValueAnimator showAnimator;
  private final ValueAnimator hideAnimator;
  private final Interpolator easing = MotionInterpolators.Curves.FAST_OUT_SLOW_IN;
  private final float restingScale;
  private float growScale;
  private float alphaFactor = 1.0f;
  private long cycleTime;
  private Runnable endAction;

  public IndeterminateLinearDrawable(int barHeight, int color, float alphaFraction, boolean alternate, int direction) {
    this.barHeight = barHeight;
    this.color = color;
    this.trackAlpha = Math.round(255.0f * alphaFraction);
    this.alternate = alternate;
    this.direction = direction;
    this.restingScale = direction == 2 ? 1.0f : 0.0f;
    this.growScale = restingScale;
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    cycleAnimator = ValueAnimator.ofFloat(0f, 1f);
    cycleAnimator.setDuration(CYCLE_MS);
    cycleAnimator.setInterpolator(new LinearInterpolator());
    cycleAnimator.setRepeatCount(ValueAnimator.INFINITE);
    cycleAnimator.addUpdateListener(animation -> {
      cycleTime = animation.getCurrentPlayTime() % CYCLE_MS;
      invalidateSelf();
    });
    showAnimator = ValueAnimator.ofFloat(restingScale, 1.0f);
    showAnimator.setInterpolator(easing);
    showAnimator.setDuration(500);
    showAnimator.addUpdateListener(animation -> setGrowScale((Float) animation.getAnimatedValue()));
    hideAnimator = ValueAnimator.ofFloat(1.0f, restingScale);
    hideAnimator.setInterpolator(easing);
    hideAnimator.setDuration(500);
    hideAnimator.addUpdateListener(animation -> setGrowScale((Float) animation.getAnimatedValue()));
    hideAnimator.addListener(new AnimatorListenerAdapter() {
      private boolean cancelled;

      @Override
      public void onAnimationStart(Animator animation) {
        cancelled = false;
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        cancelled = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // A cancelled hide drops its end action; a finished one stops the bar and runs it.
        if (cancelled) {
          endAction = null;
          return;
        }
        cycleAnimator.cancel();
        IndeterminateLinearDrawable.super.setVisible(false, false);
        runEndAction();
      }
    });
  }

  private void setGrowScale(float growScale) {
    this.growScale = growScale;
    invalidateSelf();
  }

  private void runEndAction() {
    Runnable action = endAction;
    endAction = null;
    if (action != null) {
      action.run();
    }
  }

  /** Stops the bar at once: no sweeping, hidden, and a pending end action runs. */
  @Override
  public final void start() {
    Runnable action = endAction;
    showAnimator.cancel();
    hideAnimator.cancel();
    cycleAnimator.cancel();
    endAction = action;
    growScale = restingScale;
    super.setVisible(false, false);
    runEndAction();
  }

  /** Hides the bar by shrinking it away, then runs the action. */
  @Override
  public final void startWithEndAction(Runnable endAction) {
    this.endAction = endAction;
    if (!setVisible(false, false)) {
      // Already hidden: nothing to wait for.
      runEndAction();
    }
  }

  @Override
  public final boolean setVisible(boolean visible, boolean restart) {
    if (visible) {
      boolean changed = super.setVisible(true, restart);
      hideAnimator.cancel();
      if (restart || !cycleAnimator.isStarted()) {
        cycleAnimator.start();
      }
      if (growScale < 1.0f && !showAnimator.isRunning()) {
        showAnimator.setFloatValues(growScale, 1.0f);
        showAnimator.start();
      }
      return changed;
    }
    // Hiding shrinks the bar first; it becomes invisible when the hide animation ends.
    boolean wasVisible = isVisible();
    if (wasVisible && !hideAnimator.isRunning()) {
      showAnimator.cancel();
      hideAnimator.setFloatValues(growScale, restingScale);
      hideAnimator.start();
    }
    return wasVisible;
  }

  /** Where (0 to 1 of the track) a bar's edge is at this time of the cycle. */
  private float edge(long from, long to) {
    if (cycleTime <= from) {
      return 0f;
    }
    if (cycleTime >= to) {
      return 1f;
    }
    return easing.getInterpolation((cycleTime - from) / (float) (to - from));
  }

  @Override
  public final void draw(Canvas canvas) {
    Rect bounds = getBounds();
    if (bounds.isEmpty() || !isVisible()) {
      return;
    }
    canvas.save();
    float height = bounds.height();
    if (height > barHeight) {
      canvas.translate(0f, (height - barHeight) / 2f);
    }
    // The bar is drawn in a space 10000 units wide and 4 high, like GrowingBarDrawable's.
    canvas.scale(bounds.width() / 10000f, barHeight / 4f);
    canvas.translate(5000f, 2f);
    if (growScale < 1.0f) {
      if (direction == 0) {
        canvas.scale(1f, -1f);
      }
      canvas.translate(0f, 0.5f * (4f * (growScale - 1f)));
      canvas.scale(1f, growScale);
    }
    paint.setColor(color);
    paint.setAlpha((int) (trackAlpha * alphaFactor));
    canvas.drawRect(-5000f, -2f, 5000f, 2f, paint);
    paint.setAlpha((int) (255f * alphaFactor));
    int bars = alternate ? 1 : BAR_TIMES.length;
    for (int i = 0; i < bars; i++) {
      long[] times = BAR_TIMES[i];
      float head = edge(times[0], times[1]);
      float tail = edge(times[2], times[3]);
      if (head > tail) {
        canvas.drawRect(-5000f + 10000f * tail, -2f, -5000f + 10000f * head, 2f, paint);
      }
    }
    canvas.restore();
  }

  @Override
  public final void setAlpha(int alpha) {
    alphaFactor = alpha / 255f;
    invalidateSelf();
  }

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public final int getOpacity() {
    return android.graphics.PixelFormat.TRANSLUCENT;
  }

  @Override
  public final int getIntrinsicHeight() {
    return barHeight;
  }
}
