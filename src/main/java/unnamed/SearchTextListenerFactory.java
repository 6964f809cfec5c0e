/*
 * A Dagger factory creating a new SearchTextListener per get(). Three dependencies are resolved at
 * creation, but the AccountId provider itself is passed, so the listener reads the account id only
 * when it calls it.
 */
package unnamed;

import dagger.internal.Factory;

public final class SearchTextListenerFactory
    implements Factory<SearchTextListener> {

  public SearchTextListenerFactory(
      Provider<LifecycleHost> searchServiceProvider,
      Provider<AccountId> accountProvider,
      Provider<AccountSwitcherContract.AccountSwitcherView> searchComponentProvider,
      Provider<NavigationItemsBuilder> searchStateProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.accountProvider = accountProvider;
    this.searchComponentProvider = searchComponentProvider;
    this.searchStateProvider = searchStateProvider;
  }
  private Provider<LifecycleHost> searchServiceProvider;
  private Provider<AccountId> accountProvider;
  private Provider<AccountSwitcherContract.AccountSwitcherView> searchComponentProvider;
  private Provider<NavigationItemsBuilder> searchStateProvider;

  @Override
  public final SearchTextListener get() {
    return new SearchTextListener(searchServiceProvider.get(), accountProvider, searchComponentProvider.get(), searchStateProvider.get());
  }
}
