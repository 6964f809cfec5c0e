package unnamed;

import android.accounts.Account;

/**
 * Told when an account is picked in the action bar's account list; passes a change of account on
 * to the selection listener.
 */
final class AccountNavigationListener implements ActionBar.OnNavigationListener {
  private final ActionBarController controller;
  private final Account[] accounts;
  private final AccountSelectionView.AccountSelectionListener callback;

  AccountNavigationListener(ActionBarController controller, Account[] accounts,
      AccountSelectionView.AccountSelectionListener callback) {
    this.controller = controller;
    this.accounts = accounts;
    this.callback = callback;
  }

  @Override
  public boolean onNavigationItemSelected(int itemPosition, long itemId) {
    AccountId selected = new AccountId(accounts[itemPosition].name);
    // Choosing the account already shown is not a switch.
    if (!selected.equals(controller.getAccount())) {
      callback.onAccountSelected(selected);
    }
    return true;
  }
}
