/*
 * Passes each animated float from the toolbar animator to its owner's setOffset, which clamps it
 * and applies it as the toolbar's Y.
 */
package unnamed;

import android.animation.ValueAnimator;

final class ToolbarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private AnimatedToolbarController owner;

    ToolbarUpdateListener(AnimatedToolbarController owner2) {
        this.owner = owner2;
    }

    public final void onAnimationUpdate(ValueAnimator animation) {
        this.owner.setOffset(((Float) animation.getAnimatedValue()).floatValue());
    }
}
