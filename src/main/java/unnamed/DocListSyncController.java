/*
 * Runs a manual refresh of the document list. triggerSync shows a delayed refresh indicator, logs
 * a UI event and, when online, enables and requests sync for the account, either for the whole
 * subscribed corpus or, if the current criterion set names a folder, through a RequestSyncTask.
 * updateSyncState keeps the indicator in step with the account's flags and, while sync is enabled
 * but not yet running, re-posts updateRunnable every second. The lifecycle listeners registered in
 * the constructor share the stopped flag and the main handler with that loop. setViewHolder must
 * be called before either method, since both read viewHolder.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.SyncResult;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.SyncCorpus;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.Lazy;

import javax.inject.Inject;

public final class DocListSyncController implements SyncTrigger {

  /**
   * Built once in the static block and sent on every triggerSync.
   */
  private static TrackerEvent trackerEvent;
  public final Activity activity;

  private AccountId corpus;
  /**
   * Set on activity pause and cleared on resume by the lifecycle listeners; while true,
   * updateSyncState schedules no further rechecks.
   */
  public boolean stopped = false;
  /**
   * Null until setViewHolder is called; triggerSync, updateSyncState and
   * ShowRefreshIndicatorRunnable all read its currentManager, which may itself be null.
   */
  public ViewHolder viewHolder;

  private ContextEventBus eventBus;
  private Runnable refreshRunnable = new ShowRefreshIndicatorRunnable(this);
  private Lazy<EntryDatabase> accountStore;
  private SyncAccountTracker accountSettings;
  private Lazy<Connectivity> connectivityProvider;
  private Lazy<TeamDriveSyncManager> syncHelperProvider;
  private Provider<LazyTaskRunnable> callbackProvider;
  private Lazy<EntryRepository<EntrySpec>> entrySpecStore;
  private Lazy<SyncAdapter> syncAdapterProvider;
  private SyncStateRecorder stateRecorder;
  private NavigationPathHolder criterionSetProvider;
  private UiEventTracker requestQueue;

  @Inject
  public DocListSyncController(Lazy<Connectivity> connectivityProvider,
      UiEventTracker requestQueue, Lazy<EntryDatabase> accountStore,
      Lazy<SyncAdapter> syncAdapterProvider, Provider<LazyTaskRunnable> callbackProvider, 
      SyncStateRecorder stateRecorder, NavigationPathHolder criterionSetProvider,
      Lazy<EntryRepository<EntrySpec>> entrySpecStore,
      Lazy<TeamDriveSyncManager> syncHelperProvider, SyncAccountTracker accountSettings, 
      Activity activity, AccountId corpus, ContextEventBus eventBus) {
    super();
    this.connectivityProvider = connectivityProvider;
    this.requestQueue = requestQueue;
    this.accountStore = accountStore;
    this.syncAdapterProvider = syncAdapterProvider;
    this.callbackProvider = callbackProvider;
    this.stateRecorder = stateRecorder;
    this.criterionSetProvider = criterionSetProvider;
    this.entrySpecStore = entrySpecStore;
    this.syncHelperProvider = syncHelperProvider;
    this.accountSettings = accountSettings;
    this.activity = activity;
    this.corpus = corpus;
    this.eventBus = eventBus;
    // The cast below requires LifecycleHost; any other activity is rejected before a listener is
    // registered.
    if (!(this.activity instanceof LifecycleHost)) {
      throw new IllegalArgumentException();
    }
    LifecycleHost activityLifecycle = (LifecycleHost) this.activity;
    activityLifecycle.addListener(new StopListener(this));
    activityLifecycle.addListener(new StartListener(this));
    activityLifecycle.addListener(new DestroyListener(this));
  }

  // SyncTrigger implementation
  @Override
  public void triggerSync() {
    new StringBuilder(30).append("in triggerSync, isManual=").append(true);
    // Show the refresh indicator after a short delay.
    MainThreadUtils.mainHandler.removeCallbacks(this.refreshRunnable);
    // Removing first leaves at most one pending indicator post, so repeated triggers within 100 ms
    // show it once.
    MainThreadUtils.mainHandler.postDelayed(this.refreshRunnable, 100L);
    if (viewHolder.currentManager != null) {
      viewHolder.currentManager.reset();
    }

    // Logs trackerEvent in a new UI-typed session built from the tracker provider on each call.
    requestQueue.tracker.trackEventWithParams(
        new TrackerSession(requestQueue.trackerProvider.get(), Tracker.TrackerSessionType.UI),
        trackerEvent);

    AccountRef account = accountStore.get().getEntryByResource(corpus);
    SyncAdapter adapter = syncAdapterProvider.get();

    // Submitted before the connectivity check, so it runs whether or not a sync is requested
    // below.
    TaskScheduler.INSTANCE.defaultExecutor.submit(callbackProvider.get());

    NetworkInfo activeNetworkInfo = this.connectivityProvider.get().connectivityManager
        .getActiveNetworkInfo();
    // No active network, or one not yet connected, counts as offline and takes the toast branch.
    boolean connectedToNetwork = activeNetworkInfo != null && activeNetworkInfo.isConnected();

    if (connectedToNetwork) {
      // Enabling sync before updateSyncState makes that call see isSyncEnabled true, which starts
      // the one-second recheck loop if sync is not yet running and the activity is not paused.
      accountSettings.setSyncEnabled(account.accountId, true);
      updateSyncState();

      // The account is marked pending, so the sync requested below also runs the bootstrap steps
      // (the pinned entries' downloads) that SyncManagerImpl keeps for a pending account.
      adapter.addPendingAccount(account.accountId);
      // Counted as syncing while the request is made; the stopSync below ends it (SyncAccountTracker
      // refuses a stop without a start).
      accountSettings.startSync(account.accountId);

      Account systemAccount = accountSettings.findAccount(account.accountId);

      // With no matching system Account no sync is requested, but stopSync and the state record
      // below still run.
      if (systemAccount != null) {
        CriterionSet criterionSet = this.criterionSetProvider.getCriterionSet();
        EntrySpec collectionEntrySpec = 
            criterionSet == null ? null : criterionSet.getChildrenOfCollection();
        // No criterion set, or one naming no folder, means a full sync of the subscribed corpus; a
        // folder goes through RequestSyncTask, which starts the sync from its onPostExecute.
        if (collectionEntrySpec == null) {
          String authority = DocListProvider.authority;
          // DocListProvider.authority must be set before a sync can be requested.
          if (!(authority != null)) {
            throw new IllegalStateException();
          }
          adapter.startSyncThread(systemAccount, DocListProvider.authority, new SyncResult(), SyncCorpus.subscribedCorpus, true);
        } else {
          EntryRepository<EntrySpec> entryStore = this.entrySpecStore.get();
          TeamDriveSyncManager teamDriveSyncManager = this.syncHelperProvider.get();
          AccountId accountId = this.corpus;
          RequestSyncTask requestSyncTask = new RequestSyncTask(accountId, entryStore, 
              teamDriveSyncManager, adapter, systemAccount);
          requestSyncTask.execute(new EntrySpec[] { collectionEntrySpec });
        }

      }

      // Pairs with startSync above and runs on every path of the connected branch, including when
      // no system Account was found.
      accountSettings.stopSync(account.accountId);
      // Records the trigger against the current navigation element.
      stateRecorder.record(true, criterionSetProvider.getCurrentElement());

    } else {
      // Offline: shows a short toast (duration 0 is Toast.LENGTH_SHORT) and requests nothing.
      Toast.makeText(
          activity, 2131886817, 0).show();
    }
    // Runs in both branches, writing the account entry back through the lazily created
    // EntryDatabase.
    accountStore.get().updateEntry(account);
  }

  @Override
  public void setViewHolder(ViewHolder holder) {
    // Rejects null, since the other methods dereference viewHolder without checking it.
    if (holder == null) { throw new NullPointerException(); }
    this.viewHolder = holder;
  }

  @Override
  public void updateSyncState() {
    boolean isSyncing = accountSettings.isSyncing(corpus);
    NetworkInfo activeNetworkInfo = connectivityProvider.get().connectivityManager
        .getActiveNetworkInfo();
    boolean connectedToNetwork = activeNetworkInfo != null && activeNetworkInfo.isConnected();
    // Offline forces the enabled flag off, which also keeps the recheck below from being
    // scheduled.
    if (!connectedToNetwork) {
      accountSettings.setSyncEnabled(corpus, false);
    }
    boolean isSyncEnabled = accountSettings.isSyncEnabled(corpus);
    // Example: offline with no sync running gives enabled false and syncing false, so tracking is
    // off, the indicator stops and a SyncEvent is posted; online with enabled true and syncing
    // false keeps tracking on and schedules a recheck.
    boolean trackingEnabled = isSyncEnabled || isSyncing;

    if (viewHolder.currentManager != null) {
      viewHolder.currentManager.setSyncActive(trackingEnabled);
    }

    if (!trackingEnabled) {
      eventBus.post(SyncTrigger.SyncEvent.INSTANCE);
    }

    // Check the state again in a second while sync is enabled but not yet running.
    if (isSyncEnabled && !isSyncing && !stopped) {
      MainThreadUtils.mainHandler.removeCallbacks(updateRunnable);
      MainThreadUtils.mainHandler.postDelayed(updateRunnable, 1000L);
    }
  }
  /**
   * Set with the other field initializers before the constructor body runs, so it exists when
   * DestroyListener is registered; one shared instance lets removeCallbacks find the posted
   * runnable.
   */
  public final Runnable updateRunnable = new UpdateRunnable(this);

  static {
    // Runs once at class load, so every controller shares the same trackerEvent.
    TrackerEventBuilder.Builder builder =
        new TrackerEventBuilder.Builder();
    builder.impressionCode = 1587;
    trackerEvent = builder.build();
  }
}
