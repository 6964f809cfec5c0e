package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

import java.util.Set;

/**
 * Builds an EntriesSyncManager from eighteen providers, fetching a fresh value from each provider
 * on every get() call.
 */
public final class EntriesSyncManagerFactory implements Factory {
    private Provider2<EntriesSyncManager.SessionFactory> sessionFactoryProvider;
    private Provider2<SyncAlgorithmFactory> syncAlgorithmFactoryProvider;
    private Provider2<EntryDatabase> entryDatabaseProvider;
    private Provider2<SearchStateLoader> searchStateLoaderProvider;
    private Provider2<CachedSearchStore> cachedSearchStoreProvider;
    private Provider2<TeamDriveSyncManager> teamDriveSyncManagerProvider;
    private Provider2<FlagStore> flagStoreProvider;
    private Provider2<Tracker> trackerProvider;
    private Provider2<AccountPreferencesFactory> accountPreferencesFactoryProvider;
    private Provider2<EntryFlagCache> entryFlagCacheProvider;
    private Provider2<SyncProgressReporter> syncProgressReporterProvider;
    private Provider2<TeamDriveMetadataUpdater> teamDriveMetadataUpdaterProvider;
    private Provider2<CriterionSetBuilder> criterionSetBuilderProvider;
    private Provider2<ContentSyncTaskHandler> contentSyncTaskHandlerProvider;
    private Provider2<EntryIdentity> entryIdentityProvider;

    private Provider2<OfflineChecker> offlineCheckerProvider;

    private Provider2<Set<SyncListeners.Listener>> syncListenersProvider;

    private Provider2<BatchRequester.Factory> batchRequesterFactoryProvider;

    public EntriesSyncManagerFactory(Provider2<EntriesSyncManager.SessionFactory> sessionFactoryProvider,
            Provider2<SyncAlgorithmFactory> syncAlgorithmFactoryProvider,
            Provider2<EntryDatabase> entryDatabaseProvider,
            Provider2<SearchStateLoader> searchStateLoaderProvider,
            Provider2<CachedSearchStore> cachedSearchStoreProvider,
            Provider2<TeamDriveSyncManager> teamDriveSyncManagerProvider,
            Provider2<FlagStore> flagStoreProvider,
            Provider2<Tracker> trackerProvider,
            Provider2<AccountPreferencesFactory> accountPreferencesFactoryProvider,
            Provider2<EntryFlagCache> entryFlagCacheProvider,
            Provider2<SyncProgressReporter> syncProgressReporterProvider,
            Provider2<TeamDriveMetadataUpdater> teamDriveMetadataUpdaterProvider,
            Provider2<CriterionSetBuilder> criterionSetBuilderProvider,
            Provider2<ContentSyncTaskHandler> contentSyncTaskHandlerProvider,
            Provider2<EntryIdentity> entryIdentityProvider,
            Provider2<OfflineChecker> offlineCheckerProvider,
            Provider2<Set<SyncListeners.Listener>> syncListenersProvider,
            Provider2<BatchRequester.Factory> batchRequestFactoryProvider) {
        this.sessionFactoryProvider = sessionFactoryProvider;
        this.syncAlgorithmFactoryProvider = syncAlgorithmFactoryProvider;
        this.entryDatabaseProvider = entryDatabaseProvider;
        this.searchStateLoaderProvider = searchStateLoaderProvider;
        this.cachedSearchStoreProvider = cachedSearchStoreProvider;
        this.teamDriveSyncManagerProvider = teamDriveSyncManagerProvider;
        this.flagStoreProvider = flagStoreProvider;
        this.trackerProvider = trackerProvider;
        this.accountPreferencesFactoryProvider = accountPreferencesFactoryProvider;
        this.entryFlagCacheProvider = entryFlagCacheProvider;
        this.syncProgressReporterProvider = syncProgressReporterProvider;
        this.teamDriveMetadataUpdaterProvider = teamDriveMetadataUpdaterProvider;
        this.criterionSetBuilderProvider = criterionSetBuilderProvider;
        this.contentSyncTaskHandlerProvider = contentSyncTaskHandlerProvider;
        this.entryIdentityProvider = entryIdentityProvider;
        this.offlineCheckerProvider = offlineCheckerProvider;
        this.syncListenersProvider = syncListenersProvider;
        this.batchRequesterFactoryProvider = batchRequestFactoryProvider;
    }

    @Override
    public final Object get() {
        // Each provider is resolved in constructor-argument order, so any side effects of provider
        // resolution happen in this fixed order.
        EntriesSyncManager.SessionFactory sessionFactory = this.sessionFactoryProvider.get();
        SyncAlgorithmFactory syncAlgorithmFactory = this.syncAlgorithmFactoryProvider.get();
        EntryDatabase entryDatabase = this.entryDatabaseProvider.get();
        SearchStateLoader searchStateLoader = this.searchStateLoaderProvider.get();
        CachedSearchStore cachedSearchStore = this.cachedSearchStoreProvider.get();
        TeamDriveSyncManager teamDriveSyncManager = this.teamDriveSyncManagerProvider.get();
        FlagStore flagStore = this.flagStoreProvider.get();
        Tracker tracker = this.trackerProvider.get();
        AccountPreferencesFactory accountPreferencesFactory = this.accountPreferencesFactoryProvider.get();
        EntryFlagCache entryFlagCache = this.entryFlagCacheProvider.get();
        SyncProgressReporter syncProgressReporter = this.syncProgressReporterProvider.get();
        TeamDriveMetadataUpdater teamDriveMetadataUpdater = this.teamDriveMetadataUpdaterProvider.get();
        CriterionSetBuilder criterionSetBuilder = this.criterionSetBuilderProvider.get();
        // The content sync handler is requested but not passed on.
        this.contentSyncTaskHandlerProvider.get();
        // Argument order must match the EntriesSyncManager constructor exactly; several neighbours
        // share no type checks beyond their declared classes.
        Object instance = new EntriesSyncManager(sessionFactory,
                syncAlgorithmFactory, entryDatabase,
                searchStateLoader, cachedSearchStore,
                teamDriveSyncManager, flagStore,
                tracker,
                accountPreferencesFactory, entryFlagCache,
                syncProgressReporter, teamDriveMetadataUpdater,
                criterionSetBuilder,
                this.entryIdentityProvider.get(), this.offlineCheckerProvider.get(), this.syncListenersProvider.get(),
                this.batchRequesterFactoryProvider.get());
        return instance;
    }
}
