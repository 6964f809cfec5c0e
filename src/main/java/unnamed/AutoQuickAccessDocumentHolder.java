/*
 * Pairs a list of suggestion items with the server info that came with them, exposed through
 * NextDocListApi.QuickAccessDocumentHolder. equals and hashCode cover both fields, and neither
 * field is null-checked, so both must be non-null for those methods to work.
 */
package unnamed;

import com.google.android.apps.docs.driveintelligence.quickaccess.fetching.NextDocListApi;

final class AutoQuickAccessDocumentHolder extends NextDocListApi.QuickAccessDocumentHolder {
  private ImmutableList<SuggestionItem> documents;
  private QuickAccessServerInfo serverInfo;

  AutoQuickAccessDocumentHolder(ImmutableList<SuggestionItem> documents, QuickAccessServerInfo serverInfo) {
    this.documents = documents;
    this.serverInfo = serverInfo;
  }

  @Override
  public final ImmutableList<SuggestionItem> getDocuments() {
    return this.documents;
  }

  @Override
  public final QuickAccessServerInfo getServerInfo() {
    return this.serverInfo;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj != this) {
      // Compares against the abstract holder type, so any implementation with equal documents and
      // server info counts as equal.
      if (obj instanceof NextDocListApi.QuickAccessDocumentHolder) {
        NextDocListApi.QuickAccessDocumentHolder holder = (NextDocListApi.QuickAccessDocumentHolder) obj;
        if (!this.documents.equals(holder.getDocuments())) {
          return false;
        }
        if (!this.serverInfo.equals(holder.getServerInfo())) {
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
    return ((((this.documents.hashCode() ^ 1000003) * 1000003) ^ this.serverInfo.hashCode()));
  }

  @Override
  public final String toString() {
    String valueOf = String.valueOf(this.documents);
    String valueOf2 = String.valueOf(this.serverInfo);
    // 50 is the fixed text: 36 for 'QuickAccessDocumentHolder{documents=', 13 for ', serverInfo='
    // and 1 for the closing brace.
    return new StringBuilder(String.valueOf(valueOf).length() + 50 + String.valueOf(valueOf2).length()).append("QuickAccessDocumentHolder{documents=").append(valueOf).append(", serverInfo=").append(valueOf2).append("}").toString();
  }
}
