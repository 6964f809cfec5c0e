/*
 * Runs account sync for the sync adapter and chooses which steps repeat on each request.
 * onPerformSync filters system sync requests and rate-limits them. It then calls startSyncThread,
 * which starts at most one SyncThread per account and corpus and records it in runningSyncs.
 * performSync refreshes client flags and access policy through syncClientFlags, then syncs the
 * corpus through EntriesSyncer. For the subscribed corpus it also schedules pinned-entry
 * downloads. Per-account timestamps and markers in account preferences limit how often each step
 * reruns. pendingAccounts marks accounts whose next performSync is a bootstrap sync.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AuthenticatorException;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SyncResult;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.database.data.SyncDirection;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.feature.ClientMode;
import com.google.android.apps.docs.sync.SyncCorpus;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;
import com.google.android.libraries.docs.time.Clocks;

import dagger.Lazy;

import lombok.SneakyThrows;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Implementation of {@link SyncAdapter}.
 */
@Singleton
public final class SyncManagerImpl implements SyncAdapter {
  /**
   * Seconds that must pass after the stored lastContentSyncMilliseconds_v2 before performSync
   * schedules pinned downloads again. The default is one hour converted to seconds, 3600.
   */
  private static Flags.ValueFlag<Integer>
      autoContentSyncIntervalFlag = Flags.intFlag(
              "autoContentSyncIntervalSeconds",
              (int) TimeUnit.SECONDS.convert(1, TimeUnit.HOURS))
          .asValueFlag();
  public Tracker tracker;
  public EventLogger eventLogger;
  public AccountHolder syncResultStore;
  public FlagStore flagProvider;
  public final Connectivity connectivity;
  public final ErrorReporter errorReporter;
  public final FeatureChecker featureChecker;
  public final Optional<NotificationActionListener> notificationActionListener;
  public final Optional<NotificationController> notificationController;
  public final TaskCounter taskCounter;
  /**
   * Resolved with get() at the end of performSync when present.
   */
  private Optional<BackgroundTask> backgroundTask;
  public FeatureFlags featureFlags;
  private EntrySyncStore entrySyncStore;
  private OfflineChecker offlineChecker;
  private SyncNotifier syncNotifier;
  private SearchStateLoader stateLoader;
  private SyncTaskRegistry syncTaskManager;
  private SyncRequirements syncRequirements;
  private ApiRequestOpener clientFlagsFetcher;
  private EntryDatabase entryDatabase;
  private VersionCheckPolicy versionCheckPolicy;
  private MeteredNetworkChecker meteredNetworkChecker;
  private SyncConfig syncConfig;
  private SyncProgressReporter syncProgressReporter;
  private EntryUploadScheduler entryUploadScheduler;
  public AccountSyncStateInitializer accountSyncStateInitializer;
  /**
   * Resolved on first use. An empty Optional means there are no status flags, so syncClientFlags
   * returns false and ensureMinimalMetadataSync skips the readiness check.
   */
  private Lazy<Optional<SyncStatusFlags>> syncStatusFlagsLazy;
  private EntriesSyncer accountSyncer;
  public NotificationManager notificationManager;
  private SyncAccountTracker syncAccountTracker;
  private AccountPreferencesFactory accountPreferencesFactory;
  private AccountAboutContentReader accountAboutContentReader;
  public final Optional<NetworkStatusMonitor> networkStatusMonitorOptional;
  private NetworkMonitor networkMonitor;
  public final Context context;
  private Lazy<WhitelistingPolicyChecker> whitelistSyncerLazy;
  /**
   * Single-thread executor built in the constructor. The notification tasks submitted by
   * syncClientFlags run one at a time, in submission order, off the sync thread, and nothing waits
   * for them.
   */
  private ExecutorService executorService;
  private StorageConfig shinyContentConfig;
  /**
   * Starts true and is passed to the stats modifier in trackSyncStats as the
   * background-sync-enabled value.
   */
  public boolean syncEnabled;
  /**
   * Maps each account and corpus pair to the thread syncing it. putIfAbsent in startSyncThread
   * makes concurrent requests for the same pair share one thread.
   */
  public final ConcurrentHashMap<AccountCorpusKey, Thread> runningSyncs =
      new ConcurrentHashMap<AccountCorpusKey, Thread>();
  /**
   * Duration flag with a default of three days.
   */
  public static Flags.ValueFlag<Duration> maxTimeSinceLastStartFlag =
      Flags.durationFlag("maxTimeSinceLastStart", 3, TimeUnit.DAYS).asValueFlag();

  /**
   * Synchronized because addPendingAccount and performSync may run on different threads.
   * performSync removes the account, and a successful removal makes that run a bootstrap sync.
   */
  private Set<AccountId> pendingAccounts =
      Collections.synchronizedSet(new HashSet<AccountId>());
  /**
   * When present and enabled, downloadPinnedEntries schedules every pinned entry directly and
   * skips the requirement and local-content checks.
   */
  private Optional<PinnedDownloadOverride> syncHookLazy;
  /**
   * Minimum gap between client flag downloads for one account, three hours by default.
   * syncClientFlags compares it against lastFlagSyncTime.
   */
  private static Flags.ValueFlag<Duration>
      minTimeBetweenFlagSyncFlag =
          Flags.durationFlag("minTimeBetweenFlagSync", 3, TimeUnit.HOURS)
              .asValueFlag();

  /**
   * Exception representing an unsupported client version.
   */
  static final class InvalidVersionException extends Exception {
  }

  /**
   * Receives every collaborator by injection and stores it. It also creates the single-thread
   * executor, sets syncEnabled to true, wraps a null networkStatusMonitor as an absent Optional,
   * and looks up the NotificationManager under the "notification" service name.
   */
  @Inject
  public SyncManagerImpl(EntryDatabase entryDatabase,
      SearchStateLoader stateLoader,
      EntrySyncStore entrySyncStore,
      OfflineChecker offlineChecker,
      SyncRequirements syncRequirements,
      Connectivity connectivity,
      NetworkStatusMonitor networkStatusMonitor,
      SyncAccountTracker syncAccountTracker,
      ApiRequestOpener clientFlagsFetcher,
      VersionCheckPolicy versionCheckPolicy,
      FlagStore flagProvider,
      Tracker tracker,
      AccountPreferencesFactory accountPreferencesFactory,
      NetworkMonitor networkMonitor,
      AccountAboutContentReader accountAboutContentReader,
      EntryUploadScheduler entryUploadScheduler,
      SyncTaskRegistry syncTaskManager,
      SyncNotifier syncNotifier,
      Optional<BackgroundTask> backgroundTask,
      FeatureChecker featureChecker,
      Context context,
      SyncProgressReporter syncProgressReporter,
      MeteredNetworkChecker meteredNetworkChecker,
      SyncConfig syncConfig,
      Lazy<Optional<SyncStatusFlags>> syncStatusFlagsLazy,
      AccountSyncStateInitializer accountSyncStateInitializer,
      EventLogger eventLogger,
      AccountHolder syncResultStore,
      Optional<NotificationActionListener> notificationActionListener,
      Optional<NotificationController> notificationController,
      ErrorReporter errorReporter,
      EntriesSyncer accountSyncer,
      StorageConfig shinyContentConfig,
      TaskCounter taskCounter,
      FeatureFlags featureFlags,
      Lazy<WhitelistingPolicyChecker> whitelistSyncerLazy,
      Optional<PinnedDownloadOverride> syncHookLazy) {
    super();
    // Threads from this factory are named SyncManagerImpl-0, SyncManagerImpl-1 and so on, which
    // makes them easy to find in thread dumps.
    executorService = Executors.newSingleThreadExecutor(new ThreadFactoryBuilder().setNameFormat("SyncManagerImpl-%d").build());
    syncEnabled = true;
    this.entryDatabase = entryDatabase;
    this.stateLoader = stateLoader;
    this.entrySyncStore = entrySyncStore;
    this.offlineChecker = offlineChecker;
    this.syncRequirements = syncRequirements;
    this.connectivity = connectivity;
    this.accountSyncer = accountSyncer;
    this.taskCounter = taskCounter;
    this.featureFlags = featureFlags;
    this.networkStatusMonitorOptional = (networkStatusMonitor == null) ? Absent.INSTANCE : new PresentOptional(networkStatusMonitor);
    this.syncAccountTracker = syncAccountTracker;
    this.clientFlagsFetcher = clientFlagsFetcher;
    this.versionCheckPolicy = versionCheckPolicy;
    this.flagProvider = flagProvider;
    this.tracker = tracker;
    this.accountPreferencesFactory = accountPreferencesFactory;
    this.networkMonitor = networkMonitor;
    this.accountAboutContentReader = accountAboutContentReader;
    this.entryUploadScheduler = entryUploadScheduler;
    this.syncTaskManager = syncTaskManager;
    this.syncNotifier = syncNotifier;
    this.backgroundTask = backgroundTask;
    this.featureChecker = featureChecker;
    this.context = context;
    this.notificationManager = (NotificationManager) context.getSystemService("notification");
    this.syncProgressReporter = syncProgressReporter;
    this.meteredNetworkChecker = meteredNetworkChecker;
    this.syncConfig = syncConfig;
    this.syncStatusFlagsLazy = syncStatusFlagsLazy;
    this.accountSyncStateInitializer = accountSyncStateInitializer;
    this.eventLogger = eventLogger;
    this.syncResultStore = syncResultStore;
    this.notificationActionListener = notificationActionListener;
    this.notificationController = notificationController;
    this.errorReporter = errorReporter;
    this.shinyContentConfig = shinyContentConfig;
    this.whitelistSyncerLazy = whitelistSyncerLazy;
    this.syncHookLazy = syncHookLazy;
  }

  /**
   * Notifies the sync notifier of every account, inside one transaction.
   */
  private final void syncQueuedAccounts() {
    // All account lookups and notifications share one transaction. endTransaction sits in finally,
    // so the transaction is closed even when a lookup or notification throws.
    stateLoader.beginTransaction();
    try {
      for (AccountId resourceSpec : entryDatabase.getResourceSpecs()) {
        stateLoader.getAccount(resourceSpec);
        syncNotifier.notifyAccount(resourceSpec);
      }
      // Reached only when the loop finishes without an exception.
      stateLoader.setTransactionSuccessful();
    } finally {
      stateLoader.endTransaction();
    }
  }

  /**
   * Schedules downloads of the account's pinned entries when the network and
   * the storage are available.
   *
   * @param accountId the account whose entries are checked
   * @param skipLocalContentCheck whether to skip local content check
   */
  private final void downloadPinnedEntries(AccountId accountId,
      boolean skipLocalContentCheck) {
    // A null active network counts as no connection, so nothing is scheduled.
    NetworkInfo activeNetworkInfo = connectivity.connectivityManager.getActiveNetworkInfo();
    boolean hasNetworkConnectivity = activeNetworkInfo != null && activeNetworkInfo.isConnected();
    boolean canWriteToExternalStorage = false;
    if (hasNetworkConnectivity) {
      // Storage is only checked when a network is present. With gcEnabled set, the external
      // storage mount state is ignored. Example: connected, gcEnabled false and state "unmounted"
      // means canWriteToExternalStorage is false and no download is scheduled.
      canWriteToExternalStorage = shinyContentConfig.gcEnabled || "mounted".equals(Environment.getExternalStorageState());
    }
    if (hasNetworkConnectivity && canWriteToExternalStorage) {
      AccountRef accountRef = entryDatabase.getEntryByResource(accountId);
      // Walks every entry of the account that matches the pinned clause.
      for (EntrySpec entrySpec : stateLoader.getEntrySpecs(accountRef, EntryTable.pinnedClause())) {
        ReadonlyDocumentEntry entry = stateLoader.getDocument(entrySpec);
        // Specs whose document can't be loaded are skipped, and the loop goes on with the next
        // spec.
        if (entry == null) {
          Object[] array = new Object[1];
          array[0] = entrySpec;
          continue;
        }
        if (syncHookLazy.isPresent() && syncHookLazy.get().isEnabled()) {
          entryUploadScheduler.scheduleDownload((DatabaseEntrySpec) entry.getEntrySpec());
          continue;
        }
        // An entry is skipped only when it fails the requirement filter and needsSync also reports
        // false. Passing either check lets it through.
        if (!entry.matchesFilter(new RequirementFilter(syncRequirements, entry))
            && !syncRequirements.needsSync(entry)) {
          continue;
        }
        // When skipLocalContentCheck is true, as on a bootstrap sync, this is always false, so
        // every pinned entry takes the direction-marking branch below.
        boolean hasLocalContent = !skipLocalContentCheck
            && offlineChecker.getLocalContentState(entry, ContentKind.DEFAULT).available;
        if (hasLocalContent) {
          // Local DEFAULT content is available, so the entry gets an ordinary download request.
          entryUploadScheduler.scheduleDownload((DatabaseEntrySpec) entry.getEntrySpec());
        } else {
          final EntryUploadScheduler entryUploadScheduler = this.entryUploadScheduler;
          DatabaseEntrySpec downloadSpec = (DatabaseEntrySpec) entry.getEntrySpec();
          // Throws before the scheduler state is touched, so a failed cast result leaves no
          // half-set direction.
          if (downloadSpec == null) {
            throw new NullPointerException();
          }
          // Marks the entry for DOWNLOAD on the sync scheduler and then starts the scheduler's
          // listener to process it.
          entryUploadScheduler.syncScheduler.setSyncDirection(downloadSpec, SyncDirection.DOWNLOAD, false);
          entryUploadScheduler.listener.start();
        }
      }
    }
  }

  /**
   * Resets the retries of interrupted sync tasks of the pending entries.
   */
  private final void refreshDirtyEntries()
  {
    Iterable<LegacyEntry> pendingFolders = entrySyncStore.getPendingFolders();
    // With FILTER_PENDING_FOLDERS on, the pending items are wrapped in a ContentEntryFilter. The
    // null check applies only on this path.
    if (featureChecker.isEnabled(CommonFeature.FILTER_PENDING_FOLDERS)) {
      ContentEntryFilter contentEntryFilter = new ContentEntryFilter();
      if (pendingFolders == null) {
        throw new NullPointerException();
      }
      pendingFolders = new FilteredIterable<LegacyEntry>(pendingFolders, contentEntryFilter);
    }
    Iterator<LegacyEntry> localEntryIterator = pendingFolders.iterator();
    while (localEntryIterator.hasNext()) {
      ScheduledSyncTask task = syncTaskManager.getTask(localEntryIterator.next().getEntrySpec());
      // Entries with no registered task return null and are skipped. Only interrupted tasks get
      // their retries reset, so running or finished tasks keep their counts.
      if (task != null && task.isInterrupted()) {
        task.resetRetries();
      }
    }
  }

  @SneakyThrows
  private final boolean syncClientFlags(AccountId resourceSpec) throws InvalidVersionException {
    boolean isPaused = false;
    // The value returned at the end comes from isPaused() at the later step, read only when status
    // flags are present.
    boolean areStatusFlagsActive = syncStatusFlagsLazy.get().isPresent();
    if (areStatusFlagsActive) {
      isPaused = syncStatusFlagsLazy.get().get().isEnabled();
    }
    try
    {
      ElapsedTimer timer = new ElapsedTimer(Clocks.REALTIME);
      String accountSyncTime = accountPreferencesFactory.getPreferences(resourceSpec)
          .getString("lastFlagSyncTime", null);
      // A missing timestamp reads as 0, so the first call for an account always exceeds the
      // interval and downloads flags.
      long lastSyncTime = (accountSyncTime != null) ? Long.parseLong(accountSyncTime) : 0l;
      // Taking the absolute value makes a stored time in the future count by its distance too.
      // Example: last sync 2 hours ago gives 7,200,000 ms, which is at most 10,800,000 ms for the
      // 3-hour default, so the download is skipped.
      long timeSinceLastSync = Math.abs(lastSyncTime - Clocks.WALL.read());
      Duration minTimeBetweenFlagSync =
          flagProvider.getFlagValue(SyncManagerImpl.minTimeBetweenFlagSyncFlag, resourceSpec);
      if (timeSinceLastSync <= TimeUnit.MILLISECONDS.convert(
          minTimeBetweenFlagSync.amount, minTimeBetweenFlagSync.unit))
      {
        Object[] logArgs = new Object[1];
        logArgs[0] = resourceSpec;
      } else {
        ApiRequestOpener apiRequestOpener = clientFlagsFetcher;
        ClientMode clientMode = PackageInfoHelper.getCurrentMode();
        String flagsName = clientMode.flagsName;
        // The request URL is the base URL with the mode's flagsName appended. String.valueOf turns
        // a null into the text "null" rather than failing.
        String urlString = String.valueOf(apiRequestOpener.urlConfig.baseUrl);
        String suffix = String.valueOf(flagsName);
        if (suffix.length() != 0) {
          urlString = urlString.concat(suffix);
        } else {
          urlString = new String(urlString);
        }
        // The current millisecond time is added as a query parameter name with an empty value, so
        // each request URL differs.
        String reqUri = Uri.parse(urlString)
            .buildUpon()
            .appendQueryParameter(String.valueOf(System.currentTimeMillis()), "")
            .build()
            .toString();
        Object[] logArgs = new Object[3];
        logArgs[0] = clientMode;
        logArgs[1] = reqUri;
        logArgs[2] = clientMode.overrideFlagsName;
        InputStream openStream = null;
        try {
          YahResponse flagFileRequestResponse = apiRequestOpener.open(resourceSpec, reqUri);
          int flagFileStatusCode = flagFileRequestResponse.getStatusCode();
          // Only 2xx responses are parsed. Other codes are logged and fall through, so
          // lastFlagSyncTime is still saved and the next try waits the full interval.
          boolean flagFileReadable = flagFileStatusCode >= 200 && flagFileStatusCode < 300;
          if (!flagFileReadable) {
            Object[] logArgs2 = new Object[2];
            logArgs2[0] = flagFileRequestResponse.getFinalUrl();
            logArgs2[1] = reqUri;
            if (6 >= LogConfig.level) android.util.Log.e("ClientFlagSynchronizerImpl", String.format(Locale.US, "Unable to load resource: %s %s", logArgs2));
          } else {
            InputStream flagFileInputStream = flagFileRequestResponse.getContent();
            openStream = flagFileInputStream;
            FlagStore clientFlags = apiRequestOpener.clientFlags;
            // Parsed flags are written into the opener's clientFlags store, backed by its
            // application preferences.
            FlagsFileReader.readFlags(flagFileInputStream, new FlagsEditor(clientFlags, null, clientFlags.applicationPrefs), true);
          }
        } catch (IOException e) {
          // IO and parse failures become RequestException, caught below. This skips saving
          // lastFlagSyncTime, so the next call tries again.
          throw new ApiRequestOpener.RequestException("Error downloading client flags file: ", e);
        } catch (FlagsFileReader.FlagsParseException e) {
          throw new ApiRequestOpener.RequestException("Error parsing client flags file: ", e);
        } finally {
          // Errors while closing the stream are ignored, and the HTTP client is closed on every
          // path, including failures.
          try {
            if (openStream != null) {
              openStream.close();
            }
          } catch (IOException iOException) {
          }
          apiRequestOpener.httpClient.close();
        }
        // The local override file is read after the downloaded flags, so it is the last to write
        // into clientFlags.
        if (clientMode.overrideFlagsName != null) {
          try {
            FlagsFileReader.loadFromExternalStorage(clientMode.overrideFlagsName, apiRequestOpener.clientFlags);
          } catch (FlagsFileReader.FlagsParseException e) {
            throw new ApiRequestOpener.RequestException("Error parsing local client flags file: ", e);
          }
        }
        // The timestamp is stored only after the download and override steps completed without a
        // RequestException.
        AccountPreferences accountPreferences = accountPreferencesFactory.getPreferences(resourceSpec);
        accountPreferences.putString("lastFlagSyncTime", Long.toString(Clocks.WALL.read()));
        accountPreferencesFactory.savePreferences(accountPreferences);
        Object[] logArgs2 = new Object[2];
        logArgs2[0] = resourceSpec;
        logArgs2[1] = timer;
      }
    } catch (ApiRequestOpener.RequestException clientFlagsSyncException) {
      if (6 >= LogConfig.level) android.util.Log.e("SyncManagerImpl", "ClientFlagSyncException", clientFlagsSyncException);
      TrackerSession trackerSession = TrackerSession.forAccount(resourceSpec, Tracker.TrackerSessionType.CONTENT_PROVIDER);
      TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
      builder.category = "sync";
      builder.action = "error";
      builder.label = "ClientFlagSyncException";
      tracker.trackEventWithParams(trackerSession, builder.build());
    }
    Future<?> whitelistSyncFuture;
    // The policy sync starts early so it runs during the steps below. When the feature is off, a
    // completed future lets the later get() work the same way.
    if (featureChecker.isEnabled(WhitelistingPolicyChecker.thirdPartyWhitelistingFlag, resourceSpec)) {
      whitelistSyncFuture = whitelistSyncerLazy.get().syncAccessPolicy(resourceSpec);
    } else {
      whitelistSyncFuture = Futures.immediateFuture(null);
    }
    // Both notification tasks are only queued on the executor. Neither is waited for, and the
    // version check below doesn't depend on them.
    if (featureChecker.isEnabled(CommonFeature.SYNC_NOTIFICATION_TASKS) && notificationActionListener.isPresent()) {
      executorService.submit(new AccountRemovalRunnable(this, resourceSpec));
    }
    if (featureChecker.isEnabled(CommonFeature.SYNC_NOTIFICATION_TASKS) && notificationController.isPresent()) {
      executorService.submit(new StateResetRunnable(this, resourceSpec));
    }
    // Thrown after the policy sync and notification tasks have started. performSync and
    // ensureMinimalMetadataSync catch it, log it and return.
    if (!versionCheckPolicy.isUpToDate()) {
      throw new InvalidVersionException();
    }
    Account[] accounts = syncAccountTracker.getAccounts();
    for (Account a : accounts) {
      // An account with a null name is passed on as a null AccountId.
      AccountId accountId = a.name == null ? null : new AccountId(a.name);
      try {
        // A capability update failure is logged for that account only, and the loop goes on with
        // the next.
        syncProgressReporter.updateAccountCapability(accountAboutContentReader, accountId);
      } catch (AuthenticatorException e) {
        if (6 >= LogConfig.level) android.util.Log.e("SyncManagerImpl", "Error updating account capability", e);
      } catch (IOException | AccountException e) {
        if (6 >= LogConfig.level) android.util.Log.e("SyncManagerImpl", "Error updating account capability", e);
      }
    }
    if (areStatusFlagsActive) {
      isPaused = syncStatusFlagsLazy.get().get().isPaused();
    }
    syncQueuedAccounts();
    try {
      // Blocks until the policy sync finishes. An ExecutionException is logged and tracked, not
      // rethrown.
      whitelistSyncFuture.get();
    } catch (ExecutionException e2) {
      if (6 >= LogConfig.level) android.util.Log.e("SyncManagerImpl", "WhitelistingPolicySyncException", e2);
      TrackerSession trackerSession = TrackerSession.forAccount(resourceSpec, Tracker.TrackerSessionType.CONTENT_PROVIDER);
      TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
      builder.category = "sync";
      builder.action = "error";
      builder.label = "WhitelistingPolicySyncException";
      tracker.trackEventWithParams(trackerSession, builder.build());
    }
    return isPaused;
  }

  @SneakyThrows
  final int performSync(AccountId accountId,
      SyncResult result,
      SyncCorpus corpus,
      boolean forceSync) throws SyncException, InterruptedException {
    // An unknown corpus is treated as the subscribed corpus, the same way startSyncThread does.
    if (SyncCorpus.unknownCorpus.equals(corpus)) {
      corpus = SyncCorpus.subscribedCorpus;
    }
    if (5 >= LogConfig.level) android.util.Log.w("SyncManagerImpl", String.format(Locale.US, "Started sync for %s", new Object[] {accountId}));
    boolean contentHasBeenLoaded;
    syncAccountTracker.setSyncEnabled(accountId, false);
    syncAccountTracker.startSync(accountId);
    try {
      AccountRef accountEntry = entryDatabase.getEntryByResource(accountId);
      Date date = entryDatabase.getEntryByResourceKey(accountId).filesClipTime;
      // Content counts as not loaded only when filesClipTime is exactly Long.MAX_VALUE. A null
      // date counts as loaded.
      contentHasBeenLoaded = (date != null && date.getTime() == Long.MAX_VALUE) ? false : true;
      try {
        syncClientFlags(accountId);
      } catch (InvalidVersionException e) {
        Object[] objArr = {};
        if (6 >= LogConfig.level) android.util.Log.e("SyncManagerImpl", String.format(Locale.US, "Invalid version", objArr), e);
        return 0;
      }
      ElapsedTimer timer = new ElapsedTimer(Clocks.REALTIME);
      int syncResultCode = accountSyncer.syncCorpus(contentHasBeenLoaded, accountEntry, result, corpus, forceSync);

      Object[] objArr = {accountId, timer};
      if (5 >= LogConfig.level) android.util.Log.w("SyncManagerImpl", String.format(Locale.US, "Sync for %s took %s", objArr));
      // remove returns true only when the account was pending. It also clears the mark, so one
      // addPendingAccount call yields one bootstrap run.
      boolean bootstrapSync = pendingAccounts.remove(accountId);
      long currentTime = Clocks.WALL.read();
      // Defaults to true when no content sync time is stored, so the first sync for an account
      // always qualifies.
      boolean isMinSyncRequired = true;
      if (accountPreferencesFactory.getPreferences(accountId).contains("lastContentSyncMilliseconds_v2")) {
        AccountPreferences accountPreferences = accountPreferencesFactory.getPreferences(accountId);
        if (accountPreferences.contains("lastContentSyncMilliseconds_v2")) {
          long lastSyncMillis = 0;
          String timestampString = accountPreferences.getString("lastContentSyncMilliseconds_v2", null);
          if (timestampString != null) {
            lastSyncMillis = Long.parseLong(timestampString);
          }
          long timeElapsedSinceLastSync = currentTime - lastSyncMillis;
          // A stored time later than now is logged and leaves isMinSyncRequired true.
          if (timeElapsedSinceLastSync < 0) {
            if (6 >= LogConfig.level) android.util.Log.e("SyncManagerImpl", "The persisted last sync time is bigger than the current time.");
          } else {
            // Elapsed time is truncated to whole seconds before the comparison. Example: 5,400,000
            // ms gives 5400 s, which exceeds 3600, so the step runs. 1,800,000 ms gives 1800 s,
            // which doesn't.
            isMinSyncRequired = (timeElapsedSinceLastSync / 1000) > flagProvider.getFlagValue(autoContentSyncIntervalFlag, accountId);
          }
        } else {
          throw new IllegalStateException();
        }
      }
      Connectivity.ConnectionType currentNetworkConnectionType = connectivity.getConnectionType();
      // Whether the current connection type may be used is decided by networkMonitor's policy, not
      // just by being connected.
      boolean hasNetworkConnectivity = networkMonitor.isConnectionAllowed(currentNetworkConnectionType);
      if (bootstrapSync) {
        // Only on a bootstrap run are interrupted tasks of pending folders given fresh retries.
        refreshDirtyEntries();
      }
      if (SyncCorpus.subscribedCorpus.equals(corpus)) {
        // A bootstrap run forces pinned downloads. Otherwise both the interval and an allowed
        // connection are needed.
        if (bootstrapSync || (isMinSyncRequired && hasNetworkConnectivity)) {
          boolean syncStatusExists = syncStatusFlagsLazy.get().isPresent();
          if (syncStatusExists) {
            syncStatusFlagsLazy.get().get();
          }
          // Passing bootstrapSync as skipLocalContentCheck means a bootstrap run marks every
          // pinned entry for download instead of relying on local content.
          downloadPinnedEntries(accountId, bootstrapSync);
          if (syncStatusExists) {
            syncStatusFlagsLazy.get().get();
          }
          // Records this content sync time, which restarts the interval. It also sets
          // haveMinimalMetadataSync, so ensureMinimalMetadataSync later does nothing for this
          // account.
          AccountPreferences accountPreferences = accountPreferencesFactory.getPreferences(accountId);
          accountPreferences.putString("lastContentSyncMilliseconds_v2", Long.toString(Clocks.WALL.read()));
          accountPreferencesFactory.savePreferences(accountPreferences);
          AccountPreferences accountPreferences2 = accountPreferencesFactory.getPreferences(accountId);
          accountPreferences2.putString("haveMinimalMetadataSync",
              Boolean.toString(true));
          accountPreferencesFactory.savePreferences(accountPreferences2);
        }
      }
      if (backgroundTask.isPresent()) {
        backgroundTask.get();
      }
      return syncResultCode;
    } finally {
      syncAccountTracker.stopSync(accountId);
    }
  }

  /**
   * Returns the thread syncing this account and corpus, starting a new one only if none is
   * registered in runningSyncs. When another thread is already registered, the new SyncThread is
   * never started and the existing one is returned, so callers can join it. The start time passed
   * to the thread is elapsedRealtime.
   */
  @Override
  public final Thread startSyncThread(Account account, String authority,
      SyncResult syncResult, SyncCorpus corpus, boolean syncExtra) {
    SyncCorpus effectiveCorpus;
    if (SyncCorpus.unknownCorpus.equals(corpus)) {
      effectiveCorpus = SyncCorpus.subscribedCorpus;
    } else {
      effectiveCorpus = corpus;
    }
    // Guards the rule that AccountCorpusKey rejects the unknown corpus. After the mapping above it
    // holds.
    boolean shouldntBeUnknown = !SyncCorpus.unknownCorpus.equals(effectiveCorpus);
    if (!shouldntBeUnknown) {
      throw new IllegalStateException();
    }
    Thread syncThread = new SyncThread(this, "SyncManagerImpl", account, authority, syncExtra, syncResult,
        SystemClock.elapsedRealtime(), effectiveCorpus);
    Thread previousThread =
        runningSyncs.putIfAbsent(new AccountCorpusKey(account, effectiveCorpus),
            syncThread);
    if (previousThread == null) {
      Object[] objArr = {account, authority};
      // Priority 1 is Thread.MIN_PRIORITY, so sync work yields to other threads.
      syncThread.setPriority(1);
      syncThread.start();
    } else {
      syncThread = previousThread;
    }
    return syncThread;
  }

  /**
   * Makes sure client flags have been synced once for the account. It acts only while
   * haveMinimalMetadataSync isn't "true", and a missing value counts as false. When status flags
   * exist but aren't ready, or the version is rejected, the marker stays unset, so a later call
   * retries.
   */
  @Override
  public final void ensureMinimalMetadataSync(AccountId resourceSpec) {
    entryDatabase.getEntryByResource(resourceSpec);
    String flag = accountPreferencesFactory.getPreferences(resourceSpec).getString("haveMinimalMetadataSync", null);
    boolean isMinSyncRequired = flag != null ? Boolean.parseBoolean(flag) : false;
    if (!isMinSyncRequired) {
      boolean syncStatusExists = syncStatusFlagsLazy.get().isPresent();
      if (!(syncStatusExists) || (syncStatusFlagsLazy.get().get().isReady())) {
        try {
          syncClientFlags(resourceSpec);
        } catch (SyncManagerImpl.InvalidVersionException localInvalidVersionException) {
          Object[] arrayOfObject3 = new Object[0];
          if (6 >= LogConfig.level) android.util.Log.e("SyncManagerImpl", String.format(Locale.US, "Invalid version", arrayOfObject3), localInvalidVersionException);
          return;
        }
        if (syncStatusExists) {
          syncStatusFlagsLazy.get().get();
        }
        // The marker is saved only after syncClientFlags returned normally, so later calls skip
        // this work.
        AccountPreferences accountPreferences = accountPreferencesFactory.getPreferences(resourceSpec);
        accountPreferences.putString("haveMinimalMetadataSync", Boolean.toString(true));
        accountPreferencesFactory.savePreferences(accountPreferences);
      }
    }
  }

  /**
   * Logs a sync error and tracks it under the account's content-provider session with the given
   * label. With a status, it adds an impression code and picks a modifier by the ordinal of
   * overallStatus: 4 gives KNOWN_ERROR, 5 gives a detail-specific modifier and anything else gives
   * GENERIC_ERROR. Reordering that enum's constants changes this mapping.
   */
  final void logSyncError(AccountId resourceSpec, Exception e, String sessionLabel, ContentSyncDetailStatus syncStatus) {
    if (6 >= LogConfig.level) android.util.Log.e("SyncManagerImpl", sessionLabel, e);
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
    builder.category = "sync";
    builder.action = "error";
    builder.label = sessionLabel;
    TrackerEventBuilder.Builder event;
    if (syncStatus != null) {
      builder.impressionCode = 1644;
      DetailsWriter modifier;
      switch (syncStatus.overallStatus.ordinal()) {
        case 4:
          modifier = SyncErrorModifiers.KNOWN_ERROR;
          break;
        case 5:
          modifier = SyncErrorModifiers.forDetail(syncStatus);
          break;
        default:
          modifier = SyncErrorModifiers.GENERIC_ERROR;
          break;
      }
      event = builder.addModifier(modifier);
    } else {
      event = builder;
    }
    tracker.trackEventWithParams(TrackerSession.forAccount(resourceSpec, Tracker.TrackerSessionType.CONTENT_PROVIDER),
        event.build());
  }

  /**
   * Entry point for system sync requests. Upload requests are ignored entirely. A non-forced
   * JobScheduler request that policy allows only notifies accounts. Otherwise the request is
   * rate-limited unless forced, results are cleared, and the caller blocks until the sync thread
   * for the account ends.
   */
  @Override
  public final void onPerformSync(Account account, Bundle extras, String
      authority, SyncResult syncResult) {
    if (!extras.getBoolean("upload", false)) {
      boolean forceSync = extras.getBoolean("force", false);
      AccountId accountId = account.name == null ? null : new AccountId(account.name);
      if (!forceSync && extras.getBoolean("JobScheduler", false) && JobSchedulerPolicy
          .isAllowed(featureChecker, accountId)) {
        syncQueuedAccounts();
      } else {
        Object[] objArr = {account, authority, extras};
        // A "feed" extra is tracked as a notify event labelled with the feed value.
        if (extras.containsKey("feed")) {
          Object[] objArr2 = {extras.getString("feed")};
          TrackerSession trackerSession = TrackerSession.forAccount(accountId, Tracker.TrackerSessionType.CONTENT_PROVIDER);
          TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
          builder.category = "sync";
          builder.action = "gsyncNotifyEvent";
          builder.label = extras.getString("feed");
          tracker.trackEventWithParams(trackerSession, builder.build());
        }
        if (!forceSync) {
          SyncConfig localSyncConfig = this.syncConfig;
          // The last accepted request time defaults to 0 when missing, so the first request is
          // outside the window.
          String str = localSyncConfig.accountPreferencesFactory.getPreferences(accountId).getString("lastDocsSyncRequestTimeMs", null);
          long lastDocsSyncRequestTimeMs = str != null ? Long.parseLong(str) : 0L;
          Duration waitFlag = localSyncConfig.flagStore.getFlagValue(SyncConfig.autoDocsSyncRateLimit, accountId);
          long rateMillis = TimeUnit.MILLISECONDS.convert(waitFlag.amount, waitFlag.unit);
          long nowMillis = localSyncConfig.clock.read();
          long timeElapsed = nowMillis - lastDocsSyncRequestTimeMs;
          // Requests within plus or minus rateMillis of the stored time count as inside the
          // window. Example: rate 5 minutes and last request 2 minutes ago gives 120,000 ms,
          // inside [-300,000, 300,000), so it goes to the metadata check.
          if ((timeElapsed >= -rateMillis) && (timeElapsed < rateMillis)) {
            AccountRef accountRef = localSyncConfig.entryDatabase.getEntryByResource(accountId);
            DatabaseEntryRecord databaseEntryRecord = localSyncConfig.entryDatabase.getEntryByResourceKey(accountId);
            FeedResponse httpResponseRecord = localSyncConfig.entryDatabase.getCollectionOf(accountRef);
            Date date = httpResponseRecord.date;
            long longTime = date.getTime();
            long currentMillis = localSyncConfig.clock.read();
            boolean expired = true;
            // A collection date in the future leaves expired true, so the sync goes ahead.
            if (longTime <= currentMillis) {
              Duration expirePeriod = localSyncConfig.flagStore.getFlagValue(SyncConfig.accountMetadataExpirePeriod, accountId);
              // Metadata expires once it is older than accountMetadataExpirePeriod.
              expired = currentMillis - longTime > TimeUnit.MILLISECONDS.convert(expirePeriod.amount, expirePeriod.unit);
            }
            boolean needsInvalidation = true;
            if (expired) {
              Duration expirePeriod = localSyncConfig.flagStore.getFlagValue(SyncConfig.accountMetadataExpirePeriod, accountId);
              Object[] objArr3 = {databaseEntryRecord.accountId, new Date(), TimeUnit.MILLISECONDS.convert(expirePeriod.amount, expirePeriod.unit)};
            } else {
              // Unexpired metadata still triggers a sync when isBefore reports the account record
              // as older than the collection response.
              needsInvalidation = SyncConfig.isBefore(databaseEntryRecord, httpResponseRecord);
            }
            // Only a request inside the window with fresh metadata returns early. The stored
            // request time isn't updated here, so the window stays anchored at the last accepted
            // request.
            if (!needsInvalidation) {
              return;
            }
          } else {
            // Outside the window the request is accepted and now becomes the start of the next
            // window.
            AccountPreferences accountPreferences = localSyncConfig.accountPreferencesFactory.getPreferences(accountId);
            accountPreferences.putString("lastDocsSyncRequestTimeMs", Long.toString(nowMillis));
            localSyncConfig.accountPreferencesFactory.savePreferences(accountPreferences);
          }
        }
        syncResult.clear();
        // Thread.interrupted clears the interrupt flag. An interrupted caller gets no sync, and
        // its results were already cleared.
        if (Thread.interrupted()) {
          Object[] objArr2 = {account, authority};
        } else {
          Thread syncThread = startSyncThread(account, authority, syncResult,
              SyncCorpus.unknownCorpus, forceSync);
          try {
            // If the wait is interrupted, the method returns while the sync thread keeps running.
            syncThread.join();
          } catch (InterruptedException e) {
          }
        }
      }
    }
  }

  /**
   * Runs one AccountSyncRunnable while holding this object's monitor, so runs on this instance
   * never overlap, even for different accounts. The wake lock is taken first. If taking the
   * optional wifi lock throws, the wake lock is released and the error rethrown. After the run,
   * the wifi lock and then the wake lock are released, the latter even if the former's release
   * throws.
   */
  final void runSyncWithLock(NetworkStatusMonitor.ConnectivityListener connectivityListener, Account account, String authority, SyncResult syncResult, long start, SyncCorpus corpus, boolean syncExtra) {
    synchronized (this) {
      MeteredNetworkChecker lockSource = this.meteredNetworkChecker;
      Runnable fileJobProcessor = new AccountSyncRunnable(this, connectivityListener, account, authority,
          syncResult, start, corpus, syncExtra);
      WakeLockManager wakeLockManager = new WakeLockManager(lockSource.context, lockSource.settings, "SyncManagerImpl");
      wakeLockManager.wakeLock.acquire();
      try {
        if (wakeLockManager.wifiLock != null) {
          wakeLockManager.wifiLock.acquire();
        }
      } catch (RuntimeException e) {
        wakeLockManager.wakeLock.release();
        throw e;
      }
      try {
        fileJobProcessor.run();
      } finally {
        try {
          if (wakeLockManager.wifiLock != null) {
            wakeLockManager.wifiLock.release();
          }
        } finally {
          wakeLockManager.wakeLock.release();
        }
      }
    }
  }

  /**
   * Tracks sync timing stats only when SYNC_STATS_LOGGING is on. The elapsed time, decision,
   * current syncEnabled value and throttle interval are passed into the event's modifier.
   */
  final void trackSyncStats(TrackerSession trackerSession, long elapsedMillis, boolean shouldSync, int originalUserThrottleInterval) {
    boolean isBackgroundSyncEnabled = syncEnabled;
    if (featureChecker.isEnabled(CommonFeature.SYNC_STATS_LOGGING)) {
      Tracker localTracker = tracker;
      TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
      builder.impressionCode = 57001;
      SyncIntervalConfigurator syncIntervalConfigurator = new SyncIntervalConfigurator(elapsedMillis,
          shouldSync, isBackgroundSyncEnabled, originalUserThrottleInterval);
      localTracker.trackEventWithParams(trackerSession, builder.addModifier(syncIntervalConfigurator).build());
    }
  }

  /**
   * Makes the next performSync for this account a bootstrap run. Adding the same account twice
   * still yields one bootstrap run, since the set keeps one entry.
   */
  @Override
  public final void addPendingAccount(AccountId resourceSpec) {
    pendingAccounts.add(resourceSpec);
  }

  /**
   * Represents an Account with a sync corpus. That pair is used as a key to
   * track the sync threads in {@link SyncManagerImpl#runningSyncs}.
   */
  static final class AccountCorpusKey {
    private Account account;
    private SyncCorpus corpus;

    /**
     * Checks for the unknown corpus first, then for a null account and a null corpus, before
     * storing each field. This keeps equals and hashCode free of nulls.
     */
    AccountCorpusKey(Account account, SyncCorpus corpus) {
      boolean shouldntBeUnknown = !SyncCorpus.unknownCorpus.equals(corpus);
      if (!shouldntBeUnknown) {
        throw new IllegalStateException();
      }
      if (account == null) {
        throw new NullPointerException();
      }
      this.account = account;
      if (corpus == null) {
        throw new NullPointerException();
      }
      this.corpus = corpus;
    }

    /**
     * Two keys are equal when both the account and the corpus are equal. runningSyncs relies on
     * this to detect a sync already running for the pair.
     */
    @Override
    public final boolean equals(Object obj) {
      boolean z = true;
      boolean z2 = this == obj;
      if (!z2) {
        if (!(obj instanceof AccountCorpusKey)) {
          z = false;
        } else {
          AccountCorpusKey accountCorpusKey = (AccountCorpusKey) obj;
          if (!(this.account.equals(accountCorpusKey.account)) || !this.corpus.equals(accountCorpusKey.corpus)) {
            z = false;
          }
        }
      }
      return z;
    }

    /**
     * Combines the same two fields that equals compares, so equal keys land in the same bucket of
     * runningSyncs.
     */
    @Override
    public final int hashCode() {
      Object[] objArr = {this.account, this.corpus};
      return Arrays.hashCode(objArr);
    }
  }
}
