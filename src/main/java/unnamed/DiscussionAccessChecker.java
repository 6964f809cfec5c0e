/*
 * Tells whether a comment assignment's assignee has the same id as the author held by the
 * discussion model. The loader field is exposed for callers.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import javax.inject.Inject;

public final class DiscussionAccessChecker
{
    public final CachedImageLoader documentInfo;
    private DiscussionModel discussionModel;

    @Inject
    public DiscussionAccessChecker(CachedImageLoader discussionController, DiscussionModel discussionModel) {
        this.documentInfo = discussionController;
        this.discussionModel = discussionModel;
    }

    public final boolean matchesCurrentDiscussion(CommentAssignment assignment) {
        boolean matches;
        CommentAuthor personWrapper = this.discussionModel.delegate;
        // Returns false when the model holds no author or the author has no id. Because equals is
        // called on the model's id, a null assignee id simply fails to match, but a null assignee
        // throws.
        if (personWrapper != null && personWrapper.getId() != null && personWrapper.getId().equals(assignment.getAssignee().getId())) {
            matches = true;
            return matches;
        }
        matches = false;
        return matches;
    }
}
