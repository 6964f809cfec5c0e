/*
 * Holds a comment author's display name, avatar URL string, id, email and anonymous flag, all set
 * once through the constructor. Builder's Author-based constructor copies those values from a
 * Discussions API author. When that author is null, it leaves every value null and marks the
 * author anonymous.
 */
package unnamed;

import com.google.api.services.discussions.model.Author;

import java.net.URI;

/**
 * Implementation of {@link CommentAuthor} that can be built from an {@link Author}.
 */
public final class DiscussionAuthor implements CommentAuthor {

  /**
   * Collects values in public fields that callers may change before build; the no-argument
   * constructor starts anonymous with every string null.
   */
  public static final class Builder {
    public boolean anonymous = true;
    public String displayName;
    public String profileUrl;
    public String userId;
    public String email;

    public Builder() {
    }

    public Builder(Author author) {
      anonymous = author == null;
      displayName = anonymous ? null : author.displayName;
      userId = anonymous ? null : author.id;
      email = anonymous ? null : author.emailAddress;
      // A missing image or image URL yields a null profileUrl instead of throwing.
      profileUrl = (anonymous || author.image == null
          || author.image.url == null) ? null : author.image.url;
    }

    public DiscussionAuthor build() {
      return new DiscussionAuthor(displayName, profileUrl, userId, anonymous,
          email);
    }
  }

  private String displayName;
  private String profileUrl;
  private String userId;
  private boolean anonymous;
  private String email;

  public DiscussionAuthor(String displayName, String profileUrl,
      String userId, boolean anonymous, String email) {
    this.displayName = displayName;
    this.profileUrl = profileUrl;
    this.userId = userId;
    this.anonymous = anonymous;
    this.email = email;
  }

  @Override
  public final String getDisplayName() {
    return displayName;
  }

  @Override
  public final URI getAvatarUri() {
    // The URL is parsed on every call, and a malformed URL string makes URI.create throw
    // IllegalArgumentException.
    return profileUrl == null ? null : URI.create(profileUrl);
  }

  @Override
  public final String getId() {
    return userId;
  }

  @Override
  public final boolean isValid() {
    return anonymous;
  }

  @Override
  public final String getEmail() {
    return email;
  }

  @Override
  public final String toString() {
    // Example: a non-anonymous author with displayName D and nothing else set prints "D", "null",
    // null, null.
    return String.format("%s\"%s\", \"%s\", %s, %s", anonymous ? "anonymous "
        : "", displayName, profileUrl, userId, email);
  }
}
