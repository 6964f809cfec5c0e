/*
 * Marks an account's sync state as configured in that account's preferences, and writes the flag
 * only the first time. The injected constructor stores four collaborators.
 * ensureSyncStateConfigured reads the flag through the preferences factory and saves through the
 * same factory.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;

import javax.inject.Inject;

public final class AccountSyncStateInitializer {

  public Context context;
  public SyncAccountTracker accountManager;
  public NetworkMonitor feedsStatus;
  public AccountPreferencesFactory syncStateStore;

  @Inject
  AccountSyncStateInitializer(
      Context context, SyncAccountTracker accountManager,
      NetworkMonitor feedsStatus,
      AccountPreferencesFactory syncStateStore) {
    this.context = context;
    this.accountManager = accountManager;
    this.feedsStatus = feedsStatus;
    this.syncStateStore = syncStateStore;
  }

  public void ensureSyncStateConfigured(Account currentAccount) {
    // An account with a null name maps to a null AccountId, and getPreferences receives that null
    // as it is.
    AccountId accountId = currentAccount.name == null
        ? null : new AccountId(currentAccount.name);
    AccountPreferences prefs = syncStateStore.getPreferences(accountId);
    String syncConfiguredPref =
        prefs.getString("account_sync_state_configured", null);
    // A missing value counts as not configured. parseBoolean returns true only for "true" in any
    // letter case, so any other stored text also counts as false and gets overwritten.
    boolean syncConfigured = (syncConfiguredPref != null)
        ? Boolean.parseBoolean(syncConfiguredPref)
        : false;
    if (!syncConfigured) {
      prefs.putString(
          "account_sync_state_configured",
          Boolean.toString(true));
      // The save happens only when the flag changes, so after the first save later calls return
      // without writing.
      syncStateStore.savePreferences(prefs);
    }
  }
}
