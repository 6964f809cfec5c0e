/*
 * Animator update listener that applies each animated color value as the background tint of the
 * fragment's floating action button.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

final class FabColorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private FabThemeListener owner;

    FabColorAnimatorListener(FabThemeListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animador) {
        // The animated value is boxed as an Integer color and is wrapped in a single-color
        // ColorStateList on every frame.
        this.owner.fragment.fab.setBackgroundTintList(ColorStateList.valueOf(((Integer) animador.getAnimatedValue()).intValue()));
    }
}
