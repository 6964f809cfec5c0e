/*
 * Dagger factory that reads a Context, a FlagStore and a NetworkMonitor from its providers on each
 * get. It hands them to DocsGlideDaggerModule.provideDiskCacheFactory, which sizes the thumbnail
 * disk cache. A null result is turned into a NullPointerException rather than returned.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class DiskCacheFactoryProvider_Factory
    implements Factory<ThumbnailDiskCache.ThumbnailDiskCacheFactory> {
  private Provider<Context> contextProvider;
  private Provider<FlagStore> flagStoreProvider;
  private Provider<NetworkMonitor> networkMonitorProvider;

  public DiskCacheFactoryProvider_Factory(Provider<Context> contextProvider,
      Provider<FlagStore> flagStoreProvider,
      Provider<NetworkMonitor> networkMonitorProvider) {

    this.contextProvider = contextProvider;
    this.flagStoreProvider = flagStoreProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public final ThumbnailDiskCache.ThumbnailDiskCacheFactory get() {
    // The argument order must match the module method: context, then flag store, then network
    // monitor.
    ThumbnailDiskCache.ThumbnailDiskCacheFactory diskCacheFactory =
        DocsGlideDaggerModule.provideDiskCacheFactory(
            contextProvider.get(),
            flagStoreProvider.get(),
            networkMonitorProvider.get());
    if (diskCacheFactory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return diskCacheFactory;
  }
}
