/*
 * Draws a filled circle centered in its bounds, whose radius and alpha are driven by an animator.
 * The radius is half the larger bounds side times scale. createAnimator animates the "scale" and
 * "alpha" properties through the public setters, and each setter invalidates so the next draw
 * shows the change.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.google.android.apps.common.proguard.UsedByReflection;

/**
 * Animated {@link Drawable} that pulses a faded circle.
 */
public final class RippleCircleDrawable extends Drawable {
    /**
     * Delay before a repeated pulse starts.
     */
    private static final long ALPHA_ANIMATION_DELAY_TIME_MS = 650;

    /**
     * Duration of one pulse, from the base alpha to 0 alpha.
     */
    private static final long ALPHA_ANIMATION_DURATION_MS = 800;

    /**
     * The base alpha of the ripple.
     */
    public int baseAlpha;

    /**
     * Holds both the color and the current alpha; getAlpha and setAlpha go straight to it.
     */
    private Paint paint = new Paint();

    /**
     * Multiplier on radius; it starts at 0, so nothing is drawn until it is animated or set.
     */
    private float scale = 0;

    private float centerX;
    private float centerY;
    /**
     * Half the larger of width and height, cached by onBoundsChange for draw.
     */
    private float radius;

    /**
     * Creates a {@code RippleCircleDrawable} with the given color.
     *
     * @param color the circle's color. If color is 0, the ripple highlight color resource is used.
     */
    public RippleCircleDrawable(Context context, int color) {
        Resources res = context.getResources();

        if (color == 0) {
            Resources.Theme theme = context.getTheme();
            // Ripple highlight color resource
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                color = res.getColor(2131493554, theme);
            } else {
                color = res.getColor(2131493554);
            }
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        // Read after setColor, so it is the alpha part of the chosen color; each pulse fades from
        // this value down to 0.
        baseAlpha = paint.getAlpha();

        invalidateSelf();
    }

    /**
     * One pulse grows scale from 0.25 to 1.2 while alpha falls from baseAlpha to 0 over 800 ms.
     * With repeatPulse it first waits 650 ms and gets a DelayedStartAnimator listener.
     */
    final Animator createAnimator(boolean repeatPulse) {
        ObjectAnimator sizeAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scale", 0.25f, 1.2f),
                PropertyValuesHolder.ofInt("alpha", baseAlpha, 0))
                .setDuration(ALPHA_ANIMATION_DURATION_MS);
        sizeAnimator.setInterpolator(MotionInterpolators.Curves.LINEAR_OUT_SLOW_IN);

        if (repeatPulse) {
            sizeAnimator.setStartDelay(ALPHA_ANIMATION_DELAY_TIME_MS);
            sizeAnimator.addListener(new DelayedStartAnimator(sizeAnimator, 2, null));
        }

        return sizeAnimator;
    }

    @Override
    public void draw(Canvas canvas) {
        // At scale 1.2, 100x60 bounds give radius 60, beyond the 50-pixel half width.
        canvas.drawCircle(centerX, centerY, radius * scale, paint);
    }

    @Override
    public int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public int getOpacity() {
        // Translucent because the paint alpha is animated down to 0.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * The animator reads and writes scale by the property name "scale", so these accessors must
     * keep their names.
     */
    @UsedByReflection
    public float getScale() {
        return scale;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        centerX = bounds.exactCenterX();
        centerY = bounds.exactCenterY();
        radius = Math.max(bounds.width(), bounds.height()) / 2f;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @UsedByReflection
    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }
}
