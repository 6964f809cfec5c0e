package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a ThumbnailCacheService from three providers; a null from any of them fails in the
 * constructor's checks.
 */
public final class ThumbnailCacheService_Factory implements Factory<ThumbnailCacheService> {
  private Provider2<Context> contextProvider;
  private Provider2<ImageLoader> fetcherProvider;
  private Provider2<ThumbnailDiskCache.ThumbnailDiskCacheFactory> diskCacheFactoryProvider;

  public ThumbnailCacheService_Factory(Provider2<Context> contextProvider,
      Provider2<ImageLoader> fetcherProvider,
      Provider2<ThumbnailDiskCache.ThumbnailDiskCacheFactory> diskCacheFactoryProvider) {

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
