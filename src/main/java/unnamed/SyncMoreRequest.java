package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

/**
 * A request for sync more.
 *
 */
public interface SyncMoreRequest {

  /**
   * @return The account.
   */
  AccountId getAccount();

  /**
   * @return The path element being synced.
   */
  NavigationPathElement getPathElement();

  /**
   * @return Is the folder syncable.
   */
  boolean isFolderSyncable();

  /**
   * @return The SyncMore.
   */
  CachingSyncMore getSyncMore();
}
