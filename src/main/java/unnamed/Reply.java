package unnamed;

/**
 * A comment posted under a discussion.
 */
public interface Reply extends DiscussionComment {
  Discussion2 getDiscussion();

  boolean isEditable();

  boolean isSuggested();

  boolean isHidden();

  boolean isRead();
}
