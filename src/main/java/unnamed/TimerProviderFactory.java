/*
 * Builds the refresh-throttling timer. Each get() resolves a clock, the flag store and the account
 * and passes them to CarouselModule.provideTimer, which reads the refresh-period flag for that
 * account.
 */
package unnamed;

import dagger.internal.Factory;

public final class TimerProviderFactory implements Factory<NonBlockingTokenSource> {
  private Provider<Clock> contextProvider;

  private Provider<FlagStore> refreshConfigProvider;

  private Provider<AccountId> accountProvider;

  public TimerProviderFactory(
      Provider<Clock> contextProvider,
      Provider<FlagStore> refreshConfigProvider,
      Provider<AccountId> accountProvider) {
    this.contextProvider = contextProvider;
    this.refreshConfigProvider = refreshConfigProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public final NonBlockingTokenSource get() {
    // provideTimer returns a new TokenBucket on every call, with the period converted to
    // milliseconds, so a 60-second period becomes 60000.
    return CarouselModule.provideTimer(
        contextProvider.get(), refreshConfigProvider.get(), accountProvider.get());
  }
}
