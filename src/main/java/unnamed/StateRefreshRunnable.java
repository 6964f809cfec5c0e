/*
 * Runnable wrapper that calls returnToNoDiscussion on the fragment, so that call can be posted or
 * scheduled like any other task.
 */
package unnamed;

import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;

public final class StateRefreshRunnable implements Runnable {
    private BaseDiscussionStateMachineFragment fragment;

    public StateRefreshRunnable(BaseDiscussionStateMachineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.returnToNoDiscussion();
    }
}
