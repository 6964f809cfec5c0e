package unnamed;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.android.apps.docs.discussion.state.PagerDiscussionStateMachineFragment;

/**
 * Pending action that ignores the fragment passed to its constructor and whose execute does
 * nothing with the controller state.
 */
public final class PagerAction extends AbstractDiscussionFragment.PendingAction {
    public PagerAction(PagerDiscussionStateMachineFragment pagerDiscussionStateMachineFragment) {
    }

    @Override
    protected final void execute(ControllerState anchoredView) {
    }
}
