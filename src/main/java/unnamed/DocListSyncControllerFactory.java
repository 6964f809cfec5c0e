/*
 * Creates a DocListSyncController on demand from thirteen providers, one per constructor
 * parameter, kept in the order the controller takes them. Providers are stored without being
 * called, so nothing is resolved until get(), and each get() builds a separate controller.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class DocListSyncControllerFactory implements Factory {
  /**
   * Reached through DoubleCheck.lazy in get(), so the Connectivity is created only when the
   * controller first reads network state.
   */
  private Provider<Connectivity> connectivityProvider;
  private Provider<UiEventTracker> requestQueueProvider;
  private Provider<EntryDatabase> accountStoreProvider;
  private Provider<SyncAdapter> syncAdapterProvider;
  private Provider<LazyTaskRunnable> callbackProvider;
  private Provider<SyncStateRecorder> stateRecorderProvider;
  private Provider<NavigationPathHolder> criterionSetProvider;
  private Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider;
  private Provider<TeamDriveSyncManager> syncHelperProvider;
  private Provider<SyncAccountTracker> accountSettingsProvider;
  /**
   * Resolved at each get(); the activity it returns must implement LifecycleHost or the controller
   * constructor throws.
   */
  private Provider<Activity> activityProvider;
  /**
   * The account id whose sync flags the controller reads and sets.
   */
  private Provider<AccountId> corpusProvider;
  private Provider<ContextEventBus> eventBusProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies.
   */
  public DocListSyncControllerFactory(Provider<Connectivity> connectivityProvider, Provider<UiEventTracker> requestQueueProvider, 
      Provider<EntryDatabase> accountStoreProvider, Provider<SyncAdapter> syncAdapterProvider, 
      Provider<LazyTaskRunnable> callbackProvider, Provider<SyncStateRecorder> stateRecorderProvider,
      Provider<NavigationPathHolder> criterionSetProvider, Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider,
      Provider<TeamDriveSyncManager> syncHelperProvider, Provider<SyncAccountTracker> accountSettingsProvider, 
      Provider<Activity> activityProvider, Provider<AccountId> corpusProvider, 
      Provider<ContextEventBus> eventBusProvider) {
    this.connectivityProvider = connectivityProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.syncAdapterProvider = syncAdapterProvider;
    this.callbackProvider = callbackProvider;
    this.stateRecorderProvider = stateRecorderProvider;
    this.criterionSetProvider = criterionSetProvider;
    this.entrySpecStoreProvider = entrySpecStoreProvider;
    this.syncHelperProvider = syncHelperProvider;
    this.accountSettingsProvider = accountSettingsProvider;
    this.activityProvider = activityProvider;
    this.corpusProvider = corpusProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Each call builds a new controller, which registers its own pause, resume and destroy listeners
   * with the supplied activity.
   */
  @Override
  public final Object get() {
    // Dependencies the controller holds as Lazy are wrapped with DoubleCheck.lazy, so each is created
    // once per controller on first use. The rest are fetched right away, except callbackProvider,
    // which is passed unwrapped so triggerSync gets a new runnable on every call.
    return new DocListSyncController(
        DoubleCheck.lazy(this.connectivityProvider), this.requestQueueProvider.get(), 
        DoubleCheck.lazy(this.accountStoreProvider), DoubleCheck.lazy(this.syncAdapterProvider), 
        this.callbackProvider, this.stateRecorderProvider.get(), 
        this.criterionSetProvider.get(), DoubleCheck.lazy(this.entrySpecStoreProvider), 
        DoubleCheck.lazy(this.syncHelperProvider), this.accountSettingsProvider.get(), 
        this.activityProvider.get(), this.corpusProvider.get(), this.eventBusProvider.get());
  }

}
