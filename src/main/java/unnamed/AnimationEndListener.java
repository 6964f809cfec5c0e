/*
 * Animator listener that tells a SceneTransition its animation has ended.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndListener extends AnimatorListenerAdapter {
    private SceneTransition transition;

    AnimationEndListener(SceneTransition transition2) {
        this.transition = transition2;
    }

    public final void onAnimationEnd(Animator animator) {
        this.transition.notifyEnd();
        // Removing itself keeps a reused animator from notifying this transition again.
        animator.removeListener(this);
    }
}
