/*
 * Builds a new CarouselController on each get(). Account, fetcher, loader, path holder, bus and
 * visibility controller are resolved right away. The enabled flag and the refresh timer go in as
 * providers, because the controller calls get() on them again at each resume or readiness check.
 */
package unnamed;

import dagger.internal.Factory;

public final class CarouselControllerFactory implements Factory<CarouselController> {
  private Provider<AccountId> accountProvider;

  private Provider<Boolean> enabledProvider;

  private Provider<CarouselInfoLoader> loaderProvider;

  private Provider<QuickAccessFetcher> stateStoreProvider;

  private Provider<NonBlockingTokenSource> timerProvider;

  private Provider<NavigationPathHolder> dispatcherProvider;

  private Provider<ContextEventBus> busProvider;

  private Provider<CarouselVisibilityController> criteriaProvider;

  /**
   * The fetcher provider comes before the loader provider here, matching the order in which get()
   * passes their values to CarouselController's constructor.
   */
  public CarouselControllerFactory(Provider<AccountId> accountProvider,
      Provider<Boolean> enabledProvider, Provider<QuickAccessFetcher> stateStoreProvider,
      Provider<CarouselInfoLoader> loaderProvider,  Provider<NonBlockingTokenSource> timerProvider,
      Provider<NavigationPathHolder> dispatcherProvider, Provider<ContextEventBus> busProvider,
      Provider<CarouselVisibilityController> criteriaProvider) {
    this.accountProvider = accountProvider;
    this.enabledProvider = enabledProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.loaderProvider = loaderProvider;
    this.timerProvider = timerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.busProvider = busProvider;
    this.criteriaProvider = criteriaProvider;
  }

  @Override
  public final CarouselController get() {
    // enabledProvider and timerProvider stay unresolved so the controller reads the flag and
    // fetches the timer anew each time it checks.
    return new CarouselController(accountProvider.get(), enabledProvider, stateStoreProvider.get(),
        loaderProvider.get(), timerProvider, dispatcherProvider.get(), busProvider.get(),
        criteriaProvider.get());
  }

}
