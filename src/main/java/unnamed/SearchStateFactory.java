/*
 * Instances come only from the static create(), because the constructor is private, and they hold
 * nothing but five providers. No dependency is resolved until get() runs.
 */
package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;

import dagger.internal.Factory;

/**
 * Despite its name, this factory builds EntryFetcher instances.
 */
public final class SearchStateFactory implements Factory {
    /**
     * Set once in the constructor and never reassigned in this class.
     */
    private Provider<ClosingHelper> closingHelperProvider;
    private Provider<SyncOptions> syncOptionsProvider;
    private Provider<ActivityVisibilityTracker> activityVisibilityTrackerProvider;
    private Provider<SearchStateLoader> searchStateLoaderProvider;
    private Provider<TeamDriveSyncManager> teamDriveSyncManagerProvider;

    /**
     * Private, so create() is the single entry point; null providers are accepted here and fail
     * only when get() calls them.
     */
    private SearchStateFactory(Provider<ClosingHelper> closingHelperProvider, Provider<SyncOptions> syncOptionsProvider,
            Provider<ActivityVisibilityTracker> activityVisibilityTrackerProvider,
            Provider<SearchStateLoader> searchStateLoaderProvider,
            Provider<TeamDriveSyncManager> teamDriveSyncManagerProvider) {
        this.closingHelperProvider = closingHelperProvider;
        this.syncOptionsProvider = syncOptionsProvider;
        this.activityVisibilityTrackerProvider = activityVisibilityTrackerProvider;
        this.searchStateLoaderProvider = searchStateLoaderProvider;
        this.teamDriveSyncManagerProvider = teamDriveSyncManagerProvider;

    }

    @Override
    public final Object get() {
        // Every get() resolves all five providers and returns a new fetcher; argument order must
        // match the EntryFetcher constructor.
        Object instance = new EntryFetcher(this.closingHelperProvider.get(), this.syncOptionsProvider.get(),
                this.activityVisibilityTrackerProvider.get(), this.searchStateLoaderProvider.get(),
                this.teamDriveSyncManagerProvider.get());
        // Nothing is cached: two get() calls yield two distinct fetchers even when the providers
        // return shared dependencies.
        return instance;
    }

    /**
     * Returns the factory typed as a Factory of EntryFetcher; callers pass the providers in the
     * same order as the fields.
     */
    public static Factory<EntryFetcher> create(Provider<ClosingHelper> closingHelperProvider,
            Provider<SyncOptions> syncOptionsProvider,
            Provider<ActivityVisibilityTracker> activityVisibilityTrackerProvider,
            Provider<SearchStateLoader> searchStateLoaderProvider,
            Provider<TeamDriveSyncManager> teamDriveSyncManagerProvider) {
        return new SearchStateFactory(closingHelperProvider, syncOptionsProvider,
                activityVisibilityTrackerProvider, searchStateLoaderProvider, teamDriveSyncManagerProvider);
    }
}
