/*
 * When run, saves the pager's reply text as a draft for the selected discussion. It then removes
 * the pager and edit state fragments, ensures a state fragment exists, refreshes the navigator and
 * moves the current fragment to the all-discussions state. The text is read before the pager
 * fragment is removed. The transition reads currentFragment only after ensureStateFragment has
 * run.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;
import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionFragment;

final class SaveDraftRunnable implements Runnable {
    private DiscussionStateController presenter;

    SaveDraftRunnable(DiscussionStateController discussionCoordinator) {
        this.presenter = discussionCoordinator;
    }

    @Override
    public final void run() {
        PagerDiscussionFragment pagerFragment = this.presenter.pagerFragment;
        EditText replyText = pagerFragment.getReplyTextField();

        // No draft is stored without both a reply field and a selection; drafts are keyed by
        // DiscussionSelection, whose equality ignores the open flag.
        if (replyText != null && pagerFragment.selectedItem != null) {
            DiscussionSelection selection = pagerFragment.selectedItem;
            String text = replyText.getText().toString();
            pagerFragment.draftReplies.put(selection, text);
        }

        DiscussionStateController coord = presenter;
        coord.removeStateFragment(BaseDiscussionStateMachineFragment.State.PAGER);

        coord = presenter;
        coord.removeStateFragment(BaseDiscussionStateMachineFragment.State.EDIT);

        coord = presenter;
        coord.ensureStateFragment();

        coord = presenter;
        coord.navigator.refresh();

        coord = presenter;
        BaseDiscussionStateMachineFragment.State action = BaseDiscussionStateMachineFragment.State.ALL;
        BaseDiscussionStateMachineFragment fragment = coord.currentFragment;
        FragmentManager3 fm = ((Fragment) fragment).mFragmentManager;
        // transitionTo is told whether the fragment being left is in NO_DISCUSSION; its result
        // becomes the controller's current fragment.
        boolean wasNoDiscussion = fragment.getState() == BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;

        coord.currentFragment = fragment.transitionTo(action, wasNoDiscussion, fm);

        for (Object o : coord.stateRelay) {
        }
    }
}
