package unnamed;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * The indeterminate progress ring of {@link WrappedProgressDrawable}: an arc of {@code innerSize}
 * pixels' width along the edge of the bounds (the content sits {@code padding} pixels inside it).
 * Each cycle the arc's head sweeps round, its tail follows, and the colour fades to the next one
 * of {@code colors}; then {@link ColorCycleRunnable} turns the ring on and moves to that colour.
 * Hiding shrinks the ring away before the drawable becomes invisible.
 */
public final class RingDrawable extends Drawable implements Animatable {
    private static final long CYCLE_MILLIS = 1333;

    public int innerSize;
    public int padding;
    public final int[] colors;
    public int colorIndex;
    public int color;
    /** How far the arc's head has swept this cycle, 0 to 1. */
    public float progress;
    /** How far the arc's tail has followed this cycle, 0 to 1. */
    public float startProgress;
    /** The angle, in degrees, from which this cycle's arc starts. */
    public float rotation;
    /** The visibility asked for last; a hide is committed when the shrink animation ends. */
    public boolean visible = true;
    /** Run once the show or hide animation has ended (not when it was cancelled). */
    public Runnable endAction;

    public final ValueAnimator sweepAnimator;
    public final ValueAnimator startAnimator;
    public final ValueAnimator colorAnimator;
    private final ValueAnimator visibilityAnimator;
    private float scale = 1.0f;
    private boolean running;
    private int alpha = 255;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public RingDrawable(int innerSize, int padding, int[] colors) {
        this.innerSize = innerSize;
        this.padding = padding;
        this.colors = colors;
        this.color = colors[0];
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);

        sweepAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        sweepAnimator.setDuration(CYCLE_MILLIS / 2);
        sweepAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        // The tail starts with the head and follows it half a cycle later.
        startAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        startAnimator.setDuration(CYCLE_MILLIS / 2);
        startAnimator.setStartDelay(CYCLE_MILLIS / 2);
        startAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        startAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startProgress = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        startAnimator.addListener(new AnimatorListenerBase() {
            @Override
            public void onAnimationEnd(Animator animation) {
                boolean cancelled = states.containsKey(animation) && states.get(animation);
                if (!cancelled && running) {
                    startProgress = 0.0f;
                    new ColorCycleRunnable(RingDrawable.this).run();
                    startCycle();
                }
            }
        });
        sweepAnimator.addListener(new RingStartListener(this));
        colorAnimator = ValueAnimator.ofInt(colors[0], colors[1 % colors.length]);
        colorAnimator.setEvaluator(new ArgbEvaluator());
        colorAnimator.setDuration(CYCLE_MILLIS / 4);
        colorAnimator.setStartDelay(999);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                color = (Integer) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        visibilityAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        visibilityAnimator.setDuration(CYCLE_MILLIS / 4);
        visibilityAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (Float) animation.getAnimatedValue();
                invalidateSelf();
            }
        });
        visibilityAnimator.addListener(new RingEndListener(this));
    }

    private void startCycle() {
        sweepAnimator.start();
        colorAnimator.start();
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        startCycle();
    }

    @Override
    public void stop() {
        running = false;
        sweepAnimator.cancel();
        startAnimator.cancel();
        colorAnimator.cancel();
        progress = 0.0f;
        startProgress = 0.0f;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    /** Grows the ring in, or shrinks it away and then hides the drawable. */
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = this.visible != visible;
        this.visible = visible;
        if (visible) {
            setVisibleSuper(true, restart);
            visibilityAnimator.setFloatValues(scale, 1.0f);
        } else {
            visibilityAnimator.setFloatValues(scale, 0.0f);
        }
        visibilityAnimator.start();
        return changed;
    }

    /** Drawable's own visibility change, committed once the show or hide animation ends. */
    final boolean setVisibleSuper(boolean visible, boolean restart) {
        return super.setVisible(visible, restart);
    }

    /** A ring that ends hidden stops turning. */
    final void afterEndAnimation() {
        if (!visible) {
            stop();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (scale <= 0.0f) {
            return;
        }
        Rect bounds = getBounds();
        float width = innerSize * scale;
        float inset = width / 2.0f;
        arcBounds.set(bounds.left + inset, bounds.top + inset, bounds.right - inset,
                bounds.bottom - inset);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        // The arc runs from the tail to the head; a full sweep is 300 degrees long at most.
        float start = rotation + startProgress * 300.0f;
        float sweep = Math.max(1.0f, (progress - startProgress) * 300.0f);
        canvas.drawArc(arcBounds, start - 90.0f, sweep, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
