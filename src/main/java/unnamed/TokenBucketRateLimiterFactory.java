/*
 * Creates a new TokenBucketRateLimiter on each get call from the flag store and clock providers;
 * each instance adds itself to the store's listeners in its constructor, so every call registers
 * one more listener.
 */
package unnamed;

import dagger.internal.Factory;

public final class TokenBucketRateLimiterFactory implements Factory<TokenBucketRateLimiter> {
  private Provider<Clock> clockProvider;
  private Provider<FlagStore> registryProvider;

  public TokenBucketRateLimiterFactory(
      Provider<FlagStore> registryProvider,
      Provider<Clock> clockProvider) {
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
