package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

/**
 * An animation step that controls the alpha value of a view.
 */
public final class AlphaStep implements AnimationStep {

    /** The view whose alpha value will be changed. */
    private View view;

    /** The scale factor to reach the final value. */
    private float scale;

    /** The interpolator to use. */
    private Interpolator interpolator;

    /**
     * Creates a new {@code AlphaStep} instance.
     *
     * @param view The view whose alpha value to change
     * @param interpolator The interpolator to use
     */
    public AlphaStep(View view, Interpolator interpolator) {
        if (view == null) throw new NullPointerException();
        this.view = view;
        this.scale = 1;

        if (interpolator == null) throw new NullPointerException();
        this.interpolator = interpolator;
    }

    @Override
    public final void apply(float t) {
        // Alpha goes from 0 at ratio 0 to scale at ratio 1; with scale 1 the alpha equals the
        // interpolated ratio.
        float ratio = interpolator.getInterpolation(t);
        float alpha = 0 + scale * ratio;
        // The view is kept visible only above 0.01 alpha, and alpha is snapped to 1 above 0.99, so
        // an interpolation that stops just short still ends fully opaque.
        Views.setViewsVisible(alpha > 0.01f, view);
        if (alpha > 0.99f) {
            view.setAlpha(1);
        } else {
            view.setAlpha(alpha);
        }
    }
}
