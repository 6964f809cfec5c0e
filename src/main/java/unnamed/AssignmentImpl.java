/*
 * Wraps the author a comment is assigned to and converts assignments between the discussions API
 * model and this one. The API constructor builds the assignee through DiscussionAuthor.Builder,
 * while toProto writes any CommentAssignment back into an API Assignment.
 */
package unnamed;

import com.google.api.services.discussions.model.Assignment;
import com.google.api.services.discussions.model.Author;

public final class AssignmentImpl implements CommentAssignment {
  private CommentAuthor assignee;

  /**
   * The assignee comes from the API object's assignee field, turned into a CommentAuthor by
   * DiscussionAuthor.Builder.
   */
  public AssignmentImpl(Assignment assignment) {
    this.assignee = new DiscussionAuthor.Builder(assignment.assignee).build();
  }

  public AssignmentImpl(CommentAuthor assignee) {
    boolean valid = false;
    if (assignee != null && !assignee.isValid()) {
      valid = true;
    }
    String assigneeText = String.valueOf(assignee);
    if (!valid) {
      throw new IllegalStateException(Preconditions.format("invalid assignee: %s", new Object[] {assigneeText}));
    }
    this.assignee = assignee;
  }

  public final CommentAuthor getAssignee() {
    return this.assignee;
  }

  public final String toString() {
    return String.format("Assignment: assignee=%s", new Object[] {this.assignee});
  }

  /**
   * The assignee's id is always copied, but display name, email and avatar are set only when
   * non-null, so unset values stay absent in the API object. The avatar URI becomes the image url
   * string.
   */
  public static Assignment toProto(CommentAssignment source) {
    Assignment assignment = new Assignment();
    CommentAuthor assignee = source.getAssignee();
    Author author = new Author();
    author.id = assignee.getId();
    if (assignee.getDisplayName() != null) {
      author.displayName = assignee.getDisplayName();
    }
    if (assignee.getEmail() != null) {
      author.emailAddress = assignee.getEmail();
    }
    if (assignee.getAvatarUri() != null) {
      Author.Image image = new Author.Image();
      image.url = assignee.getAvatarUri().toString();
      author.image = image;
    }
    assignment.assignee = author;
    return assignment;
  }
}
