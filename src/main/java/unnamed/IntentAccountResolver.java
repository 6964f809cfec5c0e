/*
 * Turns an intent's accountName extra into an AccountId. When the extra is absent, it falls back
 * to the tracker's default account.
 */
package unnamed;

import android.content.Intent;

import java.util.NoSuchElementException;

import javax.inject.Inject;

/**
 * Contains helpers for extracting the AccountId from a start intent
 */
public final class IntentAccountResolver {

  private SyncAccountTracker defaultAccount;

  @Inject
  public IntentAccountResolver(SyncAccountTracker defaultAccount) {
    this.defaultAccount = defaultAccount;
  }

  /**
   * The byte argument is ignored; this constructor only delegates to the injected one.
   */
  public IntentAccountResolver(SyncAccountTracker defaultAccount, byte ignored) {
    this(defaultAccount);
  }

  public AccountId getAccountFromIntent(Intent intent) {
    AccountId result = null;

    String accountName =  intent.getStringExtra("accountName");
    if (accountName != null) {
      result = new AccountId(accountName);
    }

    // Reached when the extra is missing. For example, an intent without accountName yields the
    // default account's id, or null.
    if (result == null) {
      result = defaultAccountFromTracker();
    }

    return result;
  }

  private AccountId defaultAccountFromTracker() {
    AccountId result = null;
    try {
      // A NoSuchElementException from the tracker is caught below, so the method then returns
      // null.
      String defaultAccountName = defaultAccount.getDefaultAccount().name;
      if (defaultAccountName != null) {
        result = new AccountId(defaultAccountName);
      }
    } catch (NoSuchElementException e) {
      // do nothing to keep the default value in this case
    }

    return result;
  }
}
