/*
 * A worker thread that fetches a feed page by page, starting at startUri. It waits on the rate
 * limiter before each fetch and queues each parsed page for a consumer. It stops when there is no
 * next URI, after maxPages pages, or when it is interrupted. It then queues a closing page that
 * carries the remaining URI and records the total fetch time, without the time spent waiting on
 * the rate limiter. If an exception occurs and interrupt() was not called, an ErrorFeedPage is
 * queued instead.
 */
package unnamed;

import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * A {@link Worker} that does metadata sync fetches. Upon a failure it stops and,
 * unless it was interrupted, places an {@link ErrorFeedPage} in the results queue.
 */
public class MetadataSyncFetcher extends Thread implements Worker {

  /**
   * Injectable bundle of the collaborators that do not change between syncs; the per-sync values
   * go straight to the fetcher's constructor.
   */
  public static final class FetcherDeps {
    public final GenoaFeedFetcher fetcher;
    public final RateLimiter rateLimiter;
    public final UiAnalyticsTracker metricsRecorder;

    @Inject
    public FetcherDeps(
        GenoaFeedFetcher fetcher, RateLimiter rateLimiter, UiAnalyticsTracker metricsRecorder) {
      this.fetcher = fetcher;
      this.rateLimiter = rateLimiter;
      this.metricsRecorder = metricsRecorder;
    }
  }

  private int syncId;
  private FeedParserFactory feedSource;
  private GenoaFeedFetcher fetcher;

  private ImmutableSyncUriString startUri;
  private AccountId account;
  private BlockingQueue<FeedPage> awaitFinish;
  private int maxPages;
  private RateLimiter rateLimiter;
  /**
   * Written by interrupt() from another thread and read in the catch block, so it must be
   * volatile.
   */
  private volatile boolean isInterrupted = false;

  private UiAnalyticsTracker metricsRecorder;

  public MetadataSyncFetcher(GenoaFeedFetcher fetcher,
      FeedParserFactory feedSourceProvider,
      ImmutableSyncUriString startUri,
      AccountId resolvedAccount,
      BlockingQueue<FeedPage> awaitFinish,
      RateLimiter rateLimiter,
      int maxPages,
      int syncId,
      UiAnalyticsTracker metricsRecorder) {
    this.fetcher = fetcher;
    this.feedSource = feedSourceProvider;
    this.awaitFinish = awaitFinish;
    this.startUri = startUri;
    this.account = resolvedAccount;
    this.maxPages = maxPages;
    this.rateLimiter = rateLimiter;
    this.syncId = syncId;
    this.metricsRecorder = metricsRecorder;
    setName(MetadataSyncFetcher.class.getName());
  }

  @Override
  public final void startWorker() {
    start();
  }

  @Override
  public final void awaitWorker() throws InterruptedException {
    join();
  }

  @Override
  public final boolean isWorkerAlive() {
    return isAlive();
  }

  @Override
  public void interrupt() {
    // Set before interrupting: an InterruptedException clears the thread's interrupt status, so
    // the catch block relies on this flag to tell a requested stop from a failure.
    isInterrupted = true;
    super.interrupt();
  }

  /**
   * Perform metadata sync fetch.
   */
  @Override
  public void run() {
    ImmutableSyncUriString nextUri = startUri;
    try {
      int pageNumber = 0;

      long totalFetchTime = 0;

      // Example: with maxPages 3 and a five-page feed, three pages are queued and the closing page
      // carries the URI of the fourth.
      while (nextUri != null && !isInterrupted() && pageNumber < maxPages) {
        long fetchPageStart = System.currentTimeMillis();
        rateLimiter.acquire();
        // Time spent blocked in the rate limiter, for example 50 ms when acquire returns 50 ms
        // after the start.
        long sleepDuration=System.currentTimeMillis() - fetchPageStart;
        Object[] objArray = new Object[2];
        objArray[0] = nextUri;
        objArray[1] = Long.valueOf(sleepDuration);
        GenoaResultsPage nextPage = new GenoaResultsPage(nextUri, syncId,
            fetcher.fetchPage(feedSource, account, nextUri));
        // Counts only network and parse time. With a 50 ms wait and a page finished 300 ms after
        // the start, 250 ms is added.
        totalFetchTime += System.currentTimeMillis() - fetchPageStart - sleepDuration;
        nextUri = nextPage.nextUri;
        // A timeout of Long.MAX_VALUE seconds makes this wait for queue space until it succeeds;
        // an interrupt while waiting ends up in the catch block.
        awaitFinish.offer(nextPage, Long.MAX_VALUE, TimeUnit.SECONDS);
        pageNumber++;
      }

      // The closing page has a null URI when the feed ran out, or the next unfetched URI when the
      // loop stopped early.
      awaitFinish.offer(
          new GenoaResultsPage(syncId, nextUri), Long.MAX_VALUE, TimeUnit.SECONDS);

      this.metricsRecorder.sendTimeSpanEvent("sync", "metadataSyncFetchTime",
          Integer.toString(syncId), Long.valueOf(totalFetchTime));
    } catch (Exception e) {
      Object[] objArray = new Object[1];
      objArray[0] = nextUri;
      // A stop requested through interrupt() queues nothing, so the consumer receives no error
      // page for it.
      if (!isInterrupted) {
        try {
          awaitFinish.offer(new ErrorFeedPage(e, syncId), Long.MAX_VALUE, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
          Object[] messageArgs = new Object[1];
          messageArgs[0] = this.startUri;
        }
      }
    }
  }
}
