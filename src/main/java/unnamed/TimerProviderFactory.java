package unnamed;

import dagger.internal.Factory;

public final class TimerProviderFactory implements Factory<TokenSource> {
  private lym<Clock> contextProvider;

  private lym<FlagStore> refreshConfigProvider;

  private lym<AccountId> accountProvider;

  public TimerProviderFactory(
      lym<Clock> contextProvider,
      lym<FlagStore> refreshConfigProvider,
      lym<AccountId> accountProvider) {
    this.contextProvider = contextProvider;
    this.refreshConfigProvider = refreshConfigProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public final TokenSource get() {
    // Builds a new timer each call; the per-activity caching is done by ActivityTimerFactory.
    return CarouselModule.provideTimer(
        contextProvider.get(), refreshConfigProvider.get(), accountProvider.get());
  }
}
