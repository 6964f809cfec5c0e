/*
 * Dagger factory that builds a new SyncManagerImpl on each get call from thirty-eight injected
 * providers. Most dependencies are resolved eagerly with get, in constructor-argument order.
 * syncStatusFlags and whitelistingPolicyChecker are handed over as DoubleCheck lazies, so they are
 * resolved at most once per manager and only when it first reads them.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class SyncManagerImplFactory implements Factory {
    private Provider<EntryDatabase> entryDatabaseProvider;
    private Provider<SearchStateLoader> searchStateLoaderProvider;
    private Provider<EntrySyncStore> entrySyncStoreProvider;
    private Provider<OfflineChecker> offlineCheckerProvider;
    private Provider<SyncRequirements> syncRequirementsProvider;
    private Provider<Connectivity> connectivityProvider;
    private Provider<NetworkStatusMonitor> networkStatusMonitorProvider;
    private Provider<SyncAccountTracker> syncAccountTrackerProvider;
    private Provider<ApiRequestOpener> apiRequestOpenerProvider;
    private Provider<VersionCheckPolicy> versionCheckPolicyProvider;
    private Provider<FlagStore> flagStoreProvider;
    /**
     * Supplies the Tracker type that AccountSyncRunnable uses through the manager's tracker field
     * to send sync events.
     */
    private Provider<Tracker> trackerProvider;
    private Provider<AccountPreferencesFactory> accountPreferencesFactoryProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    /**
     * Only ever resolved, never passed on; removing it would only change whether the change store
     * gets created during get.
     */
    private Provider<ChangeStore> changeStoreProvider;
    private Provider<AccountAboutContentReader> accountAboutContentReaderProvider;
    private Provider<EntryUploadScheduler> entryUploadSchedulerProvider;
    /**
     * Supplies a SyncTaskRegistry, the seventeenth constructor argument, despite its field name.
     */
    private Provider<SyncTaskRegistry> syncTaskManagerProvider;
    private Provider<SyncNotifier> syncNotifierProvider;
    /**
     * Yields an Optional value, as do the providers for sync status flags, notification action
     * listener, notification controller and pinned download override, so presence reaches the
     * manager as a value it can check.
     */
    private Provider<Optional<BackgroundTask>> backgroundTaskProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<Context> contextProvider;
    private Provider<SyncProgressReporter> syncProgressReporterProvider;
    private Provider<MeteredNetworkChecker> meteredNetworkCheckerProvider;
    private Provider<SyncConfig> syncConfigProvider;
    /**
     * Not resolved in get; passed as a DoubleCheck lazy, the twenty-fifth argument.
     */
    private Provider<Optional<SyncStatusFlags>> syncStatusFlagsProvider;
    /**
     * Supplies the AccountSyncStateInitializer type that AccountSyncRunnable reads to check and
     * record whether an account's sync state is configured.
     */
    private Provider<AccountSyncStateInitializer> syncStateInitializerProvider;
    private Provider<EventLogger> eventLoggerProvider;
    /**
     * Supplies an AccountHolder, the twenty-eighth argument; the field name differs from the type,
     * so match by type when reordering.
     */
    private Provider<AccountHolder> syncResultStoreProvider;
    private Provider<Optional<NotificationActionListener>> notificationActionListenerProvider;
    private Provider<Optional<NotificationController>> notificationControllerProvider;
    private Provider<ErrorReporter> errorReporterProvider;
    /**
     * Supplies the EntriesSyncer type that ProvidesEntrySyncerFactory produces.
     */
    private Provider<EntriesSyncer> entrySyncerProvider;
    /**
     * Supplies a StorageConfig, the thirty-third argument.
     */
    private Provider<StorageConfig> shinyContentConfigProvider;
    /**
     * Supplies the TaskCounter type that AccountSyncRunnable raises and lowers around each sync
     * pass.
     */
    private Provider<TaskCounter> taskCounterProvider;
    private Provider<FeatureFlags> featureFlagsProvider;
    /**
     * Not resolved in get; passed as a DoubleCheck lazy, the thirty-sixth argument.
     */
    private Provider<WhitelistingPolicyChecker> whitelistingPolicyCheckerProvider;
    private Provider<Optional<PinnedDownloadOverride>> syncTaskProvider;

    /**
     * Only stores the providers; nothing is resolved until get, so creating the factory creates
     * none of the dependencies.
     */
    public SyncManagerImplFactory(Provider<EntryDatabase> entryDatabaseProvider, Provider<SearchStateLoader> searchStateLoaderProvider, Provider<EntrySyncStore> entrySyncStoreProvider, Provider<OfflineChecker> offlineCheckerProvider, Provider<SyncRequirements> syncRequirementsProvider, Provider<Connectivity> connectivityProvider, Provider<NetworkStatusMonitor> networkStatusMonitorProvider, Provider<SyncAccountTracker> syncAccountTrackerProvider, Provider<ApiRequestOpener> apiRequestOpenerProvider, Provider<VersionCheckPolicy> versionCheckPolicyProvider, Provider<FlagStore> flagStoreProvider, Provider<Tracker> trackerProvider, Provider<AccountPreferencesFactory> accountPreferencesFactoryProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<ChangeStore> changeStoreProvider, Provider<AccountAboutContentReader> accountAboutContentReaderProvider, Provider<EntryUploadScheduler> entryUploadSchedulerProvider, Provider<SyncTaskRegistry> syncTaskManagerProvider, Provider<SyncNotifier> syncNotifierProvider, Provider<Optional<BackgroundTask>> backgroundTaskProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<Context> contextProvider, Provider<SyncProgressReporter> syncProgressReporterProvider, Provider<MeteredNetworkChecker> meteredNetworkCheckerProvider, Provider<SyncConfig> syncConfigProvider, Provider<Optional<SyncStatusFlags>> syncStatusFlagsProvider, Provider<AccountSyncStateInitializer> syncStateInitializerProvider, Provider<EventLogger> eventLoggerProvider, Provider<AccountHolder> syncResultStoreProvider, Provider<Optional<NotificationActionListener>> notificationActionListenerProvider, Provider<Optional<NotificationController>> notificationControllerProvider, Provider<ErrorReporter> errorReporterProvider, Provider<EntriesSyncer> entrySyncerProvider, Provider<StorageConfig> shinyContentConfigProvider, Provider<TaskCounter> taskCounterProvider, Provider<FeatureFlags> featureFlagsProvider, Provider<WhitelistingPolicyChecker> whitelistingPolicyCheckerProvider, Provider<Optional<PinnedDownloadOverride>> syncTaskProvider) {
        this.entryDatabaseProvider = entryDatabaseProvider;
        this.searchStateLoaderProvider = searchStateLoaderProvider;
        this.entrySyncStoreProvider = entrySyncStoreProvider;
        this.offlineCheckerProvider = offlineCheckerProvider;
        this.syncRequirementsProvider = syncRequirementsProvider;
        this.connectivityProvider = connectivityProvider;
        this.networkStatusMonitorProvider = networkStatusMonitorProvider;
        this.syncAccountTrackerProvider = syncAccountTrackerProvider;
        this.apiRequestOpenerProvider = apiRequestOpenerProvider;
        this.versionCheckPolicyProvider = versionCheckPolicyProvider;
        this.flagStoreProvider = flagStoreProvider;
        this.trackerProvider = trackerProvider;
        this.accountPreferencesFactoryProvider = accountPreferencesFactoryProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.changeStoreProvider = changeStoreProvider;
        this.accountAboutContentReaderProvider = accountAboutContentReaderProvider;
        this.entryUploadSchedulerProvider = entryUploadSchedulerProvider;
        this.syncTaskManagerProvider = syncTaskManagerProvider;
        this.syncNotifierProvider = syncNotifierProvider;
        this.backgroundTaskProvider = backgroundTaskProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.contextProvider = contextProvider;
        this.syncProgressReporterProvider = syncProgressReporterProvider;
        this.meteredNetworkCheckerProvider = meteredNetworkCheckerProvider;
        this.syncConfigProvider = syncConfigProvider;
        this.syncStatusFlagsProvider = syncStatusFlagsProvider;
        this.syncStateInitializerProvider = syncStateInitializerProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.syncResultStoreProvider = syncResultStoreProvider;
        this.notificationActionListenerProvider = notificationActionListenerProvider;
        this.notificationControllerProvider = notificationControllerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.entrySyncerProvider = entrySyncerProvider;
        this.shinyContentConfigProvider = shinyContentConfigProvider;
        this.taskCounterProvider = taskCounterProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.whitelistingPolicyCheckerProvider = whitelistingPolicyCheckerProvider;
        this.syncTaskProvider = syncTaskProvider;
    }

    /**
     * Each call returns a new manager; whether the resolved dependencies are shared between
     * managers depends on each provider's own scoping, not on this factory.
     */
    @Override
    public final Object get() {
        // The first fourteen dependencies are resolved into locals before the change store; the
        // rest are resolved inline, left to right in argument order, as Java evaluates arguments.
        EntryDatabase entryDatabase = this.entryDatabaseProvider.get();
        SearchStateLoader searchStateLoader = this.searchStateLoaderProvider.get();
        EntrySyncStore entrySyncStore = this.entrySyncStoreProvider.get();
        OfflineChecker offlineChecker = this.offlineCheckerProvider.get();
        SyncRequirements syncRequirements = this.syncRequirementsProvider.get();
        Connectivity connectivity = this.connectivityProvider.get();
        NetworkStatusMonitor networkStatusMonitor = this.networkStatusMonitorProvider.get();
        SyncAccountTracker syncAccountTracker = this.syncAccountTrackerProvider.get();
        ApiRequestOpener apiRequestOpener = this.apiRequestOpenerProvider.get();
        VersionCheckPolicy versionCheckPolicy = this.versionCheckPolicyProvider.get();
        FlagStore flagStore = this.flagStoreProvider.get();
        Tracker tracker = this.trackerProvider.get();
        AccountPreferencesFactory accountPreferencesFactory = this.accountPreferencesFactoryProvider.get();
        NetworkMonitor networkMonitor = this.networkMonitorProvider.get();
        // Obtained but not passed to the constructor.
        this.changeStoreProvider.get();
        // The thirty-seven arguments must follow SyncManagerImpl's parameter order; several field
        // names differ from their types, so check positions by type when adding or removing one.
        return new SyncManagerImpl(entryDatabase, searchStateLoader, entrySyncStore, offlineChecker, syncRequirements, connectivity, networkStatusMonitor, syncAccountTracker, apiRequestOpener, versionCheckPolicy, flagStore, tracker, accountPreferencesFactory, networkMonitor, this.accountAboutContentReaderProvider.get(), this.entryUploadSchedulerProvider.get(), this.syncTaskManagerProvider.get(), this.syncNotifierProvider.get(), this.backgroundTaskProvider.get(), this.featureCheckerProvider.get(), this.contextProvider.get(), this.syncProgressReporterProvider.get(), this.meteredNetworkCheckerProvider.get(), this.syncConfigProvider.get(), DoubleCheck.lazy(this.syncStatusFlagsProvider), this.syncStateInitializerProvider.get(), this.eventLoggerProvider.get(), this.syncResultStoreProvider.get(), this.notificationActionListenerProvider.get(), this.notificationControllerProvider.get(), this.errorReporterProvider.get(), this.entrySyncerProvider.get(), this.shinyContentConfigProvider.get(), this.taskCounterProvider.get(), this.featureFlagsProvider.get(), DoubleCheck.lazy(this.whitelistingPolicyCheckerProvider), this.syncTaskProvider.get());
    }
}
