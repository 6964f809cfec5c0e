/*
 * Finishes a ring animation. A cancelled run only drops the pending endAction. A completed run
 * applies the ring's stored visibility, runs endAction once and then calls afterEndAnimation.
 */
package unnamed;

import android.animation.Animator;

final class RingEndListener extends AnimatorListenerBase {
    private RingDrawable owner;

    RingEndListener(RingDrawable owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        boolean cancelled = states.containsKey(animation) && states.get(animation);
        if (cancelled) {
            owner.endAction = null;
            return;
        }
        owner.setVisibleSuper(owner.visible, false);
        if (owner.endAction != null) {
            owner.endAction.run();
            owner.endAction = null;
        }
        owner.afterEndAnimation();
    }
}
