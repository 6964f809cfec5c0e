package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

/**
 * An animation step that controls the translation along the Y axis of a view.
 */
public final class TranslateYStep implements AnimationStep {

    /** The view to translate. */
    private View view;

    /** The starting y position of the view. */
    private float startY;

    /** The final value minus the initial value. */
    private float delta;

    /** The interpolator to use. */
    private Interpolator interpolator;

    /**
     * Creates a new {@code TranslateYStep} instance.
     *
     * @param view The view to translate
     * @param interpolator The interpolator to use
     */
    public TranslateYStep(View view, float startY, Interpolator interpolator) {
        if (view == null) throw new NullPointerException();
        this.view = view;
        this.startY = startY;
        // The animation always ends at translation 0; for example startY 120 gives delta -120, so
        // ratio 0.5 yields 60.
        this.delta = 0 - startY;

        if (interpolator == null) throw new NullPointerException();
        this.interpolator = interpolator;
    }

    @Override
    public final void apply(float t) {
        float ratio = interpolator.getInterpolation(t);
        float tY = startY + delta * ratio;
        view.setTranslationY(tY);
    }
}
