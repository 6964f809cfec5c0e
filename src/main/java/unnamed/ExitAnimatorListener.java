/*
 * Drives the exit animation of a discussion pane. At the start it hides the soft keyboard for the
 * container's window and queues ResetCommentAction. At the end it hides and empties the container,
 * updates the fragment's busy and animation flags, queues two actions, and pops the back stack to
 * the NO_DISCUSSION entry if the fragment is resumed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;

public final class ExitAnimatorListener extends AnimatorListenerAdapter {
    private BaseDiscussionStateMachineFragment fragment;

    public ExitAnimatorListener(BaseDiscussionStateMachineFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAnimationEnd(Animator animator) {
        DiscussionViewHelper viewHelper = this.fragment.host;
        // The container is the view whose id getColumnCount returns, looked up again in the host
        // activity.
        ViewGroup viewGroup = (ViewGroup) viewHelper.activity.findViewById(viewHelper.getColumnCount());
        viewGroup.setVisibility(View.GONE);
        viewGroup.removeAllViews();
        this.fragment.busy = true;
        this.fragment.hasAnimations = false;
        ((AbstractDiscussionFragment) this.fragment).runWhenAvailable(new FragmentNoOpActionB(), true);
        ((AbstractDiscussionFragment) this.fragment).runWhenAvailable(new FragmentNoOpActionC(), false);
        // The pop is skipped when the fragment is not resumed, which leaves the back stack as it
        // was even though the container has already been cleared.
        if (((AbstractDiscussionFragment) this.fragment).resumed) {
            ((FragmentManager2) ((Fragment) this.fragment).mFragmentManager).popBackStack(BaseDiscussionStateMachineFragment.State.NO_DISCUSSION.key, 1);
        }
    }

    public final void onAnimationStart(Animator animator) {
        DiscussionViewHelper viewHelper = this.fragment.host;
        View containerView = (ViewGroup) viewHelper.activity.findViewById(viewHelper.getColumnCount());
        ((InputMethodManager) containerView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(containerView.getWindowToken(), 0);
        ((AbstractDiscussionFragment) this.fragment).runWhenAvailable(new ResetCommentAction(), true);
    }
}
