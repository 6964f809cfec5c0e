/*
 * Identity of a comment: its id, client id, and discussion-or-reply kind.
 */
package unnamed;

public interface CommentIdentity {
  String getId();

  String getClientId();

  boolean isDiscussion();
}
