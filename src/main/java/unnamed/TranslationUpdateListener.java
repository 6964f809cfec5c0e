package unnamed;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

/**
 * Applies the slide animator's value as the container's translation each frame, doing nothing
 * without a container.
 */
public final class TranslationUpdateListener implements AnimatorUpdateListener {
    private BottomBarController controller;

    public TranslationUpdateListener(BottomBarController bottomBarController) {
        this.controller = bottomBarController;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.controller.container != null) {
            this.controller.container.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }
}
