/*
 * Completes a bar's hide animation. A cancelled run just drops endAction. A finished run applies
 * the stored visibility, snaps the spring to the current level, stops the spring group and runs
 * endAction once.
 */
package unnamed;

import android.animation.Animator;

final class ShowHideEndListener extends AnimatorListenerBase {
    private GrowingBarDrawable owner;

    ShowHideEndListener(GrowingBarDrawable owner) {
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
        owner.spring.setValue(((double) owner.getLevel()) / 10000.0d);
        owner.springGroup.stop();
        if (owner.endAction != null) {
            owner.endAction.run();
            owner.endAction = null;
        }
    }
}
