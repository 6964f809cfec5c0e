/*
 * Supplies a copy of an existing discussion with one new reply appended, for ModelUpdateTask to
 * write back. The reply carries optional text, an optional assignment and a DiscussionAction, and
 * the discussion's resolved state follows the requested action.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionAction;

import java.util.Date;

final class ReplyEditAction implements Supplier {
  private CommentIdentity discussionId;
  private ResultTask result;
  private CommentAssignment assignment;
  private DiscussionAction action;
  private String text;
  private DiscussionManager manager;

  ReplyEditAction(
      DiscussionManager manager,
      final CommentIdentity discussionId,
      final ResultTask result,
      final CommentAssignment assignment,
      final DiscussionAction action,
      final String text) {
    this.manager = manager;
    this.discussionId = discussionId;
    this.result = result;
    this.assignment = assignment;
    this.action = action;
    this.text = text;
  }
  @Override
  public final Object get() {
    DiscussionThread updatedDiscussion = null;
    updatedDiscussion = manager.model.getDiscussion(discussionId);
    // A missing discussion fails the result and returns null, so nothing is written.
    if (updatedDiscussion == null) {
      result.setException(new Throwable("Discussion does not exist"));
      return null;
    }
    // An assignment may be added only to a discussion that already has one.
    if (updatedDiscussion.getAssignment() == null &&
        assignment != null) {
      throw new IllegalStateException(String.valueOf(
          "Cannot reassign a non-task discussion."));
    }
    DiscussionAction replyAction = action;
    // On a resolved discussion, any action other than MARK_RESOLVED is recorded on the reply as
    // MARK_REOPEN; for example, ASSIGN yields a MARK_REOPEN reply.
    if (updatedDiscussion.isResolved()
        && action != DiscussionAction.MARK_RESOLVED) {
      replyAction = DiscussionAction.MARK_REOPEN;
    }
    DiscussionImpl.Builder baseDiscussion =
        new DiscussionImpl.Builder(updatedDiscussion);
    CommentIdentity replyId = null;
    // Draws ids until none matches an existing reply in this discussion; setId then confirms that
    // the id is not a discussion id.
    do {
      replyId = new CommentId(null, IdGenerator.generateId(), false);
    } while (baseDiscussion.getReply(replyId) != null);
    result.key = replyId;
    long msecUtc = 
        (new PageToken(new Date())).value;
    DiscussionPost.Builder replyBuilder =
        new DiscussionPost.Builder().setId(replyId);
    replyBuilder.created = msecUtc;
    replyBuilder.updated = msecUtc;
    replyBuilder.author = manager.model.delegate;
    replyBuilder.authedUser = true;
    replyBuilder.action = replyAction;
    replyBuilder.assignment = assignment;
    replyBuilder.deleted = false;
    replyBuilder.dirty = true;
    // Null text leaves the reply without original content; longer text is cut to 2048 characters.
    if (text != null) {
      String originalReplyContent = text;
      if (originalReplyContent.length() > 2048) {
        originalReplyContent = originalReplyContent
            .substring(0, 2048);
      }
      replyBuilder.originalContent = originalReplyContent;
    }
    if (updatedDiscussion.hasSuggestion()) {
      // Only accept or reject replies carry the discussion's suggestion id.
      if (action == DiscussionAction.MARK_ACCEPTED ||
          action == DiscussionAction.MARK_REJECTED) {
        replyBuilder.suggestionId =
            updatedDiscussion.getSuggestionId();
      }
    }
    baseDiscussion.replies.add(replyBuilder);
    baseDiscussion.updateTime = msecUtc;
    // Tests the requested action, so every reply except a MARK_RESOLVED one leaves the discussion
    // unresolved.
    baseDiscussion.resolved = action == DiscussionAction.MARK_RESOLVED;
    baseDiscussion.discussionDirty = true;
    updatedDiscussion = baseDiscussion.build();
    return updatedDiscussion;
  }
}
