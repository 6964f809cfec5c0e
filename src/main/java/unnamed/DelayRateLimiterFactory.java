/*
 * Builds a new DelayRateLimiter on each get call, passing it the clock that the stored provider
 * returns at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class DelayRateLimiterFactory implements Factory<DelayRateLimiter> {
  private Provider<Clock> clockProvider;

  public DelayRateLimiterFactory(
      Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public DelayRateLimiter get() {
    return new DelayRateLimiter(
        clockProvider.get());
  }
}
