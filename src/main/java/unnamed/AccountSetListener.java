package unnamed;

import java.util.Set;

/**
 * Notified with the added and removed account sets when accounts change.
 */
public interface AccountSetListener {

  /**
   * Called when the set of accounts changes.
   */
  void onAccountsChanged(Set<AccountId> added, Set<AccountId> removed);
}
