/*
 * Keeps decoded thumbnail pixel data in a weight-limited cache keyed by each spec's cache key,
 * loading misses through the fetcher handed to the parent class. Every load also records in a
 * small side cache whether the spec turned out to have a thumbnail. The instance registers itself
 * as a weakly held trim listener, and on memory pressure drops a share of entries, or all of them,
 * depending on the trim level. The nested Builder gathers the queues, pools and factories from
 * which the provider wires the fetch chain.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.entry.ThumbnailStatus;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.utils.thumbnails.ChainedImageDownloadFetcher;
import com.google.android.libraries.docs.images.data.RawPixelData;
import unnamed.CacheBuilder;
import unnamed.LocalCache;
import unnamed.MoreExecutors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Cache of decoded thumbnail pixel data.
 */
public final class ThumbnailBitmapCache extends StoringCache implements TrimListener {

  /**
   * Defaults to five minutes, which is 300 seconds; read by the Builder and by each per-thread
   * bitmap cache.
   */
  public static final Flags.FlagReader<Integer> expirationTimeSeconds =
      Flags.intFlag(
          "thumbnailBitmapCacheExpirationTimeSeconds",
          (int) TimeUnit.SECONDS.convert(5, TimeUnit.MINUTES)).asReader();

  /** Thumbnail status of fetched specs, updated when a fetch completes. */
  public final Cache<FetchSpec, ThumbnailStatus> refreshingCache;

  private FeatureChecker flags;
  public final ImmutableList<SwappingQueueSubmitter<?>> executors;
  public final ImmutableList<DistanceQueue<Long, ?>> jobQueues;
  public final ThumbnailDiskCacheLoader thumbnailStore;

  /**
   * executors and jobQueues must be non-null and are copied into immutable lists; the cache
   * builder and fetcher go to the parent.
   */
  ThumbnailBitmapCache(CacheBuilder cache, KeyedLoader fetcher, ThumbnailDiskCacheLoader thumbnailStore,
      List executors, List jobQueues, MemoryTrimmer idleStore,
      FeatureChecker flags) {
    super(cache, fetcher);
    if (executors == null) {
      throw new NullPointerException();
    }
    this.executors = ImmutableList.copyOf((Collection) executors);
    if (jobQueues == null) {
      throw new NullPointerException();
    }
    this.jobQueues = ImmutableList.copyOf((Collection) jobQueues);
    this.thumbnailStore = thumbnailStore;
    // Status entries are limited to 50 specs.
    CacheBuilder refreshingCacheBuilder = new CacheBuilder<FetchSpec, ThumbnailStatus>().maximumSize(50L);
    refreshingCacheBuilder.checkWeightWithWeigher();
    // A refreshNanos of -1 means no refresh was configured; anything else is rejected because the
    // manual cache built below has no loader to reload with.
    if (refreshingCacheBuilder.refreshNanos != -1L) {
      throw new IllegalStateException("refreshAfterWrite requires a LoadingCache");
    }
    this.refreshingCache =
        new LocalCache.LocalManualCache<FetchSpec, ThumbnailStatus>(refreshingCacheBuilder);
    // Held through a WeakReference, so the trimmer's list alone does not keep this cache alive.
    idleStore.callbackRefs.add(new WeakReference<TrimListener>(this));
    this.flags = flags;
  }

  public static FetchKey cacheKeyOf(ThumbnailFetchSpec spec) {
    return spec.cacheKey;
  }

  /** Returns the total size of the cached pixel data in kilobytes. */
  @Override
  public int weigh(Cache cache) {
    // cleanUp runs first so pending expirations are processed before summing.
    cache.cleanUp();
    ConcurrentMap map = cache.asMap();
    int count = 0;
    for (FetchKey key : (Set<FetchKey>) map.keySet()) {
      ReferenceCounted pixelData = (ReferenceCounted) map.get(key);
      ReferenceCounted.SharedState ref = pixelData.sharedState;
      Object obj;
      // Entries with a zero shared count or a closed pointer add nothing; others add
      // capacity/1024, truncated, so a 3000-byte entry adds 2 KB.
      if (ref.refCount.get() == 0L) {
        obj = null;
      } else {
        obj = ref.value;
      }
      RawPixelData data = null;
      if (!pixelData.closed.get()) {
        data = (RawPixelData) obj;
      }
      if (data != null) {
        count += data.getCapacity() / 1024;
      }
    }
    return count;
  }

  /**
   * Calls super.load rather than the overridden load, so only one status callback is attached. The
   * direct executor runs it on the thread that completes the future.
   */
  public ListenableFuture<ReferenceCounted<RawPixelData>> loadThumbnail(ThumbnailFetchSpec spec) {
    ListenableFuture<ReferenceCounted<RawPixelData>> future = super.load(spec);
    Futures.addCallback(future,
        new ThumbnailFetchCallback<ReferenceCounted<RawPixelData>>(spec),
            MoreExecutors.DirectExecutor.INSTANCE);
    return future;
  }

  /**
   * Loads the thumbnail into the cache ahead of need; the reference the load hands back is
   * released at once, so only the cache keeps the pixels.
   */
  public void prefetch(ThumbnailFetchSpec spec) {
    Futures.addCallback(loadThumbnail(spec), new FutureCallback<ReferenceCounted<RawPixelData>>() {
      @Override
      public void onSuccess(ReferenceCounted<RawPixelData> result) {
        if (result != null) {
          result.close();
        }
      }

      // Failures are ignored here; the status callback attached by loadThumbnail already records
      // NO_THUMBNAIL.
      @Override
      public void onFailure(Throwable t) {
      }
    }, MoreExecutors.DirectExecutor.INSTANCE);
  }

  /**
   * Acts only when the feature is enabled and the cache is non-empty. Levels 20 and 40 remove a
   * third of the entries, 60 about two thirds and 80 everything; any other level of 20 or more
   * removes none.
   */
  @Override
  public void onTrim(int level) {
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = Integer.valueOf(level);
    float shrinkFraction = 0.33f;

    if (!flags.isEnabled(CommonFeature.THUMBNAIL_CACHE_TRIM_MEMORY) || cache.size() == 0) {
      return;
    }
    // Levels below TRIM_MEMORY_UI_HIDDEN leave the cache untouched.
    if (level < 20) {
      return;
    }
    int numCacheEntries;
    int numEntriesToRemove;
    int approxValAfterClear;

    switch (level) {
      case 20: // TRIM_MEMORY_UI_HIDDEN:
      case 40: // TRIM_MEMORY_BACKGROUND:
        // Our target is 1/3 of the cache.
        break;

      case 60: // TRIM_MEMORY_MODERATE:
        // Our target is 2/3 of the cache.
        shrinkFraction = 0.66f;
        break;

      case 80: // TRIM_MEMORY_COMPLETE:
        shrinkFraction = 1f;
        break;
      default:
    	// Unlisted levels such as 50 give a fraction of zero, so the loop below removes nothing.
    	shrinkFraction = 0;
    }

    // weigh returns kilobytes, so despite its name this holds the total size in KB, not an entry
    // count.
    numCacheEntries = weigh(cache);
    if (Float.compare(shrinkFraction, 1F) == 0) {
      // We can just clear the cache
      cache.invalidateAll();
      // All entries go, so the freed amount is taken as the whole weight.
      approxValAfterClear = numCacheEntries;
    } else {
      // Truncation rounds down: 10 entries at 0.33 gives 3.3, so 3 are removed, and with 1000 KB
      // in total the freed amount is estimated at 300 KB.
      numEntriesToRemove = (int) (shrinkFraction * cache.size());
      Iterator keySetIterator = cache.asMap().keySet().iterator();
      // Approximate weight of the entries that are evicted
      approxValAfterClear = (int) (numCacheEntries
          * ((float) numEntriesToRemove / cache.size()));
      // Removes entries in key-set iteration order, not by age or size, and stops early if the
      // keys run out.
      while (numEntriesToRemove > 0 && keySetIterator.hasNext()) {
        cache.invalidate(keySetIterator.next());
        numEntriesToRemove--;
      }
    }
    Object[] arrayOfObject1 = new Object[1];
    arrayOfObject1[0] = Integer.valueOf(approxValAfterClear);
  }

  /**
   * A callback to update the refreshing cache.
   */
  final class ThumbnailFetchCallback<T> implements FutureCallback<T> {

    private FetchSpec spec;

    public ThumbnailFetchCallback(FetchSpec spec) {
      if (spec == null) {
        throw new NullPointerException();
      }
      this.spec = spec;
    }

    /**
     * Any successful completion, whatever its value, marks the spec HAS_THUMBNAIL.
     */
    @Override
    public void onSuccess(T result) {
      refreshingCache.put(spec, ThumbnailStatus.HAS_THUMBNAIL);
    }

    @Override
    public void onFailure(Throwable t) {
      // A cancelled fetch says nothing about the thumbnail, so any earlier status stays.
      if (!(t instanceof CancellationException)) {
        refreshingCache.put(spec, ThumbnailStatus.NO_THUMBNAIL);
      }
    }
  }

  /**
   * Overrides the parent's load so that every load records thumbnail status, not only
   * loadThumbnail. A key that is not a ThumbnailFetchSpec fails the cast with ClassCastException.
   */
  @Override
  public ListenableFuture load(Object key) {
    ThumbnailFetchSpec spec = (ThumbnailFetchSpec) key;
    ListenableFuture future = super.load(spec);
    Futures.addCallback(future,
            new ThumbnailFetchCallback<ReferenceCounted<RawPixelData>>(spec),
                MoreExecutors.DirectExecutor.INSTANCE);
    return future;

  }

  @Override
  public FetchKey getCacheKey(Object spec) {
    return ((ThumbnailFetchSpec) spec).cacheKey;
  }

  /**
   * Holds the shared components, queues and settings for one fetch chain; each createPool call
   * appends to both lists, which are later passed to the cache.
   */
  public static final class Builder {
    public final List<SwappingQueueSubmitter<?>> jobQueueList = new ArrayList<SwappingQueueSubmitter<?>>();
    public final List<DistanceQueue<Long, ?>> executorList = new ArrayList<DistanceQueue<Long, ?>>();
    public final ThumbnailDownloader.ThumbnailDownloaderCreator fetcherFactory;
    public final NetworkThumbnailDownloader.ThumbnailFetcherCreator fetcherBuilderFactory;
    public final ThumbnailUriFetcher.ThumbnailFetcherParams decompressFactory;
    public final ThumbnailBitmapProvider bitmapProvider;
    public final FeatureChecker flagsStore;
    public final MemoryTrimmer idleStore;
    public final TokenBucketRateLimiter fetchPool;
    public final ContentCache fetchStore;
    public final FileMultiplexAllocator decodePool;
    public final QueueSubmitter requestPool;
    /**
     * Defaults to 5 MB; the provider replaces it before the cache is built.
     */
    public long maxCacheBytes = 5L * 1024L * 1024L;
    public final int poolSize;
    public final int expirationSeconds;
    public final ImageDecoder.DecoderFactory decoderFactory;

    @Inject
    public Builder(FlagStore config,
        ContentCache networkFetchMailbox,
        ThumbnailDownloader.ThumbnailDownloaderCreator fetcherFactory,
        NetworkThumbnailDownloader.ThumbnailFetcherCreator fetcherBuilderFactory,
        ThumbnailUriFetcher.ThumbnailFetcherParams decompressFactory,
        ThumbnailBitmapProvider bitmapProvider,
        NetworkFetchScheduler networkScheduler,
        ImageDecoder.DecoderFactory decoderFactory,
        TokenBucketRateLimiter fetchPool,
        FileMultiplexAllocator decodePool,
        MemoryTrimmer idleStore,
        FeatureChecker flagsStore) {
      // Runs before the null checks, so the request pool's queue is first in executorList, ahead
      // of the network scheduler queue added below.
      this.requestPool = createPool("RequestPool", 1 /* core size */, 1000 /* queue size */);
      if (fetcherFactory == null) {
        throw new NullPointerException();
      }
      this.fetcherFactory = fetcherFactory;
      if (fetcherBuilderFactory == null) {
        throw new NullPointerException();
      }
      this.fetcherBuilderFactory = fetcherBuilderFactory;
      if (decompressFactory == null) {
        throw new NullPointerException();
      }
      this.decompressFactory = decompressFactory;
      if (decoderFactory == null) {
        throw new NullPointerException();
      }
      this.decoderFactory = decoderFactory;
      this.bitmapProvider = bitmapProvider;
      // Both flags are read once here; later flag changes do not reach this builder.
      this.expirationSeconds = expirationTimeSeconds.read(config).intValue();
      this.poolSize = ChainedImageDownloadFetcher.poolSizeFlag.read(config).intValue();
      this.decodePool = decodePool;
      this.fetchPool = fetchPool;
      if (networkFetchMailbox == null) {
        throw new NullPointerException();
      }
      this.fetchStore = networkFetchMailbox;
      this.executorList.add(networkScheduler.queue);
      this.idleStore = idleStore;
      this.flagsStore = flagsStore;
    }

    /**
     * Adds a bounded DistanceQueue to executorList and a submitter pairing it with a new scheduled
     * executor to jobQueueList, then wraps that submitter.
     */
    final QueueSubmitter createPool(String queueName, int corePoolSize, int queueSize) {
      DistanceQueue<Long, ?> executor = new DistanceQueue<Long, DistanceQueue.Keyed<Long>>(
          0L, queueSize, new DistanceQueue.Marker<Long>());
      executorList.add(executor);
      ScheduledThreadPoolExecutor scheduledExecutor = new ScheduledThreadPoolExecutor(
          corePoolSize, new PrioritizedThreadFactory(queueName, 5));
      // Idle threads, core ones included, exit after 60 seconds, so an unused pool holds no
      // threads.
      scheduledExecutor.setKeepAliveTime(60L * 1000L, TimeUnit.MILLISECONDS);
      scheduledExecutor.allowCoreThreadTimeOut(true);
      // The scheduled executor is wrapped in the decorator unless it already implements
      // ListeningExecutor.
      ListeningExecutor listeningExecutor = scheduledExecutor instanceof ListeningExecutor?
          (ListeningExecutor) scheduledExecutor:
          new MoreExecutors.ScheduledListeningDecorator(scheduledExecutor);

      SwappingQueueSubmitter<?> taskSubmitter = new SwappingQueueSubmitter<Runnable>(
          listeningExecutor, executor);
      jobQueueList.add(taskSubmitter);
      return new QueueSubmitter(taskSubmitter);
    }
  }
}
