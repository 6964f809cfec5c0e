/*
 * Supplies the comment editor for an EditCommentFragment as a NewCommentViewHolder built from the
 * fragment, the observers and the layout helper; the isFullscreen argument is not used.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;

public final class AlternateCommentHandlerFactory implements EditCommentFragment.ViewHolderFactory {
    @Override
    public final EditCommentHandler.CommentEditor createHandler(EditCommentFragment editCommentFragment, Observables.MultiObservers multiObservers, DiscussionViewHelper layoutHelper, boolean isFullscreen) {
        return new NewCommentViewHolder(editCommentFragment, multiObservers, layoutHelper);
    }
}
