/*
 * Supplies a copy of an existing discussion in which either the discussion's own text or one
 * reply's text is replaced, for ModelUpdateTask to write back. Failures are set on the result task
 * and signalled by returning null.
 */
package unnamed;

import java.util.Date;

final class EditPostAction implements Supplier {
  private CommentIdentity discussionId;
  private ResultTask result;
  private String text;
  private CommentIdentity postId;
  private DiscussionManager manager;

  EditPostAction(
      DiscussionManager manager,
      final CommentIdentity discussionId,
      final ResultTask result, final String text, final CommentIdentity dao) {
    this.manager = manager;
    this.discussionId = discussionId;
    this.result = result;
    this.text = text;
    this.postId = dao;
  }

  @Override
  public final Object get() {
    DiscussionThread discussionBase = null;
    discussionBase = manager.model.getDiscussion(discussionId);
    // Returning null makes ModelUpdateTask skip the write.
    if (discussionBase == null) {
      result.setException(new Throwable("Discussion does not exist"));
      return null;
    }
    long msecUtc = 
         (new PageToken(new Date())).value;
    DiscussionImpl.Builder updatedBuilder =
        new DiscussionImpl.Builder(discussionBase);
    // Text must be non-null; it is cut to 2048 characters, the same cap the reply constructor
    // enforces.
    String originalContent = text;
    if (originalContent.length() > 2048) {
      originalContent = originalContent
          .substring(0, 2048);
    }
    // Passing the discussion's own id as postId edits the discussion; any other id must name one
    // of its replies.
    if (discussionId.equals(postId)) {
      result.key = discussionId;
      updatedBuilder.originalContent = originalContent;
      // Rendered content is cleared so that only the new original text remains.
      updatedBuilder.content = null;
      updatedBuilder.dirty = true;
    } else {
      result.key = postId;
      DiscussionPost.Builder replyToEdit =
          updatedBuilder.getReply(postId);
      if (replyToEdit == null) {
        result.setException(new Throwable("Reply does not exist"));
        return null;
      }
      replyToEdit.originalContent = originalContent;
      replyToEdit.content = null;
      replyToEdit.updated = msecUtc;
      replyToEdit.dirty = true;
    }
    updatedBuilder.updateTime = msecUtc;
    updatedBuilder.discussionDirty = true;
    DiscussionThread updatedDiscussion = updatedBuilder.build();
    return updatedDiscussion;
  }
}
