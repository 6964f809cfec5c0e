/*
 * Supplies a copy of an existing discussion in which the discussion itself, or one of its replies,
 * gets the stored deleted flag, for ModelUpdateTask to write back.
 * DiscussionManager.setPostDeleted creates it with the flag set to true.
 */
package unnamed;

import java.util.Date;

/**
 * Marks the discussion or one of its replies deleted or restored, chosen by postId.
 */
final class SetPostDeletedAction implements Supplier {
  private CommentIdentity discussionId;
  private ResultTask result;
  private CommentIdentity postId;
  private boolean deleted;

  private DiscussionManager manager;

  SetPostDeletedAction(
      DiscussionManager manager,
      final CommentIdentity discussionId,
      final ResultTask result,
      final CommentIdentity postId,
      final boolean deleted) {
    this.manager = manager;
    this.discussionId = discussionId;
    this.result = result;
    this.postId = postId;
    // Taken from the argument, so this action can also undelete.
    this.deleted = deleted;
  }

  @Override
  public final Object get() {
    DiscussionThread updatedDiscussion = null;
    DiscussionThread discussionBase = manager.model.getDiscussion(discussionId);
    // A missing discussion fails the result and returns null, so nothing is written.
    if (discussionBase == null) {
      result.setException(new Throwable("Discussion does not exist"));
      return null;
    }

    long msecUtc = 
       (new PageToken(new Date())).value;
    DiscussionImpl.Builder updatedBuilder =
        new DiscussionImpl.Builder(discussionBase);

    // Equal ids target the discussion; otherwise postId must name one of its replies or the result
    // fails.
    if (discussionId.equals(postId)) {
      result.key = discussionId;
      updatedBuilder.deleted = deleted;
      updatedBuilder.dirty = true;
    } else {
      result.key = postId;
      DiscussionPost.Builder replyToEdit =
          updatedBuilder.getReply(postId);
      if (replyToEdit == null) {
        result.setException(new Throwable("Reply does not exist"));
        return null;
      }
      replyToEdit.deleted = deleted;
      // Only a reply gets its own update time stamped here; the discussion's update time is set
      // below in both cases.
      replyToEdit.updated = msecUtc;
      replyToEdit.dirty = true;
    }
    updatedBuilder.updateTime = msecUtc;
    // Needed because ModelUpdateTask throws for a discussion that is not marked discussion-dirty.
    updatedBuilder.discussionDirty = true;
    updatedDiscussion = updatedBuilder.build();
    return updatedDiscussion;
  }
}
