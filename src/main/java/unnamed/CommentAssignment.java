/*
 * Assignment of a comment, exposing only the author it is assigned to.
 */
package unnamed;

public interface CommentAssignment {
  CommentAuthor getAssignee();
}
