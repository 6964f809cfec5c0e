package unnamed;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.libraries.docs.images.data.RawPixelData;
import unnamed.CacheBuilder;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Builds a new thumbnail bitmap cache and the fetch router around it.
 */
public final class ThumbnailBitmapCacheProvider implements Provider<FetchRouter> {
  private static Flags.FlagReader<Integer> cacheSizeMb =
      Flags.intFlag("doclist.thumb_cache.fixed_max_size_mb", 100).asReader();
  private static Flags.FlagReader<Double> memoryFraction =
      Flags.doubleFlag("doclist.thumb_cache.device_memory_fraction", 1.0).asReader();

  private FetchRouter.FetchComponents builderProvider;
  private FeatureChecker features;
  private FlagStore preferences;

  @Inject
  public ThumbnailBitmapCacheProvider(
      FetchRouter.FetchComponents builderProvider, FeatureChecker features, FlagStore preferences) {
    if (builderProvider == null) {
      throw new NullPointerException();
    }
    this.builderProvider = builderProvider;
    if (features == null) {
      throw new NullPointerException();
    }
    this.features = features;
    if (preferences == null) {
      throw new NullPointerException();
    }
    this.preferences = preferences;
  }

  @Override
  public FetchRouter get() {
    long maxCacheBytes;
    if (features.isEnabled(CommonFeature.FIXED_THUMBNAIL_CACHE_SIZE)) {
      // Long arithmetic: the flag in MB is multiplied by 1024*1024 without int overflow. The result
      // is capped at the heap limit.
      maxCacheBytes = cacheSizeMb.read(preferences).intValue() * 1024L * 1024L;
      maxCacheBytes =
          Math.min(maxCacheBytes, Runtime.getRuntime().maxMemory());
    } else {
      // A fraction of the maximum heap; the default 1.0 allows the whole heap.
      maxCacheBytes = (long) (
          memoryFraction.read(preferences).doubleValue() * Runtime.getRuntime().maxMemory());
    }
    FetchRouter.FetchComponents builderProvider = this.builderProvider;
    ThumbnailBitmapCache.Builder builder = builderProvider.builder;
    boolean b = false;
    // A zero or negative size, for example from a zero or negative flag, is rejected with
    // IllegalArgumentException.
    if (maxCacheBytes > 0L) {
    	b = true;
    }
    if (!b) {
    	throw new IllegalArgumentException();
    }
    builder.maxCacheBytes = maxCacheBytes;
    // Local request fetcher queue
    QueueSubmitter localQueue = builder.createPool(
        "UriFetcherPool", 4 /* pool size */, 50 /* queue size */);
    ThumbnailUriFetcher.ThumbnailFetcherParams factory = builder.decompressFactory;
    ThumbnailUriFetcher uriFetcher = new ThumbnailUriFetcher(factory.fetcher, localQueue,
    		true, builder.fetchPool, builder.decompressFactory.metricsHolder, true);
    // The downloads back off after failures on the retry backoff; the URI lookups above are
    // throttled by the fetch pool's rate limiter.
    NetworkThumbnailDownloader thumbnailFetcher = builder.fetcherBuilderFactory.create(
        uriFetcher,
        builder.decodePool);
    @SuppressWarnings("unchecked")
    QueueSubmitter local = builder.createPool(
        "LocalThumbnailFetcherPool", 1 /* pool size */, 50 /* queue size */);

    ThumbnailDownloader thumbnailDownloader = builder.fetcherFactory.create(
        true, local, thumbnailFetcher);

    // Chain, from the network outwards: downloader, disk cache, raw-pixel fetcher, decoder,
    // caching loader, and the weighted memory cache last.
    ThumbnailDiskCacheLoader thumbnailStore = new ThumbnailDiskCacheLoader(
        builder.fetchStore,
        "thumbnail", thumbnailDownloader);
    ThumbnailFetcher rawPixelFetcher = new ThumbnailFetcher(
    		thumbnailStore,
        builder.poolSize,
        builder.decodePool);
    @SuppressWarnings("unchecked")
    QueueSubmitter pool = builder.createPool(
        "DecompressFetcherPool", 1 /* pool size */, 50 /* queue size */);
    DecompressingThumbnailFetcher bitmapFetcher = new DecompressingThumbnailFetcher(
    		rawPixelFetcher,
        pool,
        builder.bitmapProvider,
        builder.decoderFactory.create());

    CachingLoader fetcher = new CachingLoader(bitmapFetcher, builder.requestPool);
    // The cache is bounded by total byte weight, computed by BitmapWeigher, and also by the
    // expiration time.
    ThumbnailBitmapCache cache = new ThumbnailBitmapCache(
        new CacheBuilder<FetchKey, ReferenceCounted<RawPixelData>>()
        .maximumWeight(maxCacheBytes)
        .expireAfterAccess(builder.expirationSeconds, TimeUnit.SECONDS)
        .weigher(new BitmapWeigher()),
        fetcher, thumbnailStore, builder.jobQueueList,
        builder.executorList, builder.idleStore, builder.flagsStore);
    FetchRouter fetchRouter = new FetchRouter(cache, builderProvider.photoLoader);
    return fetchRouter;
  }
}
