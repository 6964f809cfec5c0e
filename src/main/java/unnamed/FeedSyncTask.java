/*
 * Runs one round of sync-more for an account: doSyncMore starts each of the file and folder feeds
 * that still has a next URI on a fresh FeedProcessor session, then lets finish apply their pages
 * on the calling thread. It then reports whether either feed may still have more. The running flag
 * and the account tracker's start and stop bracket every call that gets past the noop check.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.content.SyncResult;
import android.util.Log;

import com.google.android.apps.docs.sync.SyncCorpus;
import com.google.android.apps.docs.sync.more.SyncMoreFinishState;
import com.google.android.apps.docs.tracker.Tracker;

import java.io.IOException;

/**
 * Fetches more pages of a doc list's feeds (the file feed and the folder feed), each resumed
 * where its stored {@link PartialFeed} left off, and applies them with the given feed processor.
 * The state of each feed is saved after each page, so a later task goes on from there.
 */
public final class FeedSyncTask extends AbstractSyncMore {

  private final AccountRef account;
  /** first: the file feed, second: the folder feed; either may be null. */
  private final ValuePair<PartialFeed> feeds;
  /**
   * The listener that every feed's items finally reach, inside the date monitor and the recording
   * callback that startFeed wraps around it.
   */
  private final FeedProcessor.FeedProcessorListener feedProcessor;
  private final FeedParserFactory parserFactory;
  private final EntriesSyncManager.SessionFactory sessionFactory;
  private final SyncResult syncResult;
  private final SyncAccountTracker accountTracker;
  private final DocEntryConverter updatedDateTolerance;
  private final Tracker tracker;
  private final SyncCorpus corpus;
  private final AccountAboutContentReader accountAboutReader;
  private final SyncProgressReporter accountCapabilityUpdater;
  private final TeamDriveMetadataUpdater teamDriveMetadataUpdater;
  private final Clock clock;
  /**
   * Volatile so that a read of isRunning from another thread sees the value doSyncMore last set.
   */
  private volatile boolean running;

  public FeedSyncTask(AccountRef account, ValuePair<PartialFeed> feeds,
      FeedProcessor.FeedProcessorListener feedProcessor, FeedParserFactory parserFactory,
      EntriesSyncManager.SessionFactory sessionFactory, SyncResult syncResult,
      SyncAccountTracker accountTracker, DocEntryConverter updatedDateTolerance, Tracker tracker,
      SyncCorpus corpus, AccountAboutContentReader accountAboutReader,
      SyncProgressReporter accountCapabilityUpdater,
      TeamDriveMetadataUpdater teamDriveMetadataUpdater, Clock clock) {
    // Only these two are checked because isFinished dereferences feeds and every sync call
    // dereferences account.
    if (account == null) {
      throw new NullPointerException();
    }
    if (feeds == null) {
      throw new NullPointerException();
    }
    this.account = account;
    this.feeds = feeds;
    this.feedProcessor = feedProcessor;
    this.parserFactory = parserFactory;
    this.sessionFactory = sessionFactory;
    this.syncResult = syncResult;
    this.accountTracker = accountTracker;
    this.updatedDateTolerance = updatedDateTolerance;
    this.tracker = tracker;
    this.corpus = corpus;
    this.accountAboutReader = accountAboutReader;
    this.accountCapabilityUpdater = accountCapabilityUpdater;
    this.teamDriveMetadataUpdater = teamDriveMetadataUpdater;
    this.clock = clock;
  }

  private static boolean hasMore(PartialFeed feed) {
    // A null feed counts as done, so a pair with one null member syncs only the other.
    return feed != null && feed.nextUri != null;
  }

  @Override
  public final boolean isFinished() {
    // For example, a file feed with a next URI and a null folder feed is not finished.
    return !hasMore(feeds.first) && !hasMore(feeds.second);
  }

  @Override
  public final boolean isRunning() {
    return running;
  }

  /** Starts fetching the feed's next pages, at most {@code maxPages}; false when it is done. */
  private boolean startFeed(FeedProcessor session, PartialFeed feed, int maxPages) {
    // A maxPages of zero or less starts nothing.
    if (!hasMore(feed) || maxPages <= 0) {
      return false;
    }
    // A feed with no clip time passes Long.MAX_VALUE to the monitor in its place.
    Long clipTime = feed.clipTime;
    FeedSyncAlgorithm.RecordingFeedCallback listener = new FeedSyncAlgorithm.RecordingFeedCallback(
        feed,
        new UpdatedDateMonitorProcessor(feedProcessor,
            clipTime != null ? clipTime.longValue() : Long.MAX_VALUE, updatedDateTolerance));
    // This only starts the fetch; the pages are applied later, when doSyncMore calls finish.
    session.processFeed(feed.nextUri, account.accountId, listener, parserFactory, maxPages);
    return true;
  }

  @Override
  public final SyncMoreFinishState doSyncMore(int numFeedsToRetrieve) {
    // Returns before running or the account tracker are touched, so a noop call records no start
    // or stop.
    if (isFinished() || numFeedsToRetrieve == 0) {
      return SyncMoreFinishState.FINISHED_AS_NOOP;
    }
    running = true;
    long start = clock.read();
    accountTracker.startSync(account.accountId);
    try {
      // A team drive listing needs the drive's change id, from which its change log is read
      // later.
      if (corpus != null && SyncCorpus.CorpusType.TEAM_DRIVE.equals(corpus.type)) {
        teamDriveMetadataUpdater.updateLargestChangeId(account.accountId, corpus.corpusId);
      }
      FeedProcessor session = sessionFactory.create();
      boolean started = startFeed(session, feeds.first, numFeedsToRetrieve);
      // Uses |= rather than || so that the second feed is started even when the first one was.
      started |= startFeed(session, feeds.second, numFeedsToRetrieve);
      if (!started) {
        // Reached when numFeedsToRetrieve is negative; the finally block still stops the tracker
        // and clears running.
        return SyncMoreFinishState.FINISHED_AS_NOOP;
      }
      session.finish(syncResult);
      // Checked again because the pages applied by finish may have advanced the feeds.
      return isFinished()
          ? SyncMoreFinishState.FINISHED_WITH_SUCCESS
          : SyncMoreFinishState.FINISHED_WITH_SUCCESS_MAY_HAVE_MORE;
    } catch (IOException | AuthenticatorException | AccountException e) {
      // Here 6 is Log.ERROR's value, so the failure is logged only when LogConfig.level is at most
      // that.
      if (6 >= LogConfig.level) {
        Log.e("FeedSyncTask", String.format("Sync more of %s failed after %d ms", account,
            clock.read() - start), e);
      }
      // An interrupted thread reports interruption rather than error, as after the
      // InterruptedIOException that finish throws once it has restored the interrupt flag.
      return InterruptUtils.isCurrentInterrupted()
          ? SyncMoreFinishState.FINISHED_INTERRUPTED
          : SyncMoreFinishState.FINISHED_WITH_ERROR;
    } finally {
      accountTracker.stopSync(account.accountId);
      running = false;
    }
  }

  @Override
  public String toString() {
    return String.format("FeedSyncTask[%s, %s]", account, corpus);
  }
}
