/*
 * Value holder for a suggestion item with no setters: the constructor stores three strings and the
 * getters hand them back, with getTitle returning teamDriveId and getSubtitle returning
 * explanationMessage. equals, hashCode and toString all use the same three fields, and teamDriveId
 * is the only one handled when null.
 */
package unnamed;

final class AutoQuickAccessDocument extends SuggestionItem {
  private String explanationMessage;
  private String id;
  private String teamDriveId;

  AutoQuickAccessDocument(String id, String teamDriveId, String explanationMessage) {
    this.id = id;
    this.teamDriveId = teamDriveId;
    this.explanationMessage = explanationMessage;
  }

  @Override
  public final String getId() {
    return this.id;
  }

  @Override
  public final String getTitle() {
    return this.teamDriveId;
  }

  @Override
  public final String getSubtitle() {
    return this.explanationMessage;
  }

  @Override
  public final boolean equals(Object obj) {
    // Identity returns true at once. Otherwise any SuggestionItem, not just this class, is equal
    // when its getId, getTitle and getSubtitle match the three fields.
    if (obj != this) {
      if (obj instanceof SuggestionItem) {
        SuggestionItem suggestionItem = (SuggestionItem) obj;
        if (!this.id.equals(suggestionItem.getId())) {
          return false;
        }
        // A null teamDriveId matches only a null title. id and explanationMessage are dereferenced
        // directly, so they must be non-null for equals and hashCode to work.
        if (this.teamDriveId == null) {
          if (suggestionItem.getTitle() != null) {
            return false;
          }
        } else if (!this.teamDriveId.equals(suggestionItem.getTitle())) {
          return false;
        }
        if (!this.explanationMessage.equals(suggestionItem.getSubtitle())) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in equals order: id's hash XOR 1000003, times 1000003, XOR teamDriveId's
    // hash (0 when null), times 1000003, XOR explanationMessage's hash.
    return ((((((this.id.hashCode() ^ 1000003) * 1000003) ^ (this.teamDriveId == null ? 0 : this.teamDriveId.hashCode())) * 1000003) ^ this.explanationMessage.hashCode()));
  }

  @Override
  public final String toString() {
    String str = this.id;
    String str2 = this.teamDriveId;
    String str3 = this.explanationMessage;
    // 59 is the fixed text: 23 for 'QuickAccessDocument{id=', 14 for ', teamDriveId=', 21 for ',
    // explanationMessage=' and 1 for '}'. A null field prints as the four characters 'null'.
    return new StringBuilder(String.valueOf(str).length() + 59 + String.valueOf(str2).length() + String.valueOf(str3).length()).append("QuickAccessDocument{id=").append(str).append(", teamDriveId=").append(str2).append(", explanationMessage=").append(str3).append("}").toString();
  }
}
