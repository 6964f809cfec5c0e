/*
 * When the animator it listens to starts, starts the ring's startAnimator too, unless that
 * animator has already started.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class RingStartListener extends AnimatorListenerAdapter {
    private RingDrawable owner;

    RingStartListener(RingDrawable owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (!owner.startAnimator.isStarted()) {
            owner.startAnimator.start();
        }
    }
}
