/*
 * Turns a selected account name into an AccountId and forwards it to the callback field, with a
 * null name forwarded as null. The callback must be assigned before selection arrives.
 */
package unnamed;

import javax.inject.Inject;

public final class SearchTextListener
    implements AccountSwitcherContract.OnAccountSelectedListener {
  public AccountSelectionView.AccountSelectionListener callback;
  public final Provider<AccountId> accountProvider;
  public final AccountSwitcherContract.AccountSwitcherView searchComponent;
  public final NavigationItemsBuilder searchState;
  public final LifecycleHost searchService;

  @Inject
  public SearchTextListener(
      LifecycleHost searchService,
      Provider<AccountId> accountProvider,
      AccountSwitcherContract.AccountSwitcherView searchComponent,
      NavigationItemsBuilder searchState) {
    this.searchService = searchService;
    this.accountProvider = accountProvider;
    this.searchComponent = searchComponent;
    this.searchState = searchState;
  }

  @Override
  public final void onAccountSelected(String str) {
    // A null callback here throws when the selection is forwarded.
    AccountSelectionView.AccountSelectionListener callback = this.callback;
    AccountId accountId;
    if (str == null) {
      accountId = null;
    } else {
      accountId = new AccountId(str);
    }
    callback.onAccountSelected(accountId);
    return;
  }
}
