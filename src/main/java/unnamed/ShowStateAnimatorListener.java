/*
 * When a show animation ends, queues a no-op action and then EditStateAction on the fragment, both
 * with the flag set to true, so entry into the edit state is checked only after the animation has
 * finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;

public final class ShowStateAnimatorListener extends AnimatorListenerAdapter {
    private BaseDiscussionStateMachineFragment fragment;

    public ShowStateAnimatorListener(BaseDiscussionStateMachineFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animator animator) {
        ((AbstractDiscussionFragment) this.fragment).runWhenAvailable(new FragmentNoOpActionJ(), true);
        ((AbstractDiscussionFragment) this.fragment).runWhenAvailable(new EditStateAction(), true);
    }
}
