/*
 * When isActive is set, switches the discussion screen that is currently shown into its
 * error-loading state. It takes the observer from the entry key and asks the observer's controller
 * which fragment is active. For the all-discussions list or the pager view, the error is shown
 * only if that fragment has no loaded data and is not already showing the error. When isActive is
 * false, run does nothing.
 */
package unnamed;

import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;
import com.google.android.apps.docs.discussion.ui.all.AllDiscussionsFragment;
import com.google.android.apps.docs.discussion.ui.all.AllDiscussionsHandler;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionHandler;

import java.util.Map;

public final class ErrorStateNotifier implements Runnable {
	private Map.Entry entry;
	private boolean isActive;

	public ErrorStateNotifier(Map.Entry entry, boolean isActive) {
		this.entry = entry;
		this.isActive = isActive;
	}

	@Override
	public final void run() {
		DiscussionStateObserver observer = (DiscussionStateObserver) this.entry.getKey();
		if (this.isActive) {
			DiscussionStateController controller = observer.host;
			// NO_DISCUSSION stands in when no fragment is active. The switch acts only on ordinals
			// 1, 2 and 3; any other ordinal returns.
			BaseDiscussionStateMachineFragment.State state = !controller.findActiveFragment()
					? BaseDiscussionStateMachineFragment.State.NO_DISCUSSION
					: controller.currentFragment.getState();
			switch (state.ordinal()) {
			case 1:
				// the list of all discussions is showing
				AllDiscussionsFragment fragment = controller.allFragment;
				// A list that already has data, or already shows the error, is left unchanged, so
				// repeated runs do not show the state again.
				if (!(fragment.sortedDiscussions == null && fragment.state != AllDiscussionsHandler.State.ERROR_LOADING)) {
					break;
				}
				AllDiscussionsHandler.State state2 = AllDiscussionsHandler.State.ERROR_LOADING;
				fragment.state = state2;
				fragment.handler.showState(state2, true);
				break;
			case 2:
				// a single discussion is showing in the pager
				PagerDiscussionFragment pagerDiscussionFragment = controller.pagerFragment;
				// As with the list, the pager is updated only while it has no partition and is not
				// yet in ERROR_LOADING.
				if (!(pagerDiscussionFragment.discussionPartition == null && pagerDiscussionFragment.state != PagerDiscussionHandler.State.ERROR_LOADING)) {
					break;
				}
				pagerDiscussionFragment.state = PagerDiscussionHandler.State.ERROR_LOADING;
				pagerDiscussionFragment.pagerHandler.showState(PagerDiscussionHandler.State.ERROR_LOADING);
				break;
			case 3:
				// Case 3 calls noOp and then falls through to the default return.
				EditCommentFragment.noOp();
			default:
				return;
			}
		}
	}
}
