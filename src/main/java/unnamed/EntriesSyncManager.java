/*
 * Syncs drive entry metadata for one account corpus per call, then subscribes pinned team drive
 * entries and refreshes queued entries through batched Drive requests. syncCorpus is the entry
 * point. For the subscribed corpus it calls syncAccountEntries, which chooses between a plain
 * corpus sync, a changelog fetch and a full feed fetch. For a team drive it asks the Drive changes
 * API how many changes remain and then syncs, invalidates or just stamps the drive. Decisions
 * depend on per-account flag values, the account record's largestChangestamp and lastSyncTime, and
 * the lastAccountMetadataSyncTime preference. Every sync algorithm runs through runWithSession,
 * which uses a new FeedProcessor each time.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.content.SyncResult;
import android.util.Log;

import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.network.AccountMetadataEntry;
import com.google.android.apps.docs.sync.SyncCorpus;
import com.google.android.apps.docs.sync.genoa.feed.processor.genoa.DocEntryParserHelper;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;
import com.google.android.libraries.docs.time.Clocks;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveRequest;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Syncs the metadata of drive entries, either through a changelog fetch or
 * through a feed fetch, and picks the number of items to fetch for each
 * account.
 */
@Singleton
public final class EntriesSyncManager implements EntriesSyncer {

  /**
   * Window in which a recent account metadata fetch lets syncAccountEntries skip the changelog
   * fetch; it defaults to 30 minutes and is converted to milliseconds before use.
   */
  private static Flags.ValueFlag<Duration> minTimeBetweenAccountMetadataFetch =
      Flags.durationFlag("minTimeBetweenAccountMetadataFetch", 30,
          TimeUnit.MINUTES).asValueFlag();

  /**
   * An account holding at least this many entries (40000 by default) is forced into a full sync; a
   * value of zero or less turns the entry count off.
   */
  private static Flags.ValueFlag<Integer> maxEntriesForceFullSync =
      Flags.intFlag("maxEntriesForceFullSync", 40000).asValueFlag();
  /**
   * Per-account changelog page limit and overflow threshold for the subscribed corpus; it is
   * capped by MAX_CHANGELOG_ENTRIES, so a flag value of 5000 still gives 2500.
   */
  private static Flags.ValueFlag<Integer> changelogMaxEntries =
          Flags.intFlag("sync.changelog.max_entries", 2500).asValueFlag();

  /**
   * Team drive counterpart of changelogMaxEntries, capped the same way, used to decide when a
   * drive's backlog overflows.
   */
  private static Flags.ValueFlag<Integer> teamDriveChangelogMaxEntries =
          Flags.intFlag("td.sync.changelog.max_entries", 2500).asValueFlag();

  /**
   * Hard upper bound applied with Math.min to both changelog flags, whatever values the flags
   * return.
   */
  private static final int MAX_CHANGELOG_ENTRIES = 2500;
  /**
   * Read twice per feed sync and passed in two argument positions of FeedSyncAlgorithm.
   */
  private static Flags.ValueFlag<Integer> maxFeedsToRetrieve =
      Flags.intFlag("syncstarMaxFeedsToRetrieve", 20).asValueFlag();

  /**
   * Page count and page size for the team drive list during a full feed sync, passed straight to
   * FeedSyncAlgorithm; the page size flag is public so code outside this class can read it.
   */
  private static Flags.ValueFlag<Integer> fullSyncMaxPagesForTdList =
      Flags.intFlag("fullSyncMaxPagesForTDList", 1).asValueFlag();

  public static final Flags.ValueFlag<Integer> maxResultsPerPageForTdList =
      Flags.intFlag("maxResultsPerPageForTDList", 100).asValueFlag();

  private EntryDatabase databaseHelper;
  private SearchStateLoader searchStateLoader;
  private CachedSearchStore syncStateStore;

  private Tracker tracker;

  private AccountPreferencesFactory accountPreferences;

  /**
   * Its isFlagged result forces a full sync, and the same instance is passed to FeedSyncAlgorithm.
   */
  private EntryFlagCache changeChecker;

  private SessionFactory sessionFactory;

  private SyncProgressReporter accountMetadataFetcher;

  private TeamDriveMetadataUpdater changesFetcher;

  private SyncAlgorithmFactory syncRequestFactory;

  private TeamDriveSyncManager teamDriveStore;

  private FlagStore flagReader;

  private OfflineChecker contentKindChecker;

  private CriterionSetBuilder criterionSetBuilder;

  private EntryIdentity flagsHolder;

  /**
   * Each listener is notified only after the full feed fetch path in syncAccountEntries, not after
   * the changelog-only or skip paths.
   */
  private Set<EntriesSyncer.Listener> listeners;

  private BatchEntryRefresher.BatchRequesterFactory batchRefreshBuilderFactory;

  /**
   * Stores each injected collaborator as given; nothing is called here, so the collaborators are
   * first used by syncCorpus or hasUnsyncedEntries.
   */
  @Inject
  public EntriesSyncManager(SessionFactory sessionFactory,
      SyncAlgorithmFactory syncRequestFactory, EntryDatabase databaseHelper,
      SearchStateLoader searchStateLoader, CachedSearchStore syncStateStore,
      TeamDriveSyncManager teamDriveStore,
      FlagStore flagReader, Tracker tracker,
      AccountPreferencesFactory accountPreferences,
      EntryFlagCache changeChecker,
      SyncProgressReporter accountMetadataFetcher,
      TeamDriveMetadataUpdater changesFetcher,
      CriterionSetBuilder criterionSetBuilder,
      EntryIdentity flagsHolder,
      OfflineChecker contentKindChecker,
      Set<EntriesSyncer.Listener> listeners,
      BatchEntryRefresher.BatchRequesterFactory batchRefreshBuilderFactory) {
    this.sessionFactory = sessionFactory;
    this.syncRequestFactory = syncRequestFactory;
    this.databaseHelper = databaseHelper;
    this.searchStateLoader = searchStateLoader;
    this.syncStateStore = syncStateStore;
    this.teamDriveStore = teamDriveStore;
    this.flagReader = flagReader;
    this.tracker = tracker;
    this.accountPreferences = accountPreferences;
    this.changeChecker = changeChecker;
    this.accountMetadataFetcher = accountMetadataFetcher;
    this.changesFetcher = changesFetcher;
    this.criterionSetBuilder = criterionSetBuilder;
    this.flagsHolder = flagsHolder;
    this.contentKindChecker = contentKindChecker;
    this.listeners = listeners;
    this.batchRefreshBuilderFactory = batchRefreshBuilderFactory;
  }

  /**
   * Syncs the subscribed corpus and returns 2 when the changelog fetch was skipped or no feed
   * fetch was needed, 1 after a full feed fetch, and 0 when the server omitted the remaining
   * change count. The steps must run in order: choose full or incremental sync, decide whether to
   * skip the changelog, fetch or sync, and finally stamp lastSyncTime on the account record.
   */
  private final int syncAccountEntries(boolean checkMetadataTime,
      AccountRef accountRef, SyncResult syncResult, boolean initialSync)
      throws AuthenticatorException, ContentFailureException, IOException, AccountException {
    AccountId accountId = accountRef.accountId;
    Object[] objArr = new Object[1];
    objArr[0] = accountId;
    // With the flag at 1000 this gives 1000; with 5000 it gives 2500. The value is both the page
    // limit for the fetch and the threshold for forcing a full sync later.
    int maxChangelogMaxEntries = Math.min(MAX_CHANGELOG_ENTRIES,
        flagReader.getFlagValue(changelogMaxEntries, accountId));
    DatabaseEntryRecord accountRecord
        = databaseHelper.getEntryByResourceKey(accountId);
    // A largestChangestamp of 0 means no changelog position is stored yet, so an incremental fetch
    // from stamp 1 would not be meaningful and a full sync is used instead.
    boolean useFullSync = changeChecker.isFlagged(databaseHelper,
        accountId)
        || accountRecord.largestChangestamp == 0;
    if (!useFullSync) {
      int maxSyncEntries = flagReader.getFlagValue(maxEntriesForceFullSync,
          accountId);
      // Counting entries costs a query, so it runs only when the forced-full-sync flag is positive
      // and no full sync is already chosen.
      if(maxSyncEntries > 0) {
        try {
          long fileCount = searchStateLoader.countEntries(new CriterionSetImpl(
              criterionSetBuilder.buildForAccount(accountId).criteria));
          // With the default of 40000, an account holding 40000 or more entries switches to a full
          // sync; if the count fails the error is logged and the incremental path continues.
          if (fileCount >= maxSyncEntries) {
            useFullSync = true;
          }
        } catch (EntryFetchException e) {
          if (6 >= LogConfig.level) {
            Log.e("EntriesSyncManagerImpl", "Unable to forceFullSync", e);
          }
        }
      }
    }
    // Skip the changelog fetch if the account metadata was fetched recently
    // and before the last sync.
    boolean isSkipChangelogSync = false;
    if (!useFullSync) {
      if (checkMetadataTime) {
        Duration minTimeBetweenFetches
            = flagReader.getFlagValue(minTimeBetweenAccountMetadataFetch, accountId);
        long minTimeBetweenAccountMetadataFetchMillis
            = TimeUnit.MILLISECONDS.convert(minTimeBetweenFetches.amount,
                minTimeBetweenFetches.unit);
        String lastChangelogSyncTimeString = accountPreferences
            .getPreferences(accountId)
            .getString("lastAccountMetadataSyncTime", null);
        // A missing preference becomes 0, so the difference from the wall clock is huge and the
        // account never counts as synced recently.
        long lastChangelogSyncTimeTimeMillis = (lastChangelogSyncTimeString != null)
            ? Long.parseLong(lastChangelogSyncTimeString) : 0;
        // Math.abs makes a stored time later than the current clock also count as recent. With the
        // 30 minute default and a fetch 10 minutes ago, 600000 is below 1800000, so this is true.
        boolean syncedRecently = Math.abs(lastChangelogSyncTimeTimeMillis - Clocks.WALL.read())
            < minTimeBetweenAccountMetadataFetchMillis;
        // Skipping needs both a recent fetch and that fetch happening before the last completed
        // sync. A fetch 10 minutes ago followed by a sync 5 minutes ago skips; a fetch after the
        // last sync does not.
        isSkipChangelogSync = syncedRecently
            && lastChangelogSyncTimeTimeMillis < accountRecord.lastSyncTime.getTime();
      }
    }
    // Provisional return value; the non-feed changelog branch below also sets it to 2.
    int syncPriority = (isSkipChangelogSync) ? 2
        : 1;
    new StringBuilder(28).append("fastSyncUsingChangelog ").append(isSkipChangelogSync);
    if(isSkipChangelogSync) {
      Object trackerObject = new Object();
      tracker.register(trackerObject);
      // Skip path: syncs the subscribed corpus with the factory's default algorithm and then
      // records a changeLog tracker event against the registered tracker object.
      SyncAlgorithm feedSyncAlgorithm = syncRequestFactory.createSyncAlgorithm(
          accountRef, SyncCorpus.subscribedCorpus, databaseHelper);
      runWithSession(syncResult, feedSyncAlgorithm);
      TrackerSession trackerSession =
          TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.CONTENT_PROVIDER);
      TrackerEventBuilder.Builder changeLogEvent = new TrackerEventBuilder.Builder();
      changeLogEvent.category = "sync";
      changeLogEvent.action = "changeLog";
      tracker.trackEventFor(trackerObject, trackerSession, changeLogEvent.build());
    } else {
      // Sync using account metadata (changelog) fetch.
      boolean fetchAll = useFullSync || initialSync;
      // Asks for changes after the stored largestChangestamp, at most maxChangelogMaxEntries of
      // them; fetchAll is set for full or initial syncs.
      AccountMetadataEntry changes =
          accountMetadataFetcher.fetchAccountMetadata(accountId,
              accountRecord.largestChangestamp + 1, maxChangelogMaxEntries, fetchAll);
      AccountPreferences accountPrefs = accountPreferences.getPreferences(accountId);
      // The fetch time is stored before the result is checked, so a response without a remaining
      // count still counts as a fetch for the skip rule in later calls.
      accountPrefs.putString("lastAccountMetadataSyncTime", Long.toString(Clocks.WALL.read()));
      accountPreferences.savePreferences(accountPrefs);
      // Without a remaining count the method returns 0 here, so lastSyncTime is not updated and no
      // feed sync runs.
      boolean remainingChangestampsReceived = changes.about.remainingChangeIds != null;
      if (!remainingChangestampsReceived) {
        logFetchError(accountId);
        return 0;
      }
      long remainingChangeStamps = changes.getRemainingChangeIds();
      // With the limit at 2500, 3000 remaining changes forces a full sync while 100 does not.
      boolean forceFullSync = useFullSync
          || remainingChangeStamps >= maxChangelogMaxEntries;
      // A feed sync also runs whenever checkMetadataTime is false, even without a forced full
      // sync.
      boolean fetchFeedIfNeeded = forceFullSync || !checkMetadataTime;
      objArr = new Object[3];
      objArr[0] = accountId;
      objArr[1] = remainingChangeStamps;
      objArr[2] = fetchFeedIfNeeded;
      if (fetchFeedIfNeeded) {
        int maxFeedsToRetrieveFlagVal = flagReader.getFlagValue(maxFeedsToRetrieve, accountId);
        int junk2 = flagReader.getFlagValue(maxFeedsToRetrieve, accountId);
        int maxPagesForTD = flagReader.getFlagValue(fullSyncMaxPagesForTdList, accountId);
        int maxResultsPerPageForTdList1 = flagReader.getFlagValue(maxResultsPerPageForTdList, accountId);
        long maxChangeStampFetched = changes.getLargestChangeId();
        // Builds a feed sync from the factory's parts and the flag values above. The largest
        // change id just fetched marks how far the changelog reached. The argument derived from
        // the connectivity state's started count is 2 when that count is zero and 1 otherwise.
        FeedSyncAlgorithm  feedSyncAlgorithm = new FeedSyncAlgorithm(accountRef,
            syncRequestFactory.feedDeleter, databaseHelper, searchStateLoader, syncStateStore,
            syncRequestFactory.syncSettings, maxFeedsToRetrieveFlagVal, junk2, maxPagesForTD,
            maxResultsPerPageForTdList1, forceFullSync, changeChecker, maxChangeStampFetched,
            syncRequestFactory.featureFlags, (syncRequestFactory.connectivityState.startedCount.get()
              == 0) ? 2 : 1, syncRequestFactory.syncTag);

        runWithSession(syncResult, feedSyncAlgorithm);
        objArr = new Object[1];
        objArr[0] = listeners.size();
        // Listeners run only after runWithSession returns; an exception from the sync skips them
        // and propagates to syncCorpus.
        for (EntriesSyncer.Listener listener : listeners) {
          listener.onEntriesSynced(syncResult);
        }
      } else {
        // With no remaining changes nothing is synced here, but lastSyncTime is still stamped
        // below.
        if(changes.getRemainingChangeIds() > 0) {
          SyncAlgorithm feedSyncAlgorithm = syncRequestFactory.createSyncAlgorithm(accountRef,
              SyncCorpus.subscribedCorpus, databaseHelper);
          runWithSession(syncResult, feedSyncAlgorithm);
        }
        syncPriority = 2;
      }
    }
    objArr = new Object[2];
    objArr[0] = accountId;
    objArr[1] = true;
    // The record is read again inside the transaction, after the sync has run;
    // setTransactionSuccessful is reached only if save does not throw, and endTransaction always
    // runs.
    databaseHelper.beginTransaction();
    try {
      DatabaseEntryRecord accountEntry
          = databaseHelper.getEntryByResourceKey(accountRef.accountId);
      accountEntry.lastSyncTime = new Date();
      accountEntry.save();

      databaseHelper.setTransactionSuccessful();
    } finally {
      databaseHelper.endTransaction();
    }
    return syncPriority;
  }

  /**
   * Records a sync error event for the account when the server response lacks a remaining change
   * count; both corpus paths call it and then carry on without throwing.
   */
  private final void logFetchError(AccountId accountId) {
    final TrackerSession trckerSession
        = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.CONTENT_PROVIDER);
    TrackerEventBuilder.Builder errorEvent = new TrackerEventBuilder.Builder();
    errorEvent.category = "sync";
    errorEvent.action = "error";
    errorEvent.label = "Error fetching remainingChangestamps";
    tracker.trackEventWithParams(trckerSession, errorEvent.build());
  }

  /**
   * Fetches the current metadata of every entry the search state loader marks for refresh, as one
   * batch of Drive get requests that update the caller's syncResult. A count event is always sent,
   * even for zero entries.
   */
  private final void refreshEntriesInBatch(AccountRef accountRef, SyncResult syncResult)
      throws AuthenticatorException, ContentFailureException, IOException, AccountException {
    ImmutableList<ResourceSpec> resourceSpecs
        = searchStateLoader.getEntriesToRefresh(accountRef);
    AccountId accountId = accountRef.accountId;

    TrackerSession trackerSession = TrackerSession.forAccount(
          accountId, Tracker.TrackerSessionType.CONTENT_PROVIDER);
    TrackerEventBuilder.Builder countEvent = new TrackerEventBuilder.Builder();
    countEvent.category = "sync";
    countEvent.action = "entriesToBatchRefresh";
    Long entryCount = (long) resourceSpecs.size();
    countEvent.label = null;
    countEvent.value = entryCount;
    tracker.trackEventWithParams(trackerSession, countEvent.build());

    // An empty list sends only the count event; no batch requester is created or registered.
    if (!resourceSpecs.isEmpty()) {
      BatchEntryRefresher batchRequester = batchRefreshBuilderFactory.create(
          accountRef, syncResult);
      tracker.register(batchRequester);
      try {
        // Each entry becomes a queued files get request with the entry field set and a callback
        // keyed by its resource id; nothing is sent until executeBatch.
        for (ResourceSpec resourceSpec : resourceSpecs) {
          String resourceId = resourceSpec.resourceId;
          String valueOf = String.valueOf(resourceId);
          if (valueOf.length() != 0) {
            "Requesting for :".concat(valueOf);
          } else {
            String str = new String("Requesting for :");
          }

          ClosingHelper driveServiceProvider = batchRequester.driveServiceProvider;
          AccountRef accountRef1 = batchRequester.account;
          DriveRequest driveRequest = driveServiceProvider
              .settings.createDrive(accountRef1.accountId)
                  .getFile(resourceId);
          Drive.Files.Get getRequest = (Drive.Files.Get)driveRequest
              .setFields(DocEntryParserHelper.getFields(ImmutableSyncUriString.FeedType.ENTRY,
                  batchRequester.syncContext));
          getRequest.reason = "302";
          // syncType is 1 while the requester's reporter has a non-zero started count and 2
          // otherwise.
          getRequest.syncType = (batchRequester.reporter.startedCount.get() != 0) ? 1 : 2;
          getRequest.openDrive = false;

          getRequest.mutationPrecondition = false;
          getRequest.errorRecovery = false;
          batchRequester.pendingRequests.add(new BatchEntry(driveRequest,
              batchRequester.new BatchCallback(resourceId)));
        }
        // All requests go out in a single executeBatch call after the loop, so a failure there
        // reaches the catch block below.
        batchRequester.executeBatch();

      } catch (Throwable e) {
        // Any Throwable, including the declared checked exceptions, is recorded as an Error finish
        // event and rethrown unchanged, so a failure leaves no Success event.
        TrackerEventBuilder.Builder finishEvent = new TrackerEventBuilder.Builder();
        finishEvent.category = "sync";
        finishEvent.action = "entriesBatchRefreshFinish";
        finishEvent.label = "Error";
        tracker.trackEventFor(batchRequester, trackerSession, finishEvent.build());
        throw e;
      }

      // Reached only when every request was queued and executeBatch returned normally.
      TrackerEventBuilder.Builder finishEvent = new TrackerEventBuilder.Builder();
      finishEvent.category = "sync";
      finishEvent.action = "entriesBatchRefreshFinish";
      finishEvent.label = "Success";
      tracker.trackEventFor(batchRequester, trackerSession, finishEvent.build());
    }
  }

  /**
   * @param syncAlgorithm the configuration that will govern the sync
   * @return always true.
   */
  private final boolean runWithSession(SyncResult syncResult,
      SyncAlgorithm syncAlgorithm)
      throws AuthenticatorException, ContentFailureException, IOException, AccountException {

    // Creates a fresh FeedProcessor, then runs performSync, finish and onSyncComplete in that
    // order; if any step throws, the later steps are skipped and the exception propagates to the
    // caller.
    long timeStart = System.currentTimeMillis();
    try {
      FeedProcessor session = sessionFactory.create();
      syncAlgorithm.performSync(session, syncResult);
      session.finish(syncResult);
      syncAlgorithm.onSyncComplete(syncResult, true);
    } finally {
      long timeTaken = System.currentTimeMillis() - timeStart;
      Object[] objArr = new Object[2];
      objArr[0] = timeTaken;
      objArr[1] = syncResult;
    }
    return true;
  }

  /**
   * Subscribes to the pinned team drive entries returned by the search state loader.
   */
  private final void subscribePinnedEntries(AccountRef accountRef)
      throws AuthenticatorException, ContentFailureException, IOException, AccountException {
    // Sets subscribed to true on each pinned team drive entry the loader returns, through one
    // batch of Drive update requests, and records count and finish events like
    // refreshEntriesInBatch.
    ImmutableList<ResourceSpec> resourceSpecs
        = searchStateLoader.getPinnedEntriesToSubscribe(accountRef);
    AccountId accountId = accountRef.accountId;
    TrackerSession trackerSession = TrackerSession.forAccount(
          accountId, Tracker.TrackerSessionType.CONTENT_PROVIDER);
    TrackerEventBuilder.Builder countEvent = new TrackerEventBuilder.Builder();
    countEvent.category = "sync";
    countEvent.action = "tdPinnedEntriesToSubscribe";
    Long entryCount = (long) resourceSpecs.size();
    countEvent.label = null;
    countEvent.value = entryCount;
    tracker.trackEventWithParams(trackerSession, countEvent.build());
    if (!resourceSpecs.isEmpty()) {


      // The batch gets its own new SyncResult, so statistics from these updates are not added to
      // the caller's syncResult.
      BatchEntryRefresher batchRequester = batchRefreshBuilderFactory.create(
          accountRef, new SyncResult());
      tracker.register(batchRequester);
      try {
        for (ResourceSpec resourceSpec : resourceSpecs) {
          String resourceId = resourceSpec.resourceId;
          String valueOf = String.valueOf(resourceId);
          if (valueOf.length() != 0) {
            "Subscribing item :".concat(valueOf);
          } else {
            String str = new String("Subscribing item :");
          }
          // The update body carries only the subscribed flag; the response fields are the same
          // entry fields used by the refresh batch.
          File subEntry = new File();
          subEntry.subscribed = true;


          ClosingHelper driveServiceProvider = batchRequester.driveServiceProvider;
          AccountRef accountRef1 = batchRequester.account;
          DriveRequest driveRequest = driveServiceProvider
                  .settings.createDrive(accountRef1.accountId).updateFile(resourceId, subEntry);

          Drive.Files.Update getRequest = (Drive.Files.Update)driveRequest
                  .setFields(DocEntryParserHelper.getFields(ImmutableSyncUriString.FeedType.ENTRY,
                      batchRequester.syncContext));
          // Unlike the refresh batch, which uses reason "302", subscription updates use reason
          // "0"; the other request settings are the same.
          getRequest.reason = "0";
          getRequest.syncType = (batchRequester.reporter.startedCount.get() != 0) ? 1 : 2;
          getRequest.openDrive = false;
          getRequest.mutationPrecondition = false;
          getRequest.errorRecovery = false;
          batchRequester.pendingRequests.add(new BatchEntry(driveRequest,
              batchRequester.new BatchCallback(resourceId)));
        }
        batchRequester.executeBatch();

      } catch (Throwable e) {
        TrackerEventBuilder.Builder finishEvent = new TrackerEventBuilder.Builder();
        finishEvent.category = "sync";
        finishEvent.action = "subscribingPinnedEntriesFinish";
        finishEvent.label = "Error";
        tracker.trackEventFor(batchRequester, trackerSession, finishEvent.build());
        throw e;
      }

      TrackerEventBuilder.Builder finishEvent = new TrackerEventBuilder.Builder();
      finishEvent.category = "sync";
      finishEvent.action = "subscribingPinnedEntriesFinish";
      finishEvent.label = "Success";
      tracker.trackEventFor(batchRequester, trackerSession, finishEvent.build());
    }
  }

  /**
   * Syncs one corpus and returns the value from syncAccountEntries for the subscribed corpus or 0
   * for a team drive. Checked failures are wrapped in SyncException with a detail status:
   * authentication and account errors map to AUTHENTICATION_FAILURE, I/O errors to IO_ERROR,
   * content failures to UNKNOWN_INTERNAL.
   */
  @Override
  public final int syncCorpus(boolean slowChangestampFetch, AccountRef accountRef,
      SyncResult syncResult, SyncCorpus syncCorpus, boolean initialSync) throws SyncException {
    AccountId accountId = accountRef.accountId;
    int effectiveRequestBackoffTime = 0;
    try {
      // Corpus types by ordinal; 2 is the team drive corpus.
      switch (syncCorpus.type.ordinal()) {
        // Subscribed corpus: after syncAccountEntries, the event value is
        // syncResult.stats.numEntries, which holds whatever the sync added.
        case 1:
          effectiveRequestBackoffTime = syncAccountEntries(slowChangestampFetch, accountRef,
              syncResult, initialSync);
          Tracker tracker = this.tracker;
          TrackerSession trackerSession = TrackerSession.forAccount(accountId,
              Tracker.TrackerSessionType.CONTENT_PROVIDER);
          TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
          builder.category = "sync";
          builder.action = "subscribedCorpusEntriesSynced";
          Long numEntries = syncResult.stats.numEntries;
          builder.label = null;
          builder.value = numEntries;
          tracker.trackEventWithParams(trackerSession, builder.build());
          break;
        case 2:
          // The ordinal must match TEAM_DRIVE; otherwise an IllegalStateException is thrown, which
          // none of the catch clauses below handle.
          if (!SyncCorpus.CorpusType.TEAM_DRIVE.equals(syncCorpus.type)) {
            throw new IllegalStateException();
          }

          String teamDriveId = syncCorpus.corpusId;
          Object[] args = {accountId, teamDriveId};
          // A missing team drive editor means the drive is not known locally, reported as a
          // ContentFailureException and wrapped to UNKNOWN_INTERNAL.
          DatabaseTeamDriveEditor teamDriveEditor
              = teamDriveStore.findEditor(new ResourceSpec(accountId, teamDriveId));
          TeamDriveResult teamDriveResult
              = (teamDriveEditor == null) ? null : new TeamDriveResult(teamDriveEditor);
          if (teamDriveResult == null) {
            throw new ContentFailureException("TD requested to sync does not exist");
          }
          if (teamDriveResult.editor.largestChangeId == null) {
            // The team drive has no known change id yet; fetch it and reload the editor.
            this.changesFetcher.updateLargestChangeId(accountId, teamDriveId);
            teamDriveEditor = teamDriveStore.findEditor(new ResourceSpec(accountId,
                teamDriveId));
            teamDriveResult
                = (teamDriveEditor == null) ? null : new TeamDriveResult(teamDriveEditor);
            // The fetch must leave both an editor and a change id; otherwise the sync fails with
            // the same message as a missing drive.
            if (teamDriveResult == null || teamDriveResult.editor.largestChangeId == null) {
              throw new ContentFailureException("TD requested to sync does not exist");
            }
          }
          TeamDriveMetadataUpdater metdataUpdater =  changesFetcher;
          // Changes are requested from one past the stored id, so with largestChangeId 41 the
          // request starts at 42.
          long startChangeId = 1L + teamDriveResult.editor.largestChangeId;
          Drive.Changes.List changesRequest
              = metdataUpdater.driveApiFactory.createDrive(accountId).listChanges();
          changesRequest.includeTeamDriveItems = true;
          changesRequest.teamDriveId = teamDriveId;
          changesRequest.startChangeId = startChangeId;
          // Only the remainingChanges field is requested, so this call learns the backlog size
          // without fetching the changes themselves.
          Drive.Changes.List remainingChangesRequest
              = (Drive.Changes.List) changesRequest.setFields("remainingChanges");
          TeamDriveMetadataUpdater.configureChangesList(remainingChangesRequest);
          Long remainingChangeStamps = metdataUpdater.changesFetcher
              .executeWithRetry(accountId, remainingChangesRequest).remainingChanges;

          // A missing count logs an error and skips both the sync and the timestamp update, but
          // the event and pinned-entry steps below still run.
          if (remainingChangeStamps == null) {
            logFetchError(accountId);
          } else {
            int changelogMaxEntries_value =
                Math.min(MAX_CHANGELOG_ENTRIES,
                    flagReader.getFlagValue(teamDriveChangelogMaxEntries, accountId));
            // With the cap at 2500, a backlog of 2500 or more marks the drive invalidated for
            // changelog overflow and the invalidated editors are processed at once, instead of
            // reading the changelog.
            if(remainingChangeStamps >= changelogMaxEntries_value) {
              teamDriveStore.invalidateTeamDrive(
                  accountRef, teamDriveId, DatabaseTeamDriveEditor.InvalidationState.CHANGELOG_OVERFLOW);
              teamDriveStore.processInvalidatedEditors(accountRef);
            } else {
              args = new Object[]{accountId, teamDriveId, remainingChangeStamps};
              // Between 1 and the cap, the changes are synced through the factory's algorithm for
              // this corpus.
              if (remainingChangeStamps > 0) {
                SyncAlgorithm syncAlgorithm = syncRequestFactory.createSyncAlgorithm(accountRef,
                    syncCorpus, databaseHelper);
                runWithSession(syncResult, syncAlgorithm);
              } else {
                // With no pending changes only the editor's lastSyncTime and lastUpdateTime are
                // set to the current time, inside a transaction.
                DatabaseInstance databaseInstance = teamDriveStore.database;
                databaseInstance.beginTransaction();
                try {
                  DatabaseTeamDriveEditor editor
                      = teamDriveStore.findEditor(new ResourceSpec(accountId, teamDriveId));
                  // The editor is looked up again inside the transaction; if it is gone, the
                  // transaction ends without being marked successful.
                  if (editor != null) {
                    long currentTime = new Date().getTime();
                    editor.lastSyncTime = currentTime;
                    editor.lastUpdateTime = currentTime;
                    editor.save();
                    databaseInstance.getDatabase().setTransactionSuccessful();
                    databaseInstance.threadState.get().transactionOpen = false;
                  }
                } finally {
                  databaseInstance.endTransaction();
                }
              }
              args = new Object[]{accountId, teamDriveId};
            }
          }
          tracker = this.tracker;
          trackerSession = TrackerSession.forAccount(accountId,
              Tracker.TrackerSessionType.CONTENT_PROVIDER);
          builder = new TrackerEventBuilder.Builder();
          builder.category = "sync";
          builder.action = "tdCorpusEntriesSynced";
          Long numEntries2 = syncResult.stats.numEntries;
          builder.label = null;
          builder.value = numEntries2;
          tracker.trackEventWithParams(trackerSession, builder.build());
          // The team drive path returns 0 whichever branch above ran.
          effectiveRequestBackoffTime = 0;
          break;
        default:
          throw new ContentFailureException("Invalid SyncCorpus provided");
      }
    } catch (AuthenticatorException e) {
      // Failures from the corpus step are wrapped before pinned subscription and batch refresh
      // run, so those steps are skipped when the corpus sync throws.
      throw new SyncException(e, "AuthenticatorException",
          ContentSyncDetailStatus.AUTHENTICATION_FAILURE);
    } catch (ContentFailureException e) {
      throw new SyncException(e, "SyncException",
          ContentSyncDetailStatus.UNKNOWN_INTERNAL);
    } catch (IOException e) {
      throw new SyncException(e, "IOException",
          ContentSyncDetailStatus.IO_ERROR);
    } catch (AccountException e) {
      throw new SyncException(e, "InvalidCredentialsException",
          ContentSyncDetailStatus.AUTHENTICATION_FAILURE);
    }
    // Runs after every corpus sync that did not throw, including a team drive sync and an account
    // sync that returned 0; subscription comes before refresh and uses the same exception mapping.
    try {
      subscribePinnedEntries(accountRef);
      refreshEntriesInBatch(accountRef, syncResult);
    } catch (AuthenticatorException e) {
      throw new SyncException(e, "AuthenticatorException",
          ContentSyncDetailStatus.AUTHENTICATION_FAILURE);
    } catch (ContentFailureException e) {
      throw new SyncException(e, "SyncException",
          ContentSyncDetailStatus.UNKNOWN_INTERNAL);
    } catch (IOException e) {
      throw new SyncException(e, "IOException",
          ContentSyncDetailStatus.IO_ERROR);
    } catch (AccountException e) {
      throw new SyncException(e, "InvalidCredentialsException",
          ContentSyncDetailStatus.AUTHENTICATION_FAILURE);
    }
    return effectiveRequestBackoffTime;
  }

  /**
   * Returns true as soon as one pinned entry still needs its default content; an empty pinned list
   * gives false.
   */
  @Override
  public final boolean hasUnsyncedEntries(AccountRef accountRef) {
    // The iterator yields only entries matching the pinned clause, in the loader's order.
    Iterator<EntrySpec> idIterator = searchStateLoader.getEntrySpecs(
        accountRef, EntryTable.pinnedClause()).iterator();

    // Looks for an entry whose type is not skipped and whose default content
    // is not available.
    ReadonlyDocumentEntry entry;
    // The loop moves on past entries that can't be loaded, whose mime type's app config has
    // statesyncing set, or whose default content is locally available; the first entry passing all
    // three checks ends it.
    do {
      if(!idIterator.hasNext()) {
        return false;
      }
      EntrySpec entrySpec = idIterator.next();
      entry = searchStateLoader.getDocument(entrySpec);
    } while((entry == null)
        || flagsHolder.providerHolder.docInfo.getAppConfig(entry.getMimeType()).statesyncing
        || contentKindChecker.getLocalContentState(entry, ContentKind.DEFAULT).available);
    return true;
  }

  /**
   * Creates {@link FeedProcessor} instances.
   */
  public static final class SessionFactory {
    /**
     * The providers are queried on each create call, so every FeedProcessor gets the instances the
     * providers return at that time, while the error reporter and tracker are shared.
     */
    private Provider<MetadataSyncFetcher.FetcherDeps> sessionConfigProvider;
    private Provider<FeedProcessorDriverHelper> sessionHelperProvider;
    private ErrorReporter syncOptions;
    private Tracker tracker;

    @Inject
    public SessionFactory(
        Provider<MetadataSyncFetcher.FetcherDeps> sessionConfigProvider,
        Provider<FeedProcessorDriverHelper> sessionHelperProvider,
        ErrorReporter syncOptions,
        Tracker tracker) {
      this.sessionConfigProvider = sessionConfigProvider;
      this.sessionHelperProvider = sessionHelperProvider;
      this.tracker = tracker;

      this.syncOptions = syncOptions;
    }

    /**
     * Returns a new FeedProcessor on each call; runWithSession calls it once per sync algorithm
     * and does not reuse it.
     */
    public final FeedProcessor create() {

      return new FeedProcessor(sessionConfigProvider.get(),
          sessionHelperProvider.get(), syncOptions, tracker);
    }
  }
}
