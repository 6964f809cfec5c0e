package unnamed;

import dagger.internal.Factory;

/**
 * Builds a controller per request. The enabled and timer providers are passed on unresolved, so
 * the controller reads their current values each time, while the other dependencies are resolved
 * once here.
 */
public final class CarouselControllerFactory implements Factory<CarouselController> {
  private lym<AccountId> accountProvider;

  private lym<Boolean> enabledProvider;

  private lym<CarouselInfoLoader> loaderProvider;

  private lym<InfoLoaderFactory> stateStoreProvider;

  private lym<TokenSource> timerProvider;

  private lym<NavigationPathHolder> dispatcherProvider;

  private lym<ContextEventBus> busProvider;

  private lym<CarouselVisibilityController> criteriaProvider;

  public CarouselControllerFactory(lym<AccountId> accountProvider,
      lym<Boolean> enabledProvider, lym<InfoLoaderFactory> stateStoreProvider,
      lym<CarouselInfoLoader> loaderProvider,  lym<TokenSource> timerProvider,
      lym<NavigationPathHolder> dispatcherProvider, lym<ContextEventBus> busProvider,
      lym<CarouselVisibilityController> criteriaProvider) {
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
    // The argument order differs from the field order; the state store goes third and the loader
    // fourth.
    return new CarouselController(accountProvider.get(), enabledProvider, stateStoreProvider.get(),
        loaderProvider.get(), timerProvider, dispatcherProvider.get(), busProvider.get(),
        criteriaProvider.get());
  }

}
