/*
 * Fills a single circle in the theme's primary color, with its centre offset by a translation and
 * its radius multiplied by a scale. The constructor resolves the color, falling back to a color
 * resource, and reads size dimensions that it only stores. createAnimator drives scale,
 * translationX, translationY and alpha through ObjectAnimator, which finds the UsedByReflection
 * getters and setters below by property name. Each setter calls invalidateSelf, so every animation
 * frame redraws with the new values. centerX, centerY and radius are public fields that the code
 * here never assigns.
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
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.google.android.apps.common.proguard.UsedByReflection;

public final class OuterCircleDrawable extends Drawable {
    public float centerX;
    public float centerY;
    private float scale = 1.0F;
    private float translationX = 0.0F;
    private float translationY = 0.0F;
    public float radius;
    public int innerRadius;
    public int maxRadius;
    public final Rect bounds = new Rect();
    public final Rect clipBounds = new Rect();
    public final Paint paint = new Paint();
    public int baseAlpha;
    public int minPadding;
    public int maxPadding;

    public OuterCircleDrawable(Context context) {
        // Overwritten below with the paint's alpha once the color is applied.
        baseAlpha = 244;
        int primary_color_attribute;
        // Before Lollipop there is no platform colorPrimary attribute, so the attribute id is
        // looked up by name in the app's own package.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            primary_color_attribute = android.R.attr.colorPrimary;
        } else
        {
            primary_color_attribute = context.getResources().getIdentifier("colorPrimary", "attr", context.getPackageName());
        }
        TypedValue typed_value = new TypedValue();
        int base_color_value;
        Resources.Theme theme = context.getTheme();
        // resolveRefs is true, so an attribute that points at a color resource ends up as the
        // final color in data; if the theme lacks the attribute, the fallback color resource is
        // used.
        boolean found = theme.resolveAttribute(primary_color_attribute, typed_value, true);
        if (found)
        {
            base_color_value = typed_value.data;
        } else
        {
            base_color_value = context.getResources().getColor(R.color.mtrl_feature_highlight_fallback_color);
        }
        int new_color_value = ColorContrast.withAlpha(base_color_value, 0xf4);
        paint.setColor(new_color_value);
        // Read back from the paint so the animator's end alpha matches the alpha actually stored
        // in the color.
        baseAlpha = paint.getAlpha();
        invalidateSelf();
        paint.setAntiAlias(true);
        paint.setStyle(Style.FILL);
        Resources resources = context.getResources();
        // These sizes are only stored here; draw uses radius, not these values.
        innerRadius = resources.getDimensionPixelSize(R.dimen.mtrl_feature_highlight_outer_circle_radius_inner);
        minPadding = resources.getDimensionPixelSize(R.dimen.mtrl_feature_highlight_outer_circle_padding_min);
        maxPadding = resources.getDimensionPixelSize(R.dimen.mtrl_feature_highlight_outer_circle_padding_max);
        maxRadius = resources.getDimensionPixelSize(R.dimen.mtrl_feature_highlight_outer_circle_radius_max);
    }

    // Animates from the given scale and offset back to full size, opacity and position.
    public final Animator createAnimator(float start_x, float start_y, float start_scale) {
        // Property names must match the setters below (setScale, setTranslationX,
        // setTranslationY), since ObjectAnimator looks them up by name; alpha uses ofInt because
        // setAlpha takes an int.
        PropertyValuesHolder scale_value_holder = PropertyValuesHolder.ofFloat("scale", new float[] {
            start_scale, 1.0F
        });
        // Offset is start * (1 - scale). For example, start_x 100 at scale 0.5 begins 50 px off
        // and slides to 0, while alpha, with baseAlpha 244, starts at 122.
        PropertyValuesHolder translation_x_value_holder = PropertyValuesHolder.ofFloat("translationX", new float[] {
            start_x * (1.0F - start_scale), 0.0F
        });
        PropertyValuesHolder translation_y_value_holder = PropertyValuesHolder.ofFloat("translationY", new float[] {
            start_y * (1.0F - start_scale), 0.0F
        });
        PropertyValuesHolder alpha_value_holder = PropertyValuesHolder.ofInt("alpha", new int[] {
            (int)((float)baseAlpha * start_scale), baseAlpha
        });
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(this, new PropertyValuesHolder[] {
            scale_value_holder, translation_x_value_holder, translation_y_value_holder, alpha_value_holder
        });
        animator.setInterpolator(MotionInterpolators.Curves.LINEAR_OUT_SLOW_IN);
        // Growing from nothing (scale 0) takes 350 ms; any other starting scale takes 150 ms.
        long duration_millis = start_scale == 0.0F ? 350L : 150L;
        return animator.setDuration(duration_millis);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Translation and scale are applied at draw time rather than through bounds, so animating
        // only needs invalidateSelf.
        canvas.drawCircle(centerX + translationX, centerY + translationY, radius * scale, paint);
    }

    @Override
    public final int getAlpha() {
        return paint.getAlpha();
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the fill is partly transparent.
        return -3;
    }

    @UsedByReflection
    public final float getScale() {
        return scale;
    }

    @UsedByReflection
    public final float getTranslationX() {
        return translationX;
    }

    @UsedByReflection
    public final float getTranslationY() {
        return translationY;
    }

    @Override
    public final void setAlpha(int opacity) {
        paint.setAlpha(opacity);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter color_filter) {
        paint.setColorFilter(color_filter);
        invalidateSelf();
    }

    @UsedByReflection
    public final void setScale(float value) {
        scale = value;
        invalidateSelf();
    }

    @UsedByReflection
    public final void setTranslationX(float value) {
        translationX = value;
        invalidateSelf();
    }

    @UsedByReflection
    public final void setTranslationY(float value) {
        translationY = value;
        invalidateSelf();
    }
}
