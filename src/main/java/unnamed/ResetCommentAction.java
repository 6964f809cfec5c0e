/*
 * Pending action that clears the discussion controller's paused flag and, when a loaded handler
 * exists, turns fullscreen off on its discussion view.
 */
package unnamed;

import com.google.android.apps.docs.discussion.AbstractDiscussionFragment;

public final class ResetCommentAction extends AbstractDiscussionFragment.PendingAction {
    ResetCommentAction() {
    }

    @Override
    protected final void execute(ControllerState controllerState) {
        DiscussionController controller = controllerState.syncer.syncState.data;
        controller.paused = false;
        if (controller.loadedHandler != null) {
            controller.loadedHandler.discussionView.setFullscreen(false);
        }
    }
}
