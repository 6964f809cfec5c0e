package unnamed;

import android.accounts.AuthenticatorException;
import android.content.SyncResult;
import android.util.Log;

import com.google.android.apps.docs.database.data.CachedSearch;
import com.google.android.apps.docs.sync.more.SyncMoreFinishState;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.io.IOException;
import java.text.ParseException;

import javax.inject.Inject;

/**
 * The sync more of an online search: it fetches the search's results from the server into the
 * database (the entries, and the search's result rows, which the doc list's search listing
 * joins), page by page, until the stored search is complete.
 */
public final class CachedSearchFeedTask extends AbstractSyncMore {

  /** What a cached search's task needs, injected once for the doc list's feed task factory. */
  public static final class SearchFeedTaskFactory {
    public final CachedSearchStore searchStore;
    public final EntriesSyncManager.SessionFactory feedFetcher;
    public final SyncOptions entryProcessor;
    public final SyncAccountTracker syncTracker;

    @Inject
    public SearchFeedTaskFactory(CachedSearchStore searchStore,
        EntriesSyncManager.SessionFactory feedFetcher, SyncOptions entryProcessor,
        SyncAccountTracker syncTracker) {
      this.searchStore = searchStore;
      this.feedFetcher = feedFetcher;
      this.entryProcessor = entryProcessor;
      this.syncTracker = syncTracker;
    }
  }

  private final AccountRef account;
  private final CachedSearchTerm searchTerm;
  private final EntriesSyncManager.SessionFactory feedFetcher;
  private final CachedSearch search;
  private final SyncOptions entryProcessor;
  private final CachedSearchStore searchStore;
  private final SyncAccountTracker syncTracker;
  private volatile boolean running;

  public CachedSearchFeedTask(AccountRef account, CachedSearchTerm searchTerm,
      EntriesSyncManager.SessionFactory feedFetcher, CachedSearch search,
      SyncOptions entryProcessor, CachedSearchStore searchStore, SyncAccountTracker syncTracker) {
    if (account == null) {
      throw new NullPointerException();
    }
    if (search == null) {
      throw new NullPointerException();
    }
    this.account = account;
    this.searchTerm = searchTerm;
    this.feedFetcher = feedFetcher;
    this.search = search;
    this.entryProcessor = entryProcessor;
    this.searchStore = searchStore;
    this.syncTracker = syncTracker;
  }

  /** The stored state of the search: it may have been dropped or reset since the task was made. */
  private CachedSearch currentSearch() {
    CachedSearch stored = searchStore.getCachedSearchById(search.id);
    return stored != null ? stored : search;
  }

  /** Finished once all the server's results of the search are in (or its fetch failed). */
  @Override
  public final boolean isFinished() {
    return !CachedSearch.CompletionState.PENDING.equals(currentSearch().completionState);
  }

  @Override
  public final boolean isRunning() {
    return running;
  }

  /**
   * Fetches the next pages of the search's results from the server (a files list whose query the
   * search term gives, {@link FileListRequest}), saves their entries as a sync does and records
   * each as a result of the search; the search is complete when the feed has no more pages.
   */
  @Override
  public final SyncMoreFinishState doSyncMore(int numFeedsToRetrieve) {
    if (isFinished() || numFeedsToRetrieve == 0) {
      return SyncMoreFinishState.FINISHED_AS_NOOP;
    }
    running = true;
    syncTracker.startSync(account.accountId);
    try {
      Messages.Settings settings = new Messages.Settings();
      settings.type = 119;
      settings.num = 1;
      settings.width = 2;
      settings.depth = 2;
      settings.height = 2;
      ImmutableSyncUriString startUri = new FileListRequest(searchTerm.term, "drive", false, false,
          false, false).buildUri(ImmutableSyncUriString.FeedType.LIST, settings);
      PartialFeed feed = searchStore.findSearchEntry(account, null, startUri);
      if (feed.nextUri != null) {
        SyncResult syncResult = new SyncResult();
        FeedProcessor.FeedProcessorListener results = new ForwardingFeedProcessor(
            new ChangeProcessor(account, syncResult, entryProcessor.docListDatabase,
                entryProcessor.entryChangeSaver, false)) {
          @Override
          public void onEntry(FeedEntry entry) throws ParseException {
            super.onEntry(entry);
            if (entry instanceof FeedEntryItem && ((FeedEntryItem) entry).getResourceId() != null) {
              searchStore.addSearchResult(search, ((FeedEntryItem) entry).getResourceId());
            }
          }
        };
        FeedProcessor session = feedFetcher.create();
        session.processFeed(feed.nextUri, account.accountId,
            new FeedSyncAlgorithm.RecordingFeedCallback(feed, new UpdatedDateMonitorProcessor(
                results, Long.MAX_VALUE, entryProcessor.updatedDateTolerance)),
            new DocFeedParser.DocFeedParserFactory(), numFeedsToRetrieve);
        session.finish(syncResult);
      }
      if (feed.nextUri != null) {
        return SyncMoreFinishState.FINISHED_WITH_SUCCESS_MAY_HAVE_MORE;
      }
      searchStore.setCompletionState(search, CachedSearch.CompletionState.COMPLETE);
      return SyncMoreFinishState.FINISHED_WITH_SUCCESS;
    } catch (IOException | AuthenticatorException e) {
      if (6 >= LogConfig.level) {
        Log.e("CachedSearchFeedTask", "Search " + search.id + " failed", e);
      }
      if (InterruptUtils.isCurrentInterrupted()) {
        return SyncMoreFinishState.FINISHED_INTERRUPTED;
      }
      searchStore.setCompletionState(search, CachedSearch.CompletionState.INCOMPLETE);
      return SyncMoreFinishState.FINISHED_WITH_ERROR;
    } finally {
      syncTracker.stopSync(account.accountId);
      running = false;
    }
  }

  @Override
  public String toString() {
    return String.format("CachedSearchFeedTask[%s, search %d]", account, search.id);
  }
}
