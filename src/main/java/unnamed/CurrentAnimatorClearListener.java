/*
 * Clears a StateAnimatorController's runningAnimator when an animation ends, but only if the
 * ending animator is still the recorded one. This way a newer animator started in the meantime is
 * not cleared when the older one finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class CurrentAnimatorClearListener extends AnimatorListenerAdapter {
    private StateAnimatorController host;

    CurrentAnimatorClearListener(StateAnimatorController stateAnimatorController) {
        this.host = stateAnimatorController;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.host.runningAnimator == animator) {
            this.host.runningAnimator = null;
        }
    }
}
