/*
 * Author details of a comment: name, avatar, id, email and validity.
 */
package unnamed;

import java.net.URI;

public interface CommentAuthor {
  String getDisplayName();

  URI getAvatarUri();

  String getId();

  boolean isValid();

  String getEmail();
}
