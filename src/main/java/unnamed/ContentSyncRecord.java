/*
 * Value record for one synced entry: a required id and title, a nullable token, a pending flag,
 * and four id lists that start empty and are filled through the public fields. Equality and
 * hashing cover every field, while the string form shows only title and id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ContentSyncRecord {

  public final String entryId;

  public final String title;

  private String token;

  private boolean pending;

  public final List<String> addedIds;

  public final List<String> removedIds;

  public final List<String> updatedIds;

  public final List<String> conflictIds;

  /**
   * Rejects a null entryId or title with NullPointerException; token may be null.
   */
  public ContentSyncRecord(String entryId, String title,
      String token, boolean pending) {
    if (entryId == null) {
      throw new NullPointerException();
    }
    this.entryId = entryId;
    if (title == null) {
      throw new NullPointerException();
    }
    this.title = title;
    this.token = token;
    this.pending = pending;
    this.addedIds = new ArrayList<String>();
    this.removedIds = new ArrayList<String>();
    this.updatedIds = new ArrayList<String>();
    this.conflictIds = new ArrayList<String>();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ContentSyncRecord)) {
      return false;
    }
    ContentSyncRecord other = (ContentSyncRecord) obj;
    // The token test is null-safe: two null tokens match, but a null token against a non-null one
    // does not.
    return entryId.equals(other.entryId)
        && entryId.equals(other.entryId)
        && title.equals(other.title)
        && (token != null &&
          token.equals(other.token)
          || token == other.token)
        && pending == other.pending
        && addedIds.equals(other.addedIds)
        && removedIds.equals(other.removedIds)
        && updatedIds.equals(other.updatedIds)
        && conflictIds.equals(other.conflictIds);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares; because the lists are mutable, editing them
    // changes the hash.
    return Arrays.hashCode(new Object[]{ entryId, title, token, pending,
      addedIds, removedIds, updatedIds, conflictIds });
  }

  @Override
  public String toString() {
    // A record titled Report with id abc prints as Report [id=abc].
    return String.format("%s [id=%s]", title, entryId);
  }

}
