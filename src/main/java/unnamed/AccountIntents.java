package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Account helpers for intents: the extra that carries the account to the started screen, and
 * the accounts of the device that a screen can fall back to.
 */
public final class AccountIntents {
  /** The extra read by the started screens, holding the account name. */
  public static final String EXTRA_ACCOUNT = "currentAccountId";
  private static final String ACCOUNT_TYPE = "com.google";

  private AccountIntents() {
  }

  /**
   * Puts the account into the intent's extras; a null account puts a null name.
   */
  public static Intent putAccount(Intent intent, AccountId accountId) {
    return intent.putExtra(EXTRA_ACCOUNT, accountId == null ? null : accountId.name);
  }

  /**
   * Returns the accounts of the device in the account manager's order.
   */
  public static List<AccountId> getAccounts(Context context) {
    Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
    List<AccountId> ids = new ArrayList<>(accounts.length);
    for (Account account : accounts) {
      ids.add(new AccountId(account.name));
    }
    return ids;
  }

  /**
   * Returns the index of the account in {@code accounts}, or -1 if it is not there or null.
   */
  public static int indexOf(Account[] accounts, AccountId accountId) {
    for (int i = 0; accountId != null && i < accounts.length; i++) {
      if (accountId.name.equals(accounts[i].name)) {
        return i;
      }
    }
    return -1;
  }
}
