package unnamed;

/**
 * A comment posted under a discussion.
 */
public interface Reply extends Comment2 {
  Discussion2 getDiscussion();

  boolean isEditable();

  boolean isSuggested();

  boolean isHidden();

  boolean isRead();
}
