/*
 * Pending action whose execute does nothing, so queuing it changes no controller state.
 */
package unnamed;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;

public final class FragmentNoOpActionJ extends AbstractDiscussionFragment.PendingAction {
    FragmentNoOpActionJ() {
    }

    @Override
    protected final void execute(ControllerState controllerState) {
    }
}
