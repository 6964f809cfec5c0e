/*
 * Asynchronous operations on discussions and replies. Creating, fetching, deleting, moving and
 * resolving each return a ResultFuture that reports the outcome, while sync and applyChanges
 * return nothing.
 */
package unnamed;

import java.util.Collection;

public interface DiscussionService {
  ResultFuture createDiscussion(
      String anchorId, String content, String quote, CommentAssignment assignment);

  ResultFuture getDiscussion(CommentIdentity id);

  ResultFuture createReply(CommentIdentity discussionId, String content, CommentAssignment assignment);

  ResultFuture setDeleted(CommentIdentity id, String content, boolean deleted);

  ResultFuture moveDiscussion(CommentIdentity id, CommentIdentity targetId);

  ResultFuture moveReply(
      CommentIdentity id, CommentIdentity targetId, String content);

  void sync();

  void applyChanges(
      Collection discussions,
      Collection ids);

  ResultFuture resolveDiscussion(CommentIdentity id);
}
