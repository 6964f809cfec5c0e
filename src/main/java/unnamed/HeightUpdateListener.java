package unnamed;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

public final class HeightUpdateListener implements AnimatorUpdateListener {
    private BottomBarController controller;

    public HeightUpdateListener(BottomBarController bottomBarController) {
        this.controller = bottomBarController;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Frames that arrive after the container is gone are ignored.
        if (this.controller.container != null) {
            this.controller.targetTranslation = Math.round(((Float) valueAnimator.getAnimatedValue()).floatValue());
            this.controller.container.getLayoutParams().height = this.controller.targetTranslation;
            // Requests a layout so the new params height takes effect on this frame.
            this.controller.container.requestLayout();
        }
    }
}
