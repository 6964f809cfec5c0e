/*
 * Visibility transition that fades views by animating their transition alpha: appearing views go
 * to 1 and disappearing views go to 0. The start value comes from the alpha that
 * captureStartValues records under one key. Each animator gets a FadeListener that restores alpha
 * and layer type when it ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public final class FadeTransition extends Visibility {
    public FadeTransition() {
    }

    public FadeTransition(int mode) {
        // -4 has every bit set except the two lowest, so only modes 0 to 3 pass. A mode of 4, for
        // example, is rejected.
        if ((mode & -4) == 0) {
            this.mode = mode;
            return;
        }
        throw new IllegalArgumentException("Only MODE_IN and MODE_OUT flags are allowed");
    }

    private final Animator createFadeAnimator(View view, float startAlpha, float endAlpha) {
        // Equal ends leave nothing to animate, and returning null means no animator for this view.
        if (startAlpha == endAlpha) {
            return null;
        }
        TransitionViewUtils.impl.setTransitionAlpha(view, startAlpha);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, TransitionViewUtils.TRANSLATION_ALPHA, new float[]{endAlpha});
        ofFloat.addListener(new FadeListener(view));
        // This listener is added to the transition itself, once for each animator this method
        // creates.
        addListener(new ViewRevealListener(view));
        return ofFloat;
    }

    @Override
    public final Animator onAppear(View view, TransitionValues transitionValues) {
        float startAlpha;
        float capturedAlpha = 0.0f;
        if (!(transitionValues == null || transitionValues.values.get("android:fade:transitionAlpha") == null)) {
            capturedAlpha = ((Float) transitionValues.values.get("android:fade:transitionAlpha")).floatValue();
        }
        // A captured alpha of 1 would give a 1-to-1 run and no animator, so the fade starts from 0
        // instead. A captured 0.4 animates from 0.4 to 1, and missing values start at 0.
        if (capturedAlpha == 1.0f) {
            startAlpha = 0.0f;
        } else {
            startAlpha = capturedAlpha;
        }
        return createFadeAnimator(view, startAlpha, 1.0f);
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        transitionValues.values.put("android:fade:transitionAlpha", Float.valueOf(TransitionViewUtils.impl.getTransitionAlpha(transitionValues.view)));
    }

    @Override
    public final Animator onDisappear(View view, TransitionValues transitionValues) {
        TransitionViewUtils.impl.clearNonTransitionAlpha(view);
        // Without captured values the fade runs from 1 to 0; a captured 0.3 runs from 0.3 to 0.
        return createFadeAnimator(view, (transitionValues == null || transitionValues.values.get("android:fade:transitionAlpha") == null) ? 1.0f : ((Float) transitionValues.values.get("android:fade:transitionAlpha")).floatValue(), 0.0f);
    }

    static final class FadeListener extends AnimatorListenerAdapter {
        private boolean layerTypeChanged = false;
        private View view;

        FadeListener(View view) {
            this.view = view;
        }

        public final void onAnimationEnd(Animator animator) {
            TransitionViewUtils.impl.setTransitionAlpha(this.view, 1.0f);
            if (this.layerTypeChanged) {
                this.view.setLayerType(0, null);
            }
        }

        public final void onAnimationStart(Animator animator) {
            // A view with overlapping rendering and no layer gets a hardware layer (type 2) for
            // the run. The flag makes onAnimationEnd undo only what this listener set.
            if (ViewCompat.IMPL.hasOverlappingRendering(this.view) && this.view.getLayerType() == 0) {
                this.layerTypeChanged = true;
                this.view.setLayerType(2, null);
            }
        }
    }
}
