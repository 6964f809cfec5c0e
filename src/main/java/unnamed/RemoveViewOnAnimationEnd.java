/*
 * Animator listener that hands its view to the owning listener's onDetach when an animation
 * finishes. Ending includes cancellation, since Animator calls onAnimationEnd after
 * onAnimationCancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class RemoveViewOnAnimationEnd extends AnimatorListenerAdapter {
    private ViewEventListener owner;
    private View view;

    RemoveViewOnAnimationEnd(ViewEventListener viewEventListener, View view) {
        this.owner = viewEventListener;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        this.owner.onDetach(this.view);
    }
}
