/*
 * Dagger members injector that fills five fields of an existing DocsGlideModule: the flag store,
 * the disk cache factory and three model-loader factories, each pulled from its own provider.
 * Every call asks each provider again, so whether values are shared depends on those providers.
 */
package unnamed;

import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.net.glide.DocsGlideModule;

import dagger.MembersInjector;

import java.io.InputStream;

public final class DocsGlideModuleMembersInjector
    implements MembersInjector<DocsGlideModule> {
  private Provider<FlagStore> flagStoreProvider;
  private Provider<ThumbnailDiskCache.ThumbnailDiskCacheFactory> diskCacheFactoryProvider;
  private Provider<ModelLoaderFactory<FetchSpec, InputStream>>
      fetchSpecLoaderFactoryProvider;
  private Provider<ModelLoaderFactory<SizedUrlProvider, InputStream>>
      sizedUrlLoaderFactoryProvider;
  private Provider<ModelLoaderFactory<FetchSpecModel, InputStream>>
      fetchSpecModelLoaderFactoryProvider;

  public DocsGlideModuleMembersInjector(
      Provider<FlagStore> flagStoreProvider,
      Provider<ThumbnailDiskCache.ThumbnailDiskCacheFactory> diskCacheFactoryProvider,
      Provider<ModelLoaderFactory<FetchSpec, InputStream>>
          fetchSpecLoaderFactoryProvider,
      Provider<ModelLoaderFactory<SizedUrlProvider, InputStream>>
          sizedUrlLoaderFactoryProvider,
      Provider<ModelLoaderFactory<FetchSpecModel, InputStream>>
          fetchSpecModelLoaderFactoryProvider) {

    this.flagStoreProvider = flagStoreProvider;
    this.diskCacheFactoryProvider = diskCacheFactoryProvider;
    this.fetchSpecLoaderFactoryProvider = fetchSpecLoaderFactoryProvider;
    this.sizedUrlLoaderFactoryProvider = sizedUrlLoaderFactoryProvider;
    this.fetchSpecModelLoaderFactoryProvider = fetchSpecModelLoaderFactoryProvider;
  }

  @Override
  public final void injectMembers(DocsGlideModule instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. If a provider throws, the fields before it are already
    // assigned and the rest keep their old values.
    instance.flagStore = flagStoreProvider.get();
    instance.diskCacheFactory = diskCacheFactoryProvider.get();
    instance.fetchSpecLoaderFactory = fetchSpecLoaderFactoryProvider.get();
    instance.sizedUrlLoaderFactory = sizedUrlLoaderFactoryProvider.get();
    instance.fetchSpecModelLoaderFactory = fetchSpecModelLoaderFactoryProvider.get();
  }
}
