/*
 * Pending action that hides the host activity's action bar when the syncer is not enabled. Outside
 * the edit state, it also posts an announcement of a string resource on the window's root view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;
import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;

public final class ActionBarHideAction extends AbstractDiscussionFragment.PendingAction {
    private BaseDiscussionStateMachineFragment fragment;

    public ActionBarHideAction(BaseDiscussionStateMachineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final void execute(ControllerState controllerState) {
        boolean isEditState;
        // The state is read when the action runs, not when it was queued.
        if (fragment.getState() == BaseDiscussionStateMachineFragment.State.EDIT) {
            isEditState = true;
        } else {
            isEditState = false;
        }
        if (!controllerState.syncer.enabled) {
            ((Activity) controllerState.syncer.hostActivity).getActionBar().hide();
        }
        // Announce the shown discussion for screen readers, unless editing
        if (!isEditState) {
            String string = ((Activity) controllerState.syncer.hostActivity).getString(2131886544);
            View rootView = ((Activity) controllerState.syncer.hostActivity).getWindow().getDecorView().getRootView();
            // The announcement runnable is posted to run 500 ms later on the root view rather than
            // being run immediately.
            rootView.postDelayed(new AccessibilityAnnounceRunnable(rootView, string), 500);
        }
    }
}
