/*
 * Finishes a highlight circle animation on the drawable this listener was made for.
 */
package unnamed;

import android.animation.Animator;

final class CircleAnimationEndListener extends AnimatorListenerBase
{

    CircleAnimationEndListener(HighlightCircleDrawable drawable)
    {
        target = drawable;
    }

    public final void onAnimationEnd(Animator animator)
    {
        boolean animation_canceled = false;
        // An animator marked true in the superclass's states map counts as cancelled; a cancelled
        // run only drops the pending end action and leaves the drawable's state alone.
        if (super.states.containsKey(animator) && ((Boolean)super.states.get(animator)).booleanValue())
        {
            animation_canceled = true;
        }
        if (animation_canceled)
        {
            target.endAction = null;
        } else
        {
            target.tryTransition(target.state);
            if (target.endAction != null)
            {
                // The end action runs at most once and is then cleared. It runs after the state
                // transition and before onAnimationFinished.
                target.endAction.run();
                target.endAction = null;
            }
            target.onAnimationFinished();
        }
    }

    private HighlightCircleDrawable target;
}
