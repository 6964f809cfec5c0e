/*
 * Holds a list of state sets, each paired with a ValueAnimator, plus the active pair, the running
 * animator and one listener built with this controller.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;

final class StateAnimatorController {

    public final ArrayList<AnimatorState> states = new ArrayList<>();

    public AnimatorState activeState = null;

    public ValueAnimator runningAnimator = null;

    /**
     * The listener is created once per controller and keeps a reference to it.
     */
    public final Animator.AnimatorListener animatorListener = new CurrentAnimatorClearListener(this);

    static final class AnimatorState {
        public final int[] stateSet;
        public final ValueAnimator animator;

        AnimatorState(int[] stateSet, ValueAnimator animator) {
            this.stateSet = stateSet;
            this.animator = animator;
        }
    }
}
