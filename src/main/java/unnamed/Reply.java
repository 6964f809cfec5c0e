/*
 * Reply comment inside a discussion thread, with its own status flags.
 */
package unnamed;

public interface Reply extends DiscussionComment {
  DiscussionThread getDiscussion();

  boolean isEditable();

  boolean isSuggested();

  boolean isHidden();

  boolean isRead();
}
