/*
 * Dagger factory that builds a new ThumbnailCacheService on each get, from a Context, an
 * ImageLoader and a disk cache factory read from its providers. The constructor rejects null for
 * any of them.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ThumbnailCacheService_Factory implements Factory<ThumbnailCacheService> {
  private Provider<Context> contextProvider;
  private Provider<ImageLoader> fetcherProvider;
  private Provider<ThumbnailDiskCache.ThumbnailDiskCacheFactory> diskCacheFactoryProvider;

  public ThumbnailCacheService_Factory(Provider<Context> contextProvider,
      Provider<ImageLoader> fetcherProvider,
      Provider<ThumbnailDiskCache.ThumbnailDiskCacheFactory> diskCacheFactoryProvider) {

    this.contextProvider = contextProvider;
    this.fetcherProvider = fetcherProvider;
    this.diskCacheFactoryProvider = diskCacheFactoryProvider;
  }

  @Override
  public final ThumbnailCacheService get() {
    return new ThumbnailCacheService(
        contextProvider.get(),
        fetcherProvider.get(),
        diskCacheFactoryProvider.get());
  }
}
