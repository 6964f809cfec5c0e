package unnamed;

import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

/**
 * Concrete subtype of SyncException2 with no added state or behaviour.
 */
public final class DefaultDocListSyncer extends SyncException2 {
  public DefaultDocListSyncer(String message, int errorCode, ContentSyncDetailStatus status) {
    super(message, errorCode, status);
  }
}
