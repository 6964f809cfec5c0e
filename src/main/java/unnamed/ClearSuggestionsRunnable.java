/*
 * When run, closes any open discussion view. If the controller finds an active state fragment
 * whose state is not NO_DISCUSSION, it clears the pager's saved draft replies and moves that
 * fragment to NO_DISCUSSION. It then stores the fragment returned by the transition as the
 * controller's current one.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;

final class ClearSuggestionsRunnable implements Runnable {
    private DiscussionStateController presenter;

    ClearSuggestionsRunnable(DiscussionStateController discussionCoordinator) {
        this.presenter = discussionCoordinator;
    }

    @Override
    public final void run() {
        DiscussionStateController discussionCoordinator = this.presenter;
        // currentFragment is read only after findActiveFragment returns true; with no active
        // fragment the state counts as NO_DISCUSSION, and the method does nothing.
        BaseDiscussionStateMachineFragment.State currentState = discussionCoordinator.findActiveFragment() ? discussionCoordinator.currentFragment.getState() : BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;

        if (currentState != BaseDiscussionStateMachineFragment.State.NO_DISCUSSION) {
            // Clear the saved draft replies
            this.presenter.pagerFragment.draftReplies.clear();

            // Transition state
            DiscussionStateController coord = this.presenter;
            BaseDiscussionStateMachineFragment fragment = this.presenter.currentFragment;
            BaseDiscussionStateMachineFragment.State state = BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;

            // Transition to new Fragment
            FragmentManager3 fm = ((Fragment) fragment).mFragmentManager;
            // transitionTo is told whether the fragment being left is already in NO_DISCUSSION,
            // together with the fragment manager that hosts it.
            boolean shouldClearAll = fragment.getState() == BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;

            // The returned fragment replaces currentFragment, so later calls on the controller act
            // on the new state's fragment.
            coord.currentFragment = fragment.transitionTo(state, shouldClearAll, fm);
        }
    }
}
