/*
 * Supplies a memoized ThumbnailCache supplier for injection: each get() reads the context and
 * cache name from their providers and wraps a new ThumbnailCacheProvider in Suppliers.memoize.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class CacheModuleFactory implements Factory<Supplier<ThumbnailCache>> {
  private Provider<Context> contextProvider;

  private Provider<String> cacheNameProvider;

  public CacheModuleFactory(ThumbnailCacheModule module, Provider<Context> contextProvider,
      Provider<String> cacheNameProvider) {
    this.contextProvider = contextProvider;
    this.cacheNameProvider = cacheNameProvider;
  }

  @Override
  public Supplier<ThumbnailCache> get() {
    // The providers are read when get() runs, not when the factory is built, so each call gets a
    // fresh supplier with the current values.
    Supplier<ThumbnailCache> supplier =
        Suppliers.memoize(new ThumbnailCacheProvider(contextProvider.get(), cacheNameProvider.get()));
    if (supplier == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return supplier;
  }

}
