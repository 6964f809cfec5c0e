/*
 * Dagger factory that builds a new ImageCache on each get call, taking a fresh value from each of
 * its four providers in constructor order.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;

public final class ImageCacheFactory
  implements Factory {

  public ImageCacheFactory(
      Provider<NetworkPolicy.PresenterFactoryBuilder> fetcherProvider,
      Provider<Application> applicationProvider,
      Provider<FlagStore> settingsProvider,
      Provider<MemoryTrimmer> cacheRegistryProvider) {
    this.fetcherProvider = fetcherProvider;
    this.applicationProvider = applicationProvider;
    this.settingsProvider = settingsProvider;
    this.cacheRegistryProvider = cacheRegistryProvider;
  }

  @Override
  public Object get() {
    // Each call constructs another cache, and that cache registers itself with the MemoryTrimmer
    // it receives.
    return new ImageCache(fetcherProvider.get(), applicationProvider.get(), settingsProvider.get(),
        cacheRegistryProvider.get());
  }

  private Provider<NetworkPolicy.PresenterFactoryBuilder> fetcherProvider;
  private Provider<Application> applicationProvider;
  private Provider<FlagStore> settingsProvider;
  private Provider<MemoryTrimmer> cacheRegistryProvider;

}
