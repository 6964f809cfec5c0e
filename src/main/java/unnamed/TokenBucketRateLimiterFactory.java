package unnamed;

import dagger.internal.Factory;

public final class TokenBucketRateLimiterFactory implements Factory<TokenBucketRateLimiter> {
  private Provider2<Clock> clockProvider;
  private Provider2<FlagStore> registryProvider;

  public TokenBucketRateLimiterFactory(
      Provider2<FlagStore> registryProvider,
      Provider2<Clock> clockProvider) {
    this.registryProvider = registryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public TokenBucketRateLimiter get() {
    return new TokenBucketRateLimiter(
        registryProvider.get(),
        clockProvider.get());
  }
}
