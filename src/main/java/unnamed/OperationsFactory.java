/*
 * Dagger factory that builds a new EntryRegistry on every get call. It resolves its three
 * providers at that moment, in parameter order, and passes their values, so the registry receives
 * instances rather than providers.
 */
package unnamed;

import dagger.internal.Factory;

public final class OperationsFactory implements Factory {
  private Provider<EntryRegistry.StarredConfig> starredConfigProvider;
  private Provider<BannerPresenter> bannerPresenterProvider;
  private Provider<Account2> account2Provider;

  public OperationsFactory(
      Provider<EntryRegistry.StarredConfig> starredConfigProvider,
      Provider<BannerPresenter> bannerPresenterProvider,
      Provider<Account2> account2Provider) {
    this.starredConfigProvider = starredConfigProvider;
    this.bannerPresenterProvider = bannerPresenterProvider;
    this.account2Provider = account2Provider;
  }

  @Override
  public final Object get() {
    return new EntryRegistry(
        starredConfigProvider.get(),
        bannerPresenterProvider.get(),
        account2Provider.get());
  }
}
