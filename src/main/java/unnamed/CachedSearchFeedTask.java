package unnamed;

import com.google.android.apps.docs.database.data.CachedSearch;
import com.google.android.apps.docs.sync.more.SyncMoreFinishState;

import javax.inject.Inject;

/**
 * The sync more of an online search whose results are already fetched and cached: it is finished
 * while the stored search stays complete, so the doc list shows the cached results and fetches
 * nothing.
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

  @Override
  public final boolean isFinished() {
    return !CachedSearch.CompletionState.INCOMPLETE.equals(currentSearch().completionState);
  }

  @Override
  public final boolean isRunning() {
    return false;
  }

  @Override
  public final SyncMoreFinishState doSyncMore(int numFeedsToRetrieve) {
    // The results of a complete search are all cached; an incomplete one is fetched by the
    // search itself, not by its sync more.
    return SyncMoreFinishState.FINISHED_AS_NOOP;
  }

  @Override
  public String toString() {
    return String.format("CachedSearchFeedTask[%s, search %d]", account, search.id);
  }
}
