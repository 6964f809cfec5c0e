/*
 * Animator listener that finishes the owning listener's activity when the exit animation ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ExitAnimationEndListener extends AnimatorListenerAdapter {
    private ExitAnimationPreDrawListener owner;

    ExitAnimationEndListener(ExitAnimationPreDrawListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.owner.activity.finish();
    }
}
