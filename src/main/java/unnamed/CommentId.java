/*
 * Identifies a discussion or reply by an id, a client id or both, plus whether it names a
 * discussion. Equality matches on either id, so CommentId(null, "c1", true) equals CommentId("s1",
 * "c1", true), while a reply id never equals a discussion id.
 */
package unnamed;

public final class CommentId implements CommentIdentity {
  private String id;
  private String clientId;
  private boolean discussion;

  /**
   * At least one of id and clientId must be non-null, else IllegalArgumentException; the other may
   * stay null.
   */
  public CommentId(String id, String clientId, boolean discussion) {
    boolean hasId;
    if (id != null) {
      hasId = true;
    } else {
      hasId = clientId != null;
    }
    String message = String.valueOf("must provide at least one id");
    if (!hasId) {
      throw new IllegalArgumentException(message);
    }
    this.id = id;
    this.clientId = clientId;
    this.discussion = discussion;
  }

  @Override
  public final String getId() {
    return this.id;
  }

  @Override
  public final String getClientId() {
    return this.clientId;
  }

  @Override
  public final boolean isDiscussion() {
    return this.discussion;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CommentId)) {
      return false;
    }
    CommentId commentId = (CommentId) obj;
    if (this.discussion != commentId.discussion) {
      return false;
    }
    // Kinds must match first. Then equal non-null client ids suffice, and failing that equal
    // non-null ids do.
    if (this.clientId == null || !this.clientId.equals(commentId.clientId)) {
      return this.id != null && this.id.equals(commentId.id);
    }
    return true;
  }

  public final int hashCode() {
    // Ids compare equal when either the client id or the server id matches, so only the kind can
    // contribute to the hash without splitting equal ids.
    return Boolean.valueOf(this.discussion).hashCode();
  }

  public final String toString() {
    return String.format(
        "%s (%s, %s)", this.discussion ? "Discussion" : "Reply", this.id, this.clientId);
  }
}
