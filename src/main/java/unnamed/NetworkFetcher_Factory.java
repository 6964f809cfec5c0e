/*
 * Dagger factory for the ImageLoader. It passes the connectivity holder, the primary key set and
 * the fallback key set, in that order, to DocsGlideDaggerModule.provideNetworkFetcher. Both sets
 * have the same type, so swapping their providers would silently swap their roles.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

public final class NetworkFetcher_Factory implements Factory<ImageLoader> {
  private Provider<FilteredImageLoader.ConnectivityHolder> policyProvider;
  private Provider<Set<Object>> cacheKeysProvider;
  private Provider<Set<Object>> fallbackCacheKeysProvider;

  public NetworkFetcher_Factory(Provider<FilteredImageLoader.ConnectivityHolder> policyProvider,
      Provider<Set<Object>> cacheKeysProvider,
      Provider<Set<Object>> fallbackCacheKeysProvider) {

    this.policyProvider = policyProvider;
    this.cacheKeysProvider = cacheKeysProvider;
    this.fallbackCacheKeysProvider = fallbackCacheKeysProvider;
  }

  @Override
  public final ImageLoader get() {
    return DocsGlideDaggerModule.provideNetworkFetcher(
        policyProvider.get(),
        cacheKeysProvider.get(),
        fallbackCacheKeysProvider.get());
  }
}
