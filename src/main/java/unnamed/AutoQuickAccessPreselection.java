/*
 * Value holder for a recent item, read through the RecentItem getters. The fields and getters do
 * not pair up by name: getSubtitle returns mimeType and getExplanation returns teamDriveId. equals
 * and hashCode use all seven fields in the same order, so two items are equal only when every
 * getter agrees. Only teamDriveId may be null without breaking those methods.
 */
package unnamed;

import com.google.android.apps.docs.database.data.RecencyReason;
import com.google.android.apps.docs.entry.Kind;

final class AutoQuickAccessPreselection extends RecentItem {
  private String id;
  private String mimeType;
  private boolean shared;
  private String teamDriveId;
  private RecencyReason recencyReason;
  private Kind kind;
  private String title;

  AutoQuickAccessPreselection(String id,
      String title,
      Kind kind,
      String mimeType,
      boolean shared,
      String teamDriveId,
      RecencyReason recencyReason) {
    this.id = id;
    this.title = title;
    this.kind = kind;
    this.mimeType = mimeType;
    this.shared = shared;
    this.teamDriveId = teamDriveId;
    this.recencyReason = recencyReason;
  }

  @Override
  public final String getItemId() {
    return this.id;
  }

  @Override
  public final String getTitle() {
    return this.title;
  }

  @Override
  public final Kind getKind() {
    return this.kind;
  }

  @Override
  public final String getSubtitle() {
    return this.mimeType;
  }

  @Override
  public final boolean isShared() {
    return this.shared;
  }

  @Override
  public final boolean equals(Object obj) {
    // Matches any RecentItem. It checks id, title, kind, subtitle, shared, explanation and
    // recencyReason in that order and returns false at the first difference.
    if (obj != this) {
      if (obj instanceof RecentItem) {
        RecentItem recentItem = (RecentItem) obj;
        if (!this.id.equals(recentItem.getItemId())) {
          return false;
        }
        if (!this.title.equals(recentItem.getTitle())) {
          return false;
        }
        if (!this.kind.equals(recentItem.getKind())) {
          return false;
        }
        if (!this.mimeType.equals(recentItem.getSubtitle())) {
          return false;
        }
        if (!(this.shared == recentItem.isShared())) {
          return false;
        }
        // teamDriveId is the only field compared in a null-safe way. Here a null matches only a
        // null getExplanation.
        if (this.teamDriveId == null) {
          if (recentItem.getExplanation() != null) {
            return false;
          }
        } else if (!this.teamDriveId.equals(recentItem.getExplanation())) {
          return false;
        }
        if (!this.recencyReason.equals(recentItem.getRecencyReason())) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public final String getExplanation() {
    return this.teamDriveId;
  }

  @Override
  public final RecencyReason getRecencyReason() {
    return this.recencyReason;
  }

  @Override
  public final int hashCode() {
    // Starts with id's hash XOR 1000003. For each later field it multiplies by 1000003 and XORs in
    // that field's hash. shared contributes 1231 for true and 1237 for false, the same values
    // Boolean.hashCode uses, and a null teamDriveId contributes 0.
    return ((((((((((((this.id.hashCode() ^ 1000003) * 1000003) ^ this.title.hashCode()) * 1000003) ^ this.kind.hashCode()) * 1000003) ^ this.mimeType.hashCode()) * 1000003) ^ (this.shared ? 1231 : 1237)) * 1000003) ^ (this.teamDriveId == null ? 0 : this.teamDriveId.hashCode())) * 1000003) ^ this.recencyReason.hashCode();
  }

  @Override
  public final String toString() {
    String str = this.id;
    String str2 = this.title;
    String valueOf = String.valueOf(this.kind);
    String str3 = this.mimeType;
    boolean z = this.shared;
    String str4 = this.teamDriveId;
    String valueOf2 = String.valueOf(this.recencyReason);
    // The fixed text is 93 characters: 27, 8, 7, 11, 9, 14 and 16 for the labels, plus 1 for '}'.
    // 98 adds 5 for 'false', the longer boolean text. Every other part adds its own String.valueOf
    // length.
    return new StringBuilder(String.valueOf(str).length() + 98 + String.valueOf(str2).length() + String.valueOf(valueOf).length() + String.valueOf(str3).length() + String.valueOf(str4).length() + String.valueOf(valueOf2).length()).append("QuickAccessPreselection{id=").append(str).append(", title=").append(str2).append(", kind=").append(valueOf).append(", mimeType=").append(str3).append(", shared=").append(z).append(", teamDriveId=").append(str4).append(", recencyReason=").append(valueOf2).append("}").toString();
  }
}
