/*
 * Pending action that runs a StateEntryAction for the state controller when its current fragment
 * is in the edit state and an edit fragment exists.
 */
package unnamed;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;

public final class EditStateAction extends AbstractDiscussionFragment.PendingAction {
    public EditStateAction() {
    }

    @Override
    protected final void execute(ControllerState controllerState) {
        BaseDiscussionStateMachineFragment.State state;
        DiscussionStateController dialogController = controllerState.syncer.dialogController;
        // With no active fragment the state counts as NO_DISCUSSION, so nothing runs; when the
        // entry action does run, it runs synchronously here instead of being posted.
        if (dialogController.findActiveFragment()) {
            state = dialogController.currentFragment.getState();
        } else {
            state = BaseDiscussionStateMachineFragment.State.NO_DISCUSSION;
        }
        if (state == BaseDiscussionStateMachineFragment.State.EDIT && dialogController.editFragment != null) {
            new StateEntryAction(dialogController).run();
        }
    }
}
