package unnamed;

import dagger.internal.Factory;

public final class DelayRateLimiterFactory implements Factory<DelayRateLimiter> {
  private Provider2<Clock> clockProvider;

  public DelayRateLimiterFactory(
      Provider2<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public DelayRateLimiter get() {
    return new DelayRateLimiter(
        clockProvider.get());
  }
}
