package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

/**
 * Concrete subtype of ContentSyncException with no added state or behaviour.
 */
public final class DefaultDocListSyncer extends ContentSyncException {
  public DefaultDocListSyncer(String message, int errorCode, ContentSyncDetailStatus status) {
    super(message, errorCode, status);
  }
}
