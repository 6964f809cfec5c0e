package com.google.android.apps.docs.utils.thumbnails;

import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;

import java.io.File;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.ContentCache;
import unnamed.DistanceQueue;
import unnamed.FileMultiplexAllocator;
import unnamed.FlagStore;
import unnamed.Flags;
import unnamed.KeyedLoader;
import unnamed.MoreExecutors;
import unnamed.PrioritizedThreadFactory;
import unnamed.QueueSubmitter;
import unnamed.ReferenceCounted;
import unnamed.SwappingQueueSubmitter;
import unnamed.ThumbnailDiskCacheLoader;
import unnamed.ThumbnailDownloader;
import unnamed.ThumbnailFetcher;
import unnamed.NetworkThumbnailDownloader;
import unnamed.ThumbnailUriFetcher;
import unnamed.TokenBucketRateLimiter;

/**
 * A chain that gives the image file of a thumbnail spec: the thumbnail URI is looked up, the image
 * downloaded (or made from local content), kept in the content cache under the chain's name, and
 * the whole fetch retried with backoff when it fails.
 */
public final class ChainedImageDownloadFetcher {
  /** How many times a failed image fetch is tried in all. */
  public static final Flags.FlagReader<Integer> poolSizeFlag =
      Flags.intFlag("chainedImageDownloadFetcherMaxAttempts", 3).asReader();

  /** The queue size of a chain's request pool; farther requests are dropped when it is full. */
  public static final Flags.FlagReader<Integer> SIZE_FLAG =
      Flags.intFlag("chainedImageDownloadFetcherQueueSize", 50).asReader();

  private static final int DEFAULT_QUEUE_SIZE = 50;

  /** The queue the chain's requests wait in; its target is the position the user looks at. */
  public final DistanceQueue<Long, DistanceQueue.Keyed<Long>> queue;
  public final SwappingQueueSubmitter<Runnable> submitter;
  public final KeyedLoader<ThumbnailFetchSpec, ReferenceCounted<File>> imageFetcher;

  ChainedImageDownloadFetcher(DistanceQueue<Long, DistanceQueue.Keyed<Long>> queue,
      SwappingQueueSubmitter<Runnable> submitter,
      KeyedLoader<ThumbnailFetchSpec, ReferenceCounted<File>> imageFetcher) {
    this.queue = queue;
    this.submitter = submitter;
    this.imageFetcher = imageFetcher;
  }

  /** Stops the chain's request pool; requests made afterwards are not run. */
  public void shutdownExecutors() {
    submitter.executor.shutdown();
  }

  /** Sets the position the user looks at, so the requests nearest to it are served first. */
  public void notifyListeners(long position) {
    queue.setTarget(Long.valueOf(position));
  }

  /** Builds chains; each chain has its own request pool and cache name. */
  public static final class Factory {
    public final FlagStore flags;
    private final ThumbnailUriFetcher.ThumbnailFetcherParams uriFetcherParams;
    private final NetworkThumbnailDownloader.ThumbnailFetcherCreator downloaderCreator;
    private final ThumbnailDownloader.ThumbnailDownloaderCreator localCreator;
    private final ContentCache contentCache;
    private final FileMultiplexAllocator backoff;
    private final TokenBucketRateLimiter uriThrottle;

    @Inject
    public Factory(FlagStore flags, ThumbnailUriFetcher.ThumbnailFetcherParams uriFetcherParams,
        NetworkThumbnailDownloader.ThumbnailFetcherCreator downloaderCreator,
        ThumbnailDownloader.ThumbnailDownloaderCreator localCreator, ContentCache contentCache,
        FileMultiplexAllocator backoff, TokenBucketRateLimiter uriThrottle) {
      this.flags = flags;
      this.uriFetcherParams = uriFetcherParams;
      this.downloaderCreator = downloaderCreator;
      this.localCreator = localCreator;
      this.contentCache = contentCache;
      this.backoff = backoff;
      this.uriThrottle = uriThrottle;
    }

    /** Whether the server may answer with a placeholder image and a cached rendition. */
    public enum SmartThumbnails {
      ENABLED,
      DISABLED
    }

    /** One chain: its name (the cache key prefix and pool name) and its settings. */
    public final class Builder {
      private final String name;
      private final SmartThumbnails smartThumbnails;
      private final boolean scaleLocalContent;
      private final int queueSize;

      /**
       * @param scaleLocalContent whether local image content is scaled to the spec's size (and
       *     fetched first if need be) rather than copied as it is
       * @param queueSize the request pool's queue size; 0 or less takes the default
       */
      public Builder(String name, SmartThumbnails smartThumbnails, boolean scaleLocalContent,
          int queueSize) {
        if (name == null || smartThumbnails == null) {
          throw new NullPointerException();
        }
        this.name = name;
        this.smartThumbnails = smartThumbnails;
        this.scaleLocalContent = scaleLocalContent;
        this.queueSize = queueSize > 0 ? queueSize : DEFAULT_QUEUE_SIZE;
      }

      public ChainedImageDownloadFetcher build() {
        DistanceQueue<Long, DistanceQueue.Keyed<Long>> queue =
            new DistanceQueue<Long, DistanceQueue.Keyed<Long>>(
                0L, queueSize, new DistanceQueue.Marker<Long>());
        // Idle threads, core ones included, stop after 60 seconds.
        ScheduledThreadPoolExecutor executor =
            new ScheduledThreadPoolExecutor(1, new PrioritizedThreadFactory(name, 5));
        executor.setKeepAliveTime(60L * 1000L, TimeUnit.MILLISECONDS);
        executor.allowCoreThreadTimeOut(true);
        SwappingQueueSubmitter<Runnable> submitter = new SwappingQueueSubmitter<Runnable>(
            new MoreExecutors.ScheduledListeningDecorator(executor), queue);
        QueueSubmitter pool = new QueueSubmitter(submitter);

        boolean smart = smartThumbnails == SmartThumbnails.ENABLED;
        ThumbnailUriFetcher uriFetcher = new ThumbnailUriFetcher(uriFetcherParams.fetcher, pool,
            smart, uriThrottle, uriFetcherParams.metricsHolder, smart);
        NetworkThumbnailDownloader downloader = downloaderCreator.create(uriFetcher, backoff);
        ThumbnailDownloader local = localCreator.create(scaleLocalContent, pool, downloader);
        ThumbnailDiskCacheLoader diskCache = new ThumbnailDiskCacheLoader(contentCache, name, local);
        int attempts = poolSizeFlag.read(flags).intValue();
        KeyedLoader<ThumbnailFetchSpec, ReferenceCounted<File>> imageFetcher =
            new ThumbnailFetcher(diskCache, attempts, backoff);
        return new ChainedImageDownloadFetcher(queue, submitter, imageFetcher);
      }
    }
  }
}
