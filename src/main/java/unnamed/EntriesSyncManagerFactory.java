/*
 * Assembles an EntriesSyncManager from eighteen injected providers, seventeen of which become
 * constructor arguments. The constructor only stores the providers and resolves nothing. Every
 * get() resolves each provider again and returns a new manager, so any sharing of instances comes
 * from what the providers themselves return. Changing EntriesSyncManager's constructor means
 * updating both the field list here and the argument order in get().
 */
package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

import java.util.Set;

public final class EntriesSyncManagerFactory implements Factory {
    /**
     * Each field holds a provider rather than an instance, so dependencies are created only when
     * get() runs.
     */
    private Provider<EntriesSyncManager.SessionFactory> sessionFactoryProvider;
    private Provider<SyncAlgorithmFactory> syncAlgorithmFactoryProvider;
    private Provider<EntryDatabase> entryDatabaseProvider;
    private Provider<SearchStateLoader> searchStateLoaderProvider;
    private Provider<CachedSearchStore> cachedSearchStoreProvider;
    private Provider<TeamDriveSyncManager> teamDriveSyncManagerProvider;
    private Provider<FlagStore> flagStoreProvider;
    private Provider<Tracker> trackerProvider;
    private Provider<AccountPreferencesFactory> accountPreferencesFactoryProvider;
    private Provider<EntryFlagCache> entryFlagCacheProvider;
    private Provider<SyncProgressReporter> syncProgressReporterProvider;
    private Provider<TeamDriveMetadataUpdater> teamDriveMetadataUpdaterProvider;
    private Provider<CriterionSetBuilder> criterionSetBuilderProvider;
    private Provider<ContentSyncTaskHandler> contentSyncTaskHandlerProvider;
    private Provider<EntryIdentity> entryIdentityProvider;

    private Provider<OfflineChecker> offlineCheckerProvider;

    /**
     * Its type matches the set that GenoaModule.provideSyncListeners contributes an empty set to.
     */
    private Provider<Set<EntriesSyncer.Listener>> syncListenersProvider;

    private Provider<BatchEntryRefresher.BatchRequesterFactory> batchRequesterFactoryProvider;

    /**
     * Parameter order fixes the order in which callers must pass providers; the last parameter is
     * named batchRequestFactoryProvider but fills batchRequesterFactoryProvider.
     */
    public EntriesSyncManagerFactory(Provider<EntriesSyncManager.SessionFactory> sessionFactoryProvider,
            Provider<SyncAlgorithmFactory> syncAlgorithmFactoryProvider,
            Provider<EntryDatabase> entryDatabaseProvider,
            Provider<SearchStateLoader> searchStateLoaderProvider,
            Provider<CachedSearchStore> cachedSearchStoreProvider,
            Provider<TeamDriveSyncManager> teamDriveSyncManagerProvider,
            Provider<FlagStore> flagStoreProvider,
            Provider<Tracker> trackerProvider,
            Provider<AccountPreferencesFactory> accountPreferencesFactoryProvider,
            Provider<EntryFlagCache> entryFlagCacheProvider,
            Provider<SyncProgressReporter> syncProgressReporterProvider,
            Provider<TeamDriveMetadataUpdater> teamDriveMetadataUpdaterProvider,
            Provider<CriterionSetBuilder> criterionSetBuilderProvider,
            Provider<ContentSyncTaskHandler> contentSyncTaskHandlerProvider,
            Provider<EntryIdentity> entryIdentityProvider,
            Provider<OfflineChecker> offlineCheckerProvider,
            Provider<Set<EntriesSyncer.Listener>> syncListenersProvider,
            Provider<BatchEntryRefresher.BatchRequesterFactory> batchRequestFactoryProvider) {
        // Assignments only: a null provider is accepted here and fails later, when get() calls it.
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

    /**
     * If any provider throws, construction stops at that point and the exception propagates from
     * get(); providers resolved earlier in the call have already run.
     */
    @Override
    public final Object get() {
        // Providers are resolved one by one in field order. Java evaluates arguments left to
        // right, so the four resolved inline in the constructor call also follow field order,
        // after the content sync handler.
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
        // Arguments are positional, so any edit means matching each one against the
        // EntriesSyncManager parameter list.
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
        // A new manager is returned on every call; this factory caches nothing.
        return instance;
    }
}
