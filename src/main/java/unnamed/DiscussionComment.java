/*
 * Common view of a discussion's opening comment and of its replies, both of which extend it:
 * identity, author, times, content, flags, suggestion, origin, assignment and action.
 */
package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionAction;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionOrigin;

public interface DiscussionComment {
  /**
   * Shared filter passing only comments that are not deleted.
   */
  Predicate<DiscussionComment> NOT_DELETED_PREDICATE = new NotDeletedPredicate();

  CommentIdentity getId();

  CommentAuthor getAuthor();

  boolean isAuthedUser();

  long getCreationTime();

  long getUpdateTime();

  boolean isDeleted();

  String getContent();

  String getOriginalContent();

  boolean isDirty();

  boolean hasSuggestion();

  String getSuggestionId();

  DiscussionOrigin getOrigin();

  CommentAssignment getAssignment();

  DiscussionAction getAction();
}
