/*
 * Builds the task that syncs a doc list for one account and one criterion set. createSyncTask
 * takes one of two paths. With a search term, it returns a CachedSearchFeedTask, but only when a
 * completed cached search exists. Otherwise buildFeedUris turns the criteria into separate folder
 * and file feed URIs and looks each one up as a PartialFeed, and a FeedSyncTask is built over that
 * pair. buildFeedUris also writes the corpus field, which createSyncTask reads straight
 * afterwards, so those two steps must stay in that order. For a team drive whose stored metadata
 * is older than the account's last sync, a sync thread is started before the task is returned.
 */
package unnamed;

import android.accounts.Account;
import android.content.SyncResult;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.database.data.CachedSearch;
import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sync.SyncCorpus;
import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.TeamDriveFeedParser;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import dagger.Lazy;

import java.util.Date;

import javax.inject.Inject;

public final class DocListFeedTaskFactory {

  /**
   * Passed to every FeedSyncTask. createSyncTask refers to it as this.feedUris because a local
   * variable of the same name holds the URI pair.
   */
  private EntriesSyncManager.SessionFactory feedUris;
  private SyncOptions feedConfig;
  private DocEntryConverter dataStore;
  private SyncAccountTracker accountManager;
  private EntryDatabase metadataStore;
  private EntryRepository<EntrySpec> entrySpecStore;
  private CachedSearchStore entryFetcher;
  private Tracker tracker;
  private CachedSearchFeedTask.SearchFeedTaskFactory searchFactory;
  private FeatureChecker featureChecker;
  private FlagStore flagStore;
  private AccountAboutContentReader syncCallbacks;
  private SyncProgressReporter syncListener;
  private TeamDriveMetadataUpdater taskRunner;
  private TeamDriveSyncManager teamDriveStore;
  /**
   * Starts as unknownCorpus and is replaced each time buildFeedUris gets a feed config. It keeps
   * the value from the latest such call, and createSyncTask reads it to decide the team drive
   * handling.
   */
  private SyncCorpus corpus = SyncCorpus.unknownCorpus;
  private String clientId;
  /**
   * Lazy, so the SyncAdapter is obtained only when a team drive sync thread has to start.
   */
  private Lazy<SyncAdapter> syncExecutorLazy;
  private Clock syncTaskContext;

  @Inject
  public DocListFeedTaskFactory(
      EntriesSyncManager.SessionFactory newFeedUris,
      SyncOptions newFeedConfig,
      DocEntryConverter newDataStore,
      SyncAccountTracker newAccount,
      EntryDatabase metadataStore,
      EntryRepository<EntrySpec> entrySpecCache,
      CachedSearchStore cachedSearchStore,
      Tracker tracker,
      CachedSearchFeedTask.SearchFeedTaskFactory searchFeedTaskFactory,
      FeatureChecker featureChecker,
      FlagStore flagStore,
      AccountAboutContentReader syncCallbacks,
      SyncProgressReporter syncListener,
      TeamDriveMetadataUpdater taskRunner,
      TeamDriveSyncManager EntryEditorHelper,
      String clientId,
      Lazy<SyncAdapter> syncExecutorLazy,
      Clock syncTaskContext
  ) {
    this.feedUris = newFeedUris;
    this.feedConfig = newFeedConfig;
    this.dataStore = newDataStore;
    this.accountManager = newAccount;
    this.metadataStore = metadataStore;
    this.entrySpecStore = entrySpecCache;
    this.entryFetcher = cachedSearchStore;
    this.tracker = tracker;
    this.searchFactory = searchFeedTaskFactory;
    this.featureChecker = featureChecker;
    this.flagStore = flagStore;
    this.syncCallbacks = syncCallbacks;
    this.syncListener = syncListener;
    this.taskRunner = taskRunner;
    // The TeamDriveSyncManager parameter is stored as teamDriveStore. createSyncTask uses it to
    // find a team drive's editor record.
    this.teamDriveStore = EntryEditorHelper;
    this.clientId = clientId;
    this.syncExecutorLazy = syncExecutorLazy;
    this.syncTaskContext = syncTaskContext;
  }

  /**
   * Returns a pair with the file feed first and the folder feed second, and either one may be
   * null. Returns null when the criterion visitor throws or yields no config. The metadataStore,
   * entrySpecStore and entryFetcher parameters shadow the fields of the same name, and
   * createSyncTask passes those fields in.
   */
  private ValuePair<PartialFeed> buildFeedUris(
      EntryDatabase metadataStore,
      EntryRepository entrySpecStore,
      CachedSearchStore entryFetcher,
      AccountRef accountRef,
      CriterionSet criterionSet,
      boolean includeTeamDrives,
      int maxResults) {
    ValuePair<PartialFeed> result = null;
    // The account's record supplies the clip times used as the lower date bound for each feed. The
    // record must exist, because its fields are read without a null check.
    DatabaseEntryRecord driveData = metadataStore.getEntryByResourceKey(accountRef.accountId);

    GenoaPartialFeedCriterionVisitor criterionVisitor;
    // The visitor carries the team drive switch, the page size and the client id into the feed
    // config it builds.
    criterionVisitor = new GenoaPartialFeedCriterionVisitor(
        entrySpecStore, includeTeamDrives, maxResults, clientId);

    GenoaPartialFeedCriterionVisitor.FeedConfig feedConfig;
    try {
      // A VisitException means the criteria cannot be expressed as a feed, so no URIs are built
      // and the caller creates no task.
      feedConfig = criterionSet.accept(criterionVisitor);
    } catch (EntryFilterVisitor.VisitException e) {
      return null;
    }
    if (feedConfig == null) {
      return null;
    }

    // Folders and non-folder files are requested through separate feeds.
    ImmutableSyncUriString folderUri;
    {
      Date lastFolderModifiedDate = driveData.foldersClipTime;
      // Owned-only requests skip the folder feed. Trashed-only requests use a team drive list feed
      // built from fixed settings instead of a folder query. Any other request queries folders by
      // the folder mime type, starting from the folder clip time.
      if (feedConfig.ownedOnly) {
        folderUri = null;
      } else if (feedConfig.trashedOnly) {
        TeamDrivesFeedRequest request = new TeamDrivesFeedRequest(feedConfig);
        Messages.Settings settings = new Messages.Settings();
        settings.type = 501;
        settings.num = 1;
        settings.enabled = false;
        settings.width = 2;
        settings.locked = false;
        settings.depth = 2;
        settings.visible = false;
        settings.height = 2;
        folderUri = request.buildUri(
            ImmutableSyncUriString.FeedType.TEAM_DRIVE_LIST,
            settings);
      } else {
        folderUri = feedConfig.toFeedUri(
            GenoaPartialFeedCriterionVisitor.joinAnd(
                feedConfig.query,
                "mimeType = 'application/vnd.google-apps.folder'"),
            lastFolderModifiedDate);
      }
    }
    ImmutableSyncUriString fileNotFolderUri;
    {
      Date lastFileModifiedDate = driveData.filesClipTime;
      // When the config's foldersExcluded flag is set, the non-folder feed is skipped. Otherwise
      // it uses the opposite mime type condition from the folder feed, so the two feeds never
      // return the same entry.
      fileNotFolderUri = (feedConfig.foldersExcluded)
          ? null
          : feedConfig.toFeedUri(
              GenoaPartialFeedCriterionVisitor.joinAnd(
                  feedConfig.query,
                  "mimeType != 'application/vnd.google-apps.folder'"),
                  lastFileModifiedDate);
    }
    // Stored on the field so that createSyncTask can check the corpus type after this method
    // returns.
    corpus = feedConfig.corpus;
    // Only a team drive corpus scopes the cached lookup by drive id; every other corpus looks up
    // with a null id.
    String teamDriveId =
        (corpus.type == SyncCorpus.CorpusType.TEAM_DRIVE) ? corpus.corpusId : null;
    PartialFeed folderFeed = (folderUri == null)
        ? null
        : entryFetcher.findSearchEntry(accountRef, teamDriveId, folderUri);
    PartialFeed fileFeed = (fileNotFolderUri == null)
        ? null
        : entryFetcher.findSearchEntry(accountRef, teamDriveId, fileNotFolderUri);
    // createSyncTask treats this pair as usable when either feed is non-null.
    result = new ValuePair<PartialFeed>(fileFeed, folderFeed);
    return result;
  }

  /**
   * Returns a task or null. It returns null when a search term has no completed cached search,
   * when the criteria yield no feed, or when team drive sync is disabled for a team drive corpus.
   * Throws NullPointerException for a null account or a null criterion set.
   */
  public SyncMore createSyncTask(
      AccountRef account,
      CriterionSet criterionSet) {
    if (account == null) {
      throw new NullPointerException();
    }
    if (criterionSet == null) {
      throw new NullPointerException();
    }

    AbstractSyncMore searchFeedTask = null;

    CachedSearchTerm searchTerm =
        criterionSet.getSearchTerm();
    if (searchTerm != null) {
      CachedSearchFeedTask.SearchFeedTaskFactory factory = searchFactory;
      // An id of 0 refers to no cached search, so the method falls through and returns null.
      if (searchTerm.cachedSearchId != 0L) {
        CachedSearch search = factory.searchStore.getCachedSearchById(searchTerm.cachedSearchId);
        // A cached search is reused only once it has completed.
        if (search != null
            && !CachedSearch.CompletionState.INCOMPLETE.equals(search.completionState)) {
          return new CachedSearchFeedTask(account, searchTerm, factory.feedFetcher, search,
              factory.entryProcessor, factory.searchStore, factory.syncTracker);
        }
      }
    } else {
      // The include-team-drives feature and the per-account page size flag both feed into the
      // visitor's config.
      ValuePair<PartialFeed> feedUris = buildFeedUris(
          metadataStore,
          entrySpecStore,
          entryFetcher,
          account,
          criterionSet,
          featureChecker.isEnabled(CommonFeature.INCLUDE_TEAM_DRIVES),
          flagStore.getFlagValue(
              EntriesSyncManager.maxResultsPerPageForTdList,
              account.accountId));
      // A config with both feeds skipped leaves nothing to sync, so no task is made. For example,
      // ownedOnly drops the folder feed and foldersExcluded drops the file feed.
      if (feedUris != null &&
          (feedUris.first != null || feedUris.second != null)) {
        // corpus has just been set by buildFeedUris for this call's criteria.
        if (corpus.type.equals(SyncCorpus.CorpusType.TEAM_DRIVE) &&
            !featureChecker.isEnabled(CommonFeature.TEAM_DRIVE_SYNC)) {
          return null;
        }

        // A team drive whose metadata is older than the last sync is synced first.
        if (corpus.type.equals(SyncCorpus.CorpusType.TEAM_DRIVE)) {
          DatabaseEntryRecord entryRecord =
              metadataStore.getEntryByResourceKey(account.accountId);
          Date lastSyncDate = entryRecord.lastSyncTime;
          String teamDriveId = corpus.corpusId;
          DatabaseTeamDriveEditor teamDrive =
              teamDriveStore.findEditor(
                  new ResourceSpec(account.accountId, teamDriveId));
          // Compares the drive's last update time with the account's last sync, both in
          // milliseconds. For example, an update at 1000 and a sync at 2000 start a sync thread,
          // while equal times do not. A drive with no editor record or no update time is skipped.
          if (teamDrive != null && teamDrive.lastUpdateTime != null &&
              teamDrive.lastUpdateTime < lastSyncDate.getTime()) {
            Account systemAccount = accountManager.findAccount(account.accountId);
            // When the account tracker does not know the account, no sync thread starts, but the
            // task is still built.
            if (systemAccount != null) {
              SyncAdapter syncAdapter = syncExecutorLazy.get();
              // The provider authority must be set before a sync can be requested.
              if (DocListProvider.authority == null) {
                throw new IllegalStateException();
              }
              // This SyncResult is a new object, separate from the one the feed task records into.
              syncAdapter.startSyncThread(systemAccount,
                  DocListProvider.authority,
                  new SyncResult(), corpus, false);
            }
          }
        }

        FeedParserFactory feedParserFactory;
        FeedProcessor.FeedProcessorListener feedProcessor;
        SyncResult syncResult = new SyncResult();
        // Team drive criteria use an entry update processor with the team drive parser, and every
        // other filter uses the change processor with the doc feed parser. Both processors share
        // syncResult with the task built below.
        if (DriveEntriesFilter.TEAM_DRIVES.equals(
            criterionSet.getEntriesFilter())) {
          feedProcessor = new EntryUpdateProcessor(account, syncResult,
              feedConfig.docListDatabase, feedConfig.teamDriveStore, feedConfig.flags,
              feedConfig.searchStateLoader);
          feedParserFactory = new TeamDriveFeedParser.TeamDriveFeedParserFactory();
        } else {
          feedProcessor = new ChangeProcessor(account, syncResult,
              feedConfig.docListDatabase, feedConfig.entryChangeSaver, false);
          feedParserFactory = new DocFeedParser.DocFeedParserFactory();
        }
        // The task receives the URI pair, the processor and parser factory chosen above, and the
        // corpus set during this call.
        FeedSyncTask feedSyncTask = new FeedSyncTask(
            account,
            feedUris,
            feedProcessor,
            feedParserFactory,
            this.feedUris,
            syncResult,
            accountManager,
            dataStore,
            tracker,
            corpus,
            syncCallbacks,
            syncListener,
            taskRunner,
            syncTaskContext);
        searchFeedTask = feedSyncTask;
      }
    }

    return searchFeedTask;
  }
}
