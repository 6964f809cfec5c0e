/*
 * Dagger factory that delegates to CacheModule.provideCacheTtl with the current FlagStore. It
 * rejects a null result with NullPointerException because the provides method is not nullable.
 */
package unnamed;

import dagger.internal.Factory;

public final class CacheTtlFactory implements Factory {
  private Provider<FlagStore> config;

  public CacheTtlFactory(Provider<FlagStore> config) {
    this.config = config;
  }

  @Override
  public final Object get() {
    Duration timeout = CacheModule.provideCacheTtl(this.config.get());
    if (timeout == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return timeout;
  }
}
