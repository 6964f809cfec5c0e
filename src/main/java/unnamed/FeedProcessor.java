package unnamed;

import android.accounts.AuthenticatorException;
import android.content.SyncResult;

import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One metadata sync session. {@link #processFeed} starts fetching a feed on a thread of its own;
 * {@link #finish} then applies the fetched pages of every started feed, in the order the feeds
 * were started, on the calling thread, and waits for the fetchers to end.
 */
public final class FeedProcessor {

  /** Hears how the pages of one feed are applied. */
  public interface FeedProcessorListener {
    /** Called once, before any page of the feed is applied. */
    void onSyncStarted();

    /** The feed at {@code uri} is about to be fetched. */
    void onFeedUri(ImmutableSyncUriString uri);

    /** A page has been applied; {@code uri} is where the feed goes on (null at its end). */
    void onFeedUriDone(ImmutableSyncUriString uri, boolean hasMore);

    void onEntry(FeedEntry entry) throws ParseException;

    /** The items of a page, before they are given one by one (null: the batch was cut). */
    void onEntries(List<FeedEntry> entries);
  }

  /** Pages a fetcher may get ahead of the thread applying them. */
  private static final int QUEUE_CAPACITY = 3;
  private static final AtomicInteger nextSyncId = new AtomicInteger();

  private static final class FeedTask {
    final MetadataSyncFetcher fetcher;
    final BlockingQueue<FeedPage> pages;
    final FeedProcessorListener listener;

    FeedTask(MetadataSyncFetcher fetcher, BlockingQueue<FeedPage> pages,
        FeedProcessorListener listener) {
      this.fetcher = fetcher;
      this.pages = pages;
      this.listener = listener;
    }
  }

  private final MetadataSyncFetcher.FetcherDeps fetcherDeps;
  private final FeedProcessorDriverHelper driverHelper;
  private final ErrorReporter errorReporter;
  private final Tracker tracker;
  private final List<FeedTask> tasks = new ArrayList<>();

  public FeedProcessor(MetadataSyncFetcher.FetcherDeps fetcherDeps,
      FeedProcessorDriverHelper driverHelper, ErrorReporter errorReporter, Tracker tracker) {
    this.fetcherDeps = fetcherDeps;
    this.driverHelper = driverHelper;
    this.errorReporter = errorReporter;
    this.tracker = tracker;
  }

  /**
   * Starts fetching at most {@code maxPages} pages of the feed at {@code uri}, parsed with
   * {@code parserFactory}; their items go to {@code listener} during {@link #finish}.
   */
  public void processFeed(ImmutableSyncUriString uri, AccountId account,
      FeedProcessorListener listener, FeedParserFactory parserFactory, int maxPages) {
    BlockingQueue<FeedPage> pages = new LinkedBlockingQueue<>(QUEUE_CAPACITY);
    MetadataSyncFetcher fetcher = new MetadataSyncFetcher(fetcherDeps.fetcher, parserFactory, uri,
        account, pages, fetcherDeps.rateLimiter, maxPages, nextSyncId.incrementAndGet(),
        fetcherDeps.metricsRecorder);
    listener.onSyncStarted();
    listener.onFeedUri(uri);
    synchronized (tasks) {
      tasks.add(new FeedTask(fetcher, pages, listener));
    }
    fetcher.startWorker();
  }

  /**
   * Applies the pages of every started feed and waits for the fetchers. A failed fetch stops the
   * session: the other fetchers are stopped and the failure is thrown.
   */
  public void finish(SyncResult syncResult) throws IOException, AuthenticatorException {
    List<FeedTask> started;
    synchronized (tasks) {
      started = new ArrayList<>(tasks);
      tasks.clear();
    }
    try {
      for (FeedTask task : started) {
        applyPages(task, syncResult);
      }
      for (FeedTask task : started) {
        task.fetcher.awaitWorker();
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new InterruptedIOException("Feed sync interrupted");
    } finally {
      for (FeedTask task : started) {
        if (task.fetcher.isWorkerAlive()) {
          task.fetcher.interrupt();
        }
      }
    }
  }

  /** Applies the pages of one feed until its fetcher's closing page. */
  private void applyPages(FeedTask task, SyncResult syncResult)
      throws InterruptedException, IOException, AuthenticatorException {
    while (true) {
      FeedPage page = task.pages.take();
      try {
        try {
          page.throwException();
        } catch (IOException | AuthenticatorException | RuntimeException e) {
          throw e;
        } catch (InterruptedException e) {
          throw e;
        } catch (Exception e) {
          throw new IOException("Feed fetch failed", e);
        }
        if (!page.hasCursor()) {
          // The fetcher's closing page: it fetched all it was asked to.
          return;
        }
        driverHelper.processFeed(syncResult, page, task.listener);
      } finally {
        page.release();
      }
    }
  }

  @Override
  public String toString() {
    return "FeedProcessor[" + tasks.size() + " feeds]";
  }
}
