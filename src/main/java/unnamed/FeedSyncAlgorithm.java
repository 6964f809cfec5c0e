/*
 * Runs a listing sync for one account. It pages through a non-folder files feed, a folders feed
 * and, when a feature flag is on, a team drive feed, and each feed resumes from its saved
 * partial-feed state. performSync calls syncFeed once per feed, and RecordingFeedCallback saves
 * each finished page's next URI, clip time and page count so a later run can continue. When
 * neither main feed has retrieved a page, or a refresh is forced, the account record is reset to
 * the current changestamp. On success, onSyncComplete calls updateSyncState, which deletes entries
 * older than the last sync changestamp and copies the files and folders clip times into the
 * account record; it reads state that only performSync sets, so performSync must run first.
 */
package unnamed;

import android.content.SyncResult;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.sql.SQLiteWALCheckpoint;
import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.TeamDriveFeedParser;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.util.Date;

/**
 * Algorithm for running SyncFeed.
 *
 */
public final class FeedSyncAlgorithm implements SyncAlgorithm {

  /**
   * Feed callback that saves feed state to the database.
   */
  static final class RecordingFeedCallback extends ForwardingFeedProcessor {
    private PartialFeed state;
    private UpdatedDateProvider clock;

    public RecordingFeedCallback(PartialFeed state, UpdatedDateProvider clock) {
      super(clock);
      if (state == null) {
        throw new NullPointerException();
      }
      this.state = state;
      this.clock = clock;
    }

    /**
     * Records the page before forwarding. With a next page, the clip time becomes the provider's
     * updated date; when the feed is exhausted, both the URI and the clip time become null. The
     * page count grows by one and the state is saved before super runs, so progress persists even
     * if the forwarded callback throws.
     */
    @Override
    public final void onFeedUriDone(ImmutableSyncUriString nextUri, boolean done) {
      Date updatedDate = this.clock.getUpdatedDate();
      PartialFeed partialFeed = this.state;
      // For example, with a next URI and an updated date at 1000 ms, clipTime becomes 1000L; with
      // no next URI it becomes null.
      Long valueOf = nextUri != null ? Long.valueOf(updatedDate.getTime()) : null;
      PartialFeed.checkUriAndClipTime(nextUri, valueOf);
      partialFeed.nextUri = nextUri;
      partialFeed.clipTime = valueOf;
      PartialFeed partialFeed2 = this.state;
      partialFeed2.numPagesRetrieved = 1 + partialFeed2.numPagesRetrieved;
      this.state.save();
      super.onFeedUriDone(nextUri, done);
    }
  }

  private AccountRef account;
  private EntrySaver feedDeleter;
  private EntryDatabase stateStore;
  private SearchStateLoader searchStateLoader;
  private CachedSearchStore entryLoader;
  private SyncOptions syncSettings;
  private String spaces;
  private int pageSize;

  private PartialFeed filesState;
  private PartialFeed foldersState;
  private boolean forceRefresh;
  private long timestamp;
  private EntryFlagCache changeNotifier;
  private int fileMaxResults;
  private int folderMaxResults;
  private int teamDriveMaxResults;
  private int teamDriveSyncLimit;
  /**
   * Counts feeds in this instance that actually issued a request; when it is still zero at the end
   * of performSync, updateSyncState runs there.
   */
  private int feedCount = 0;
  private FeatureChecker featureFlags;

  /**
   * Only account, searchStateLoader, syncSettings and entrySaver are null-checked; every other
   * argument is stored as given.
   */
  public FeedSyncAlgorithm(AccountRef account, EntrySaver entrySaver, EntryDatabase stateStore,
      SearchStateLoader searchStateLoader, CachedSearchStore entryLoader, SyncOptions syncSettings,
      int maxFilesToFetch, int maxFoldersToFetch, int maxTeamDrivesToFetch,
      int maxTeamDrivesToExpand, boolean forceRefresh, EntryFlagCache changeNotifier, long cutOff,
      FeatureChecker featureFlags, int pageSize, String spaces) {
    if (account == null) {
      throw new NullPointerException();
    }
    this.account = account;
    this.stateStore = stateStore;
    if (searchStateLoader == null) {
      throw new NullPointerException();
    }
    this.searchStateLoader = searchStateLoader;
    this.entryLoader = entryLoader;
    if (syncSettings == null) {
      throw new NullPointerException();
    }
    this.syncSettings = syncSettings;
    if (entrySaver == null) {
      throw new NullPointerException();
    }
    this.feedDeleter = entrySaver;
    this.fileMaxResults = maxFilesToFetch;
    this.folderMaxResults = maxFoldersToFetch;
    this.teamDriveMaxResults = maxTeamDrivesToFetch;
    this.teamDriveSyncLimit = maxTeamDrivesToExpand;
    this.forceRefresh = forceRefresh;
    this.changeNotifier = changeNotifier;
    this.timestamp = cutOff;
    this.featureFlags = featureFlags;
    this.pageSize = pageSize;
    this.spaces = spaces;
  }

  /**
   * Syncs a feed, reading state from the db and saving results to the db. Returns the saved state
   * of the feed.
   */
  private final PartialFeed syncFeed(FeedProcessor feedProcessor, FeedParserFactory parserFactory,
      ImmutableSyncUriString requestUri, AccountId account,
      FeedProcessor.FeedProcessorListener changeListener, int pageTransactions) {
    // Loads the saved partial state for this request URI, so a feed continues from its stored next
    // URI and page count.
    PartialFeed partialFeed =
        this.entryLoader.findSearchEntry(this.account, null, requestUri);
    Long l = partialFeed.clipTime;
    // A null clip time falls back to Long.MAX_VALUE for the monitoring processor that wraps the
    // change listener.
    RecordingFeedCallback fcb = new RecordingFeedCallback(partialFeed,
        new UpdatedDateMonitorProcessor(
            changeListener, l != null ? l.longValue() : Long.MAX_VALUE,
            this.syncSettings.updatedDateTolerance));

    // The page budget is the limit minus the pages already fetched. For example, a limit of 5 with
    // 3 pages fetched leaves 2; with Integer.MAX_VALUE and 0 fetched, the budget stays
    // Integer.MAX_VALUE.
    int pagesRemaining = (int) (pageTransactions - partialFeed.numPagesRetrieved);
    ImmutableSyncUriString nextUri = partialFeed.nextUri;
    // No request is made once the budget is spent or nextUri is null, which RecordingFeedCallback
    // stores after the last page; feedCount rises only when a request is made.
    if (pagesRemaining > 0 && nextUri != null) {
      feedProcessor.processFeed(nextUri, account, fcb, parserFactory, pagesRemaining);
      this.feedCount++;
    }
    // Returns the same object the callback updated, so the caller sees the page count and clip
    // time after processing.
    return partialFeed;
  }

  /**
   * Updates our sync state from the state we persisted in the database.
   *
   * Also deletes all entries that were removed between the last sync and our current datastore
   * state.
   */
  private final void updateSyncState(SyncResult syncResult) {
    // The changestamp of the last full sync is the cutoff: saved entries and stale search state
    // older than it are removed.
    long changestamp =
        this.stateStore.getEntryByResourceKey(this.account.accountId).lastSyncChangestamp;

    EntrySaver entrySaver = this.feedDeleter;
    AccountRef accountRef = this.account;
    int size = entrySaver.deleteOlderThan(accountRef, changestamp);

    this.searchStateLoader.deleteStaleEntries(this.account, changestamp);

    // syncResult is null on the call from performSync, so deletes are counted only on the
    // onSyncComplete path.
    if (syncResult != null) {
      syncResult.stats.numDeletes += (long) size;
    }

    // If save throws, setTransactionSuccessful is skipped and endTransaction in finally still
    // closes the transaction.
    this.stateStore.beginTransaction();
    try {
      AccountId id = this.account.accountId;
      DatabaseEntryRecord databaseEntryRecord = this.stateStore.getEntryByResourceKey(id);

      boolean z2 = false;
      Date date = null;
      // Clip times are kept only when either feed had a page limit; with both limits at
      // Integer.MAX_VALUE, both are cleared to null.
      if (this.fileMaxResults != Integer.MAX_VALUE
          || this.folderMaxResults != Integer.MAX_VALUE) {
        z2 = true;
      }

      if (z2) {
        // Converts the millisecond clip time to a Date, or stores null when the files feed has
        // none.
        databaseEntryRecord.filesClipTime =
            this.filesState.clipTime != null ? new Date(this.filesState.clipTime.longValue())
                : null;
        DatabaseEntryRecord databaseEntryRecord2 = databaseEntryRecord;
        if (this.foldersState.clipTime != null) {
          date = new Date(this.foldersState.clipTime.longValue());
        }
        databaseEntryRecord2.foldersClipTime = date;
      } else {
        databaseEntryRecord.filesClipTime = null;
        databaseEntryRecord.foldersClipTime = null;
      }

      databaseEntryRecord.save();
      this.stateStore.setTransactionSuccessful();
    } finally {
      this.stateStore.endTransaction();
    }
    // The WAL checkpoint runs only after the transaction has ended.
    this.searchStateLoader.checkpoint(SQLiteWALCheckpoint.RESTART);
  }

  @Override
  public final void onSyncComplete(SyncResult syncResult, boolean successful) {
    Object[] objArr = new Object[2];
    objArr[0] = Boolean.valueOf(successful);
    objArr[1] = syncResult;
    // Only a successful sync prunes entries and saves clip times; on failure this method leaves
    // persisted state alone.
    if (successful) {
      updateSyncState(syncResult);
    }
  }

  @Override
  public final void performSync(FeedProcessor feedProcessor, SyncResult syncResult) {
    Object[] objArr = new Object[3];
    objArr[0] = Boolean.valueOf(this.forceRefresh);
    objArr[1] = this.filesState;
    objArr[2] = this.foldersState;

    // The files feed and the folders feed share one ChangeProcessor; the team drive feed uses its
    // own EntryUpdateProcessor.
    ChangeProcessor changeProcessor =
        new ChangeProcessor(this.account, syncResult, this.syncSettings.docListDatabase,
            this.syncSettings.entryChangeSaver, Boolean.FALSE);
    AccountId account2 = this.account.accountId;

    // Saved partial feeds are cleared before any feed state is loaded, so syncFeed reads the state
    // after clearing.
    if (this.forceRefresh) {
      this.entryLoader.clearPartialFeeds(this.account);
    }

    // The first flag adds team drive items to the file and folder queries; the second enables the
    // separate team drive list feed.
    boolean isTeamDrivesEnabled =
        this.featureFlags.isEnabled(CommonFeature.INCLUDE_TEAM_DRIVE_ITEMS);
    boolean isSharedDrivesEnabled = this.featureFlags.isEnabled(CommonFeature.SYNC_TEAM_DRIVES);
    DocFeedParser.DocFeedParserFactory docParserFactory = new DocFeedParser.DocFeedParserFactory();

    // The files and folders requests use identical settings and differ only in their query.
    Messages.Settings settings = new Messages.Settings();
    settings.type = 304;
    settings.num = this.pageSize;
    settings.enabled = false;
    settings.width = 2;
    settings.locked = false;
    settings.depth = 2;
    settings.visible = false;
    settings.height = 2;
    // Files run before folders, and both returned states are kept for the reset check below and
    // for updateSyncState.
    this.filesState =
        syncFeed(
            feedProcessor,
            docParserFactory,
            new NonFolderFilesQuery(this.spaces, isTeamDrivesEnabled)
                .buildUri(ImmutableSyncUriString.FeedType.LIST, settings),
            account2,
            changeProcessor,
            this.fileMaxResults);

    Messages.Settings settings2 = new Messages.Settings();
    settings2.type = 304;
    settings2.num = this.pageSize;
    settings2.enabled = false;
    settings2.width = 2;
    settings2.locked = false;
    settings2.depth = 2;
    settings2.visible = false;
    settings2.height = 2;
    this.foldersState =
        syncFeed(
            feedProcessor,
            docParserFactory,
            new FolderListQuery(this.spaces, isTeamDrivesEnabled)
                .buildUri(ImmutableSyncUriString.FeedType.LIST, settings2),
            account2,
            changeProcessor,
            this.folderMaxResults);

    // The team drive feed's returned state is not kept, so it plays no part in the reset check or
    // the saved clip times.
    if (isSharedDrivesEnabled) {
      TeamDriveFeedParser.TeamDriveFeedParserFactory teamDriveFeedParserFactory =
          new TeamDriveFeedParser.TeamDriveFeedParserFactory();

      Messages.Settings settings3 = new Messages.Settings();
      settings3.type = 501;
      settings3.num = this.pageSize;
      settings3.enabled = false;
      settings3.width = 2;
      settings3.locked = false;
      settings3.depth = 2;
      settings3.visible = false;
      settings3.height = 2;
      syncFeed(
          feedProcessor,
          teamDriveFeedParserFactory,
          new TeamDriveListQuery(this.teamDriveSyncLimit).buildUri(
              ImmutableSyncUriString.FeedType.TEAM_DRIVE_LIST,
              settings3),
          account2,
          new EntryUpdateProcessor(
              this.account,
              syncResult,
              this.syncSettings.docListDatabase,
              this.syncSettings.teamDriveStore,
              this.syncSettings.flags,
              this.syncSettings.searchStateLoader),
          this.teamDriveMaxResults);
    }
    // && binds tighter than ||, so the reset runs when neither feed has retrieved a page, or
    // whenever forceRefresh is set.
    if (this.filesState.numPagesRetrieved == 0
        && this.foldersState.numPagesRetrieved == 0
        || this.forceRefresh) {
      // Both clip times are set to the largest Date, the changestamp is taken from
      // searchStateLoader, and the record is marked as no longer syncing.
      Date date = new Date(Long.MAX_VALUE);
      this.stateStore.beginTransaction();
      try {
        DatabaseEntryRecord databaseEntryRecord = this.stateStore.getEntryByResourceKey(account2);
        databaseEntryRecord.filesClipTime = date;
        databaseEntryRecord.foldersClipTime = date;
        long j = this.searchStateLoader.getCurrentChangestamp();
        // A negative changestamp throws inside the transaction, so it ends without being marked
        // successful.
        if (j < 0) {
          throw new IllegalArgumentException();
        }
        databaseEntryRecord.lastSyncChangestamp = j;
        databaseEntryRecord.syncInProgress = false;
        databaseEntryRecord.syncStartTime = null;
        databaseEntryRecord.largestChangestamp = this.timestamp;
        databaseEntryRecord.save();
        this.stateStore.setTransactionSuccessful();

        // The flag is cleared only after the record is saved and the transaction is marked
        // successful.
        this.changeNotifier.clearFlag(account2);
      } finally {
        this.stateStore.endTransaction();
      }
    }
    // If no feed issued a request, for example because every budget was spent or every feed had no
    // next URI, the state update runs here with a null result.
    if (this.feedCount == 0) {
      updateSyncState(null);
    }
  }
}
