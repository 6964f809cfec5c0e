package unnamed;

import com.google.apps.docs.docos.client.mobile.model.api.DiscussionAction;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionOrigin;

/**
 * Fields shared by discussions and replies.
 */
public interface Comment2 {
  /**
   * Matches comments that are not deleted.
   */
  Predicate<Comment2> NOT_DELETED_PREDICATE = new NotDeletedPredicate();

  CommentIdentity getId();

  Person3 getAuthor();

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
