/*
 * Static Dagger provider methods, all marked @Singleton, that assemble the image-loading stack.
 * They provide model-loader factories for FetchSpec, FetchSpecModel and SizedUrlProvider models, a
 * shared LoaderPair of call factory and HTTP callback, the thumbnail disk cache factory, two
 * expiring key sets and the layered ImageLoader. The loader factories all receive the same
 * LoaderPair, so they share one network client.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.libraries.docs.device.Connectivity;
import unnamed.CacheBuilder;

import dagger.Provides;

import java.io.InputStream;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

public final class DocsGlideDaggerModule {

  private static double DEFAULT_DISK_CACHE_FRACTION = 0.5;

  /**
   * Reader for the glideDiskCacheFraction flag, defaulting to DEFAULT_DISK_CACHE_FRACTION (0.5).
   */
  private static Flags.FlagReader<Double> diskCacheFraction =
      Flags.doubleFlag("glideDiskCacheFraction", DEFAULT_DISK_CACHE_FRACTION).asReader();

  @Provides
  @Singleton
  static ModelLoaderFactory<FetchSpec, InputStream> provideFetchSpecLoaderFactory(
      AuthHeaderHelper authHeaderHelper, FifeUrlBuilder urlBuilder,
      ContactInfoProvider avatarCache,
      LoaderPair<InputStream, GlideUrl> modelLoader,
      ContextHolder requestQueue, Context context) {
    // The one Holder built here goes to both the thumbnail and the URI sub-factories inside
    // FetchSpecLoaderFactory.
    return new FetchSpecLoader.FetchSpecLoaderFactory(new AuthHeaderProvider.Holder(authHeaderHelper), urlBuilder,
        avatarCache, modelLoader, requestQueue, context);
  }

  @Provides
  @Singleton
  static ModelLoaderFactory<FetchSpecModel, InputStream> provideThumbnailLoaderFactory(
      AuthHeaderHelper authHeaderHelper, FifeUrlBuilder urlBuilder,
      LoaderPair<InputStream, GlideUrl> dataFetcherFactory) {
    return new FetchSpecModelLoader.FetchSpecModelLoaderFactory(new AuthHeaderProvider.Holder(authHeaderHelper),
        urlBuilder, dataFetcherFactory);
  }

  @Provides
  @Singleton
  static ModelLoaderFactory<SizedUrlProvider, InputStream> provideUriLoaderFactory(
      LoaderPair<InputStream, GlideUrl> modelLoader) {
    return new UrlStringLoader.UrlStringLoaderFactory(modelLoader);
  }

  @Provides
  @Singleton
  static ThumbnailDiskCache.ThumbnailDiskCacheFactory provideDiskCacheFactory(final Context context,
                                                           final FlagStore flagStore,
                                                           final NetworkMonitor networkMonitor) {
    // Half the reported capacity in bytes, computed in long. For example, 64 MB gives 1048576 * 64
    // / 2 = 33554432 bytes.
    long sizeInBytes = 1048576L * networkMonitor.getCapacity().megabytes / 2L;
    // The flag fraction scales that half. With the default 0.5, the example gives 16777216 bytes,
    // a quarter of capacity, and the cast drops any fractional byte.
    double fraction = diskCacheFraction.read(flagStore).doubleValue();
    long cacheSize = (long) (fraction * sizeInBytes);
    return new ThumbnailDiskCache.ThumbnailDiskCacheFactory(
        context, cacheSize);
  }

  @Provides
  @Singleton
  static Set<Object> provideCacheSet() {
    // A set view of a cache map with 30-minute expire-after-write and a maximum size of 50, so
    // membership is bounded in both time and count.
    return Collections.newSetFromMap(
        CacheBuilder.newBuilder()
            .expireAfterWrite(30L, TimeUnit.MINUTES)
            .maximumSize(50L)
            .<Object, Boolean>build()
            .asMap());
  }

  @Provides
  @Singleton
  static LoaderPair<InputStream, GlideUrl> provideModelLoader(CallFactory.Builder loaderFactory,
                                                              HttpExecutorDataFetcher.Callback httpFactory) {
    return new LoaderPair<>(loaderFactory.build(), httpFactory);
  }

  @Provides
  @Singleton
  static FilteredImageLoader.ConnectivityHolder provideConnectivityPolicy(final Connectivity connectivity) {
    return new FilteredImageLoader.ConnectivityHolder(connectivity);
  }

  @Provides
  @Singleton
  static ImageLoader provideNetworkFetcher(FilteredImageLoader.ConnectivityHolder connectivityPolicy,
                                           Set<Object> cacheKeys,
                                           @Named("fallbackCacheKeys") Set<Object> fallbackCacheKeys) {
    // Layers from the inside out: GlideImageLoader, then FilteredImageLoader with the connectivity
    // policy and the primary key set, then ImageLoaderWrapper, then FilteringImageLoader with the
    // fallback key set. The two sets are separate bindings, and the @Named qualifier picks the
    // fallback one.
    return new FilteringImageLoader(
        new ImageLoaderWrapper(new FilteredImageLoader(new GlideImageLoader(), connectivityPolicy, cacheKeys)),
        fallbackCacheKeys);
  }

  @Provides
  @Singleton
  static HttpExecutorDataFetcher.Callback provideHttpFetcherFactory(final Context context) {
    // The decoder itself serves as the HTTP callback placed in the LoaderPair.
    WebpStreamDecoder httpExecutorFetcherFactory =
        new WebpStreamDecoder(context, new WebpStreamDecoder.Options());
    return httpExecutorFetcherFactory;
  }

  @Provides
  @Singleton
  @Named("fallbackCacheKeys")
  static Set<Object> provideFallbackCacheSet() {
    // Same limits as provideCacheSet, but a separate set bound under the fallbackCacheKeys name.
    return Collections.newSetFromMap(
        CacheBuilder.newBuilder()
            .expireAfterWrite(30L, TimeUnit.MINUTES)
            .maximumSize(50L)
            .<Object, Boolean>build()
            .asMap());
  }
}
