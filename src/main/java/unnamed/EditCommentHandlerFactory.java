/*
 * Supplies the comment editor as an ExistingCommentViewHolder, passing it the fragment's data
 * controller, the isFullscreen argument and the fullscreen flag held by the layout options.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.BaseDiscussionFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

public final class EditCommentHandlerFactory implements EditCommentFragment.ViewHolderFactory {
    @Override
    public final EditCommentHandler.CommentEditor createHandler(EditCommentFragment editCommentFragment, Observables.MultiObservers multiObservers, DiscussionViewHelper options, boolean isFullscreen) {
        CachedImageLoader discussionDataController = ((BaseDiscussionFragment) editCommentFragment).dataController;
        // Two separate fullscreen values are passed: the caller's parameter and
        // options.isFullscreen.
        return new ExistingCommentViewHolder(editCommentFragment, discussionDataController, isFullscreen, options.isFullscreen);
    }
}
