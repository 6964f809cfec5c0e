package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Builds a DocListSyncController on every get(); the factory itself caches nothing.
 */
public final class DocListSyncControllerFactory implements Factory {
  private Provider2<Connectivity> connectivityProvider;
  private Provider2<ActivityTracker2> requestQueueProvider;
  private Provider2<EntryDatabase> accountStoreProvider;
  private Provider2<SyncAdapter> syncAdapterProvider;
  private Provider2<LazyTaskRunnable> callbackProvider;
  private Provider2<SyncStateRecorder> stateRecorderProvider;
  private Provider2<NavigationPathHolder> criterionSetProvider;
  private Provider2<EntryRepository<EntrySpec>> entrySpecStoreProvider;
  private Provider2<TeamDriveSyncManager> syncHelperProvider;
  private Provider2<SyncAccountTracker> accountSettingsProvider;
  private Provider2<Activity> activityProvider;
  private Provider2<AccountId> corpusProvider;
  private Provider2<ContextEventBus> eventBusProvider;

  public DocListSyncControllerFactory(Provider2<Connectivity> connectivityProvider, Provider2<ActivityTracker2> requestQueueProvider, 
      Provider2<EntryDatabase> accountStoreProvider, Provider2<SyncAdapter> syncAdapterProvider, 
      Provider2<LazyTaskRunnable> callbackProvider, Provider2<SyncStateRecorder> stateRecorderProvider,
      Provider2<NavigationPathHolder> criterionSetProvider, Provider2<EntryRepository<EntrySpec>> entrySpecStoreProvider,
      Provider2<TeamDriveSyncManager> syncHelperProvider, Provider2<SyncAccountTracker> accountSettingsProvider, 
      Provider2<Activity> activityProvider, Provider2<AccountId> corpusProvider, 
      Provider2<ContextEventBus> eventBusProvider) {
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

  @Override
  public final Object get() {
    // Dependencies the controller holds as Lazy are wrapped with DoubleCheck.b, so each is created
    // once per controller on first use. The rest are fetched right away, except callbackProvider,
    // which is passed unwrapped so triggerSync gets a new runnable on every call.
    return new DocListSyncController(
        DoubleCheck.b(this.connectivityProvider), this.requestQueueProvider.get(), 
        DoubleCheck.b(this.accountStoreProvider), DoubleCheck.b(this.syncAdapterProvider), 
        this.callbackProvider, this.stateRecorderProvider.get(), 
        this.criterionSetProvider.get(), DoubleCheck.b(this.entrySpecStoreProvider), 
        DoubleCheck.b(this.syncHelperProvider), this.accountSettingsProvider.get(), 
        this.activityProvider.get(), this.corpusProvider.get(), this.eventBusProvider.get());
  }

}
