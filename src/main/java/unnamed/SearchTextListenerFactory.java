package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory for SearchTextListener.
 */
public final class SearchTextListenerFactory
    implements Factory<SearchTextListener> {

  public SearchTextListenerFactory(
      Provider2<LifecycleHost> searchServiceProvider,
      Provider2<AccountId> accountProvider,
      Provider2<AccountSelectionView.AccountSwitcherView> searchComponentProvider,
      Provider2<NavigationItemsBuilder> searchStateProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.accountProvider = accountProvider;
    this.searchComponentProvider = searchComponentProvider;
    this.searchStateProvider = searchStateProvider;
  }
  private Provider2<LifecycleHost> searchServiceProvider;
  private Provider2<AccountId> accountProvider;
  private Provider2<AccountSelectionView.AccountSwitcherView> searchComponentProvider;
  private Provider2<NavigationItemsBuilder> searchStateProvider;

  @Override
  public final SearchTextListener get() {
    // The account provider itself is passed on unresolved, so the listener resolves the AccountId
    // when it needs it; the other dependencies are resolved now.
    return new SearchTextListener(searchServiceProvider.get(), accountProvider, searchComponentProvider.get(), searchStateProvider.get());
  }
}
