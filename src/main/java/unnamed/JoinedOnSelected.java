package unnamed;

import com.google.android.libraries.docs.navigation.NavigationView;

/**
 * The account switcher's selection, as the navigation view hands it on: the drawer is closed
 * first, then the navigation view's listener is told of the account.
 */
final class JoinedOnSelected implements AccountSwitcherContract.OnAccountSelectedListener {
  private final NavigationView navigationView;

  JoinedOnSelected(NavigationView navigationView) {
    this.navigationView = navigationView;
  }

  @Override
  public void onAccountSelected(final String accountId) {
    navigationView.closeDrawer(new Runnable() {
      @Override
      public void run() {
        navigationView.listener.onAccountSelected(accountId);
      }
    });
  }
}
