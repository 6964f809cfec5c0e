package unnamed;

import android.content.Context;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Builds a SyncManagerImpl from its providers. Each get() call creates a new instance.
 */
public final class SyncManagerImplFactory implements Factory {
    private Provider2<EntryDatabase> entryDatabaseProvider;
    private Provider2<SearchStateLoader> searchStateLoaderProvider;
    private Provider2<EntrySyncStore> entrySyncStoreProvider;
    private Provider2<OfflineChecker> offlineCheckerProvider;
    private Provider2<SyncRequirements> syncRequirementsProvider;
    private Provider2<Connectivity> connectivityProvider;
    private Provider2<NetworkStatusMonitor> networkStatusMonitorProvider;
    private Provider2<SyncAccountTracker> syncAccountTrackerProvider;
    private Provider2<ApiRequestOpener> apiRequestOpenerProvider;
    private Provider2<VersionCheckPolicy> versionCheckPolicyProvider;
    private Provider2<FlagStore> flagStoreProvider;
    private Provider2<Tracker> trackerProvider;
    private Provider2<AccountPreferencesFactory> accountPreferencesFactoryProvider;
    private Provider2<NetworkMonitor> networkMonitorProvider;
    private Provider2<ChangeStore> changeStoreProvider;
    private Provider2<AccountAboutContentReader> accountAboutContentReaderProvider;
    private Provider2<EntryUploadScheduler> entryUploadSchedulerProvider;
    private Provider2<SyncTaskManager2> syncTaskManagerProvider;
    private Provider2<SyncNotifier> syncNotifierProvider;
    private Provider2<OptionalValue<BackgroundTask>> backgroundTaskProvider;
    private Provider2<FeatureChecker> featureCheckerProvider;
    private Provider2<Context> contextProvider;
    private Provider2<SyncProgressReporter> syncProgressReporterProvider;
    private Provider2<MeteredNetworkChecker> meteredNetworkCheckerProvider;
    private Provider2<SyncConfig> syncConfigProvider;
    private Provider2<OptionalValue<SyncStatusFlags>> syncStatusFlagsProvider;
    private Provider2<AccountSyncStateInitializer> syncStateInitializerProvider;
    private Provider2<DocumentStore> documentStoreProvider;
    private Provider2<SyncResultStore> syncResultStoreProvider;
    private Provider2<OptionalValue<NotificationActionListener>> notificationActionListenerProvider;
    private Provider2<OptionalValue<NotificationController>> notificationControllerProvider;
    private Provider2<ErrorReporter> errorReporterProvider;
    private Provider2<EntrySyncer> entrySyncerProvider;
    private Provider2<ShinyContentConfig> shinyContentConfigProvider;
    private Provider2<TaskCounter> taskCounterProvider;
    private Provider2<FeatureFlags> featureFlagsProvider;
    private Provider2<WhitelistingPolicyChecker> whitelistingPolicyCheckerProvider;
    private Provider2<OptionalValue<SyncTask2>> syncTaskProvider;

    public SyncManagerImplFactory(Provider2<EntryDatabase> entryDatabaseProvider, Provider2<SearchStateLoader> searchStateLoaderProvider, Provider2<EntrySyncStore> entrySyncStoreProvider, Provider2<OfflineChecker> offlineCheckerProvider, Provider2<SyncRequirements> syncRequirementsProvider, Provider2<Connectivity> connectivityProvider, Provider2<NetworkStatusMonitor> networkStatusMonitorProvider, Provider2<SyncAccountTracker> syncAccountTrackerProvider, Provider2<ApiRequestOpener> apiRequestOpenerProvider, Provider2<VersionCheckPolicy> versionCheckPolicyProvider, Provider2<FlagStore> flagStoreProvider, Provider2<Tracker> trackerProvider, Provider2<AccountPreferencesFactory> accountPreferencesFactoryProvider, Provider2<NetworkMonitor> networkMonitorProvider, Provider2<ChangeStore> changeStoreProvider, Provider2<AccountAboutContentReader> accountAboutContentReaderProvider, Provider2<EntryUploadScheduler> entryUploadSchedulerProvider, Provider2<SyncTaskManager2> syncTaskManagerProvider, Provider2<SyncNotifier> syncNotifierProvider, Provider2<OptionalValue<BackgroundTask>> backgroundTaskProvider, Provider2<FeatureChecker> featureCheckerProvider, Provider2<Context> contextProvider, Provider2<SyncProgressReporter> syncProgressReporterProvider, Provider2<MeteredNetworkChecker> meteredNetworkCheckerProvider, Provider2<SyncConfig> syncConfigProvider, Provider2<OptionalValue<SyncStatusFlags>> syncStatusFlagsProvider, Provider2<AccountSyncStateInitializer> syncStateInitializerProvider, Provider2<DocumentStore> documentStoreProvider, Provider2<SyncResultStore> syncResultStoreProvider, Provider2<OptionalValue<NotificationActionListener>> notificationActionListenerProvider, Provider2<OptionalValue<NotificationController>> notificationControllerProvider, Provider2<ErrorReporter> errorReporterProvider, Provider2<EntrySyncer> entrySyncerProvider, Provider2<ShinyContentConfig> shinyContentConfigProvider, Provider2<TaskCounter> taskCounterProvider, Provider2<FeatureFlags> featureFlagsProvider, Provider2<WhitelistingPolicyChecker> whitelistingPolicyCheckerProvider, Provider2<OptionalValue<SyncTask2>> syncTaskProvider) {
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
        this.documentStoreProvider = documentStoreProvider;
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

    @Override
    public final Object get() {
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
        // The status-flags and whitelisting providers are wrapped lazily, so they are resolved on
        // first use rather than here. Argument order must match the SyncManagerImpl constructor
        // exactly, and several arguments share types, so a swap may still compile.
        return new SyncManagerImpl(entryDatabase, searchStateLoader, entrySyncStore, offlineChecker, syncRequirements, connectivity, networkStatusMonitor, syncAccountTracker, apiRequestOpener, versionCheckPolicy, flagStore, tracker, accountPreferencesFactory, networkMonitor, this.accountAboutContentReaderProvider.get(), this.entryUploadSchedulerProvider.get(), this.syncTaskManagerProvider.get(), this.syncNotifierProvider.get(), this.backgroundTaskProvider.get(), this.featureCheckerProvider.get(), this.contextProvider.get(), this.syncProgressReporterProvider.get(), this.meteredNetworkCheckerProvider.get(), this.syncConfigProvider.get(), DoubleCheck.lazy(this.syncStatusFlagsProvider), this.syncStateInitializerProvider.get(), this.documentStoreProvider.get(), this.syncResultStoreProvider.get(), this.notificationActionListenerProvider.get(), this.notificationControllerProvider.get(), this.errorReporterProvider.get(), this.entrySyncerProvider.get(), this.shinyContentConfigProvider.get(), this.taskCounterProvider.get(), this.featureFlagsProvider.get(), DoubleCheck.lazy(this.whitelistingPolicyCheckerProvider), this.syncTaskProvider.get());
    }
}
