package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;

import dagger.internal.Factory;

/**
 * Despite its name, this factory builds EntryFetcher2 instances.
 */
public final class SearchStateFactory implements Factory {
    private Provider2<ClosingHelper> closingHelperProvider;
    private Provider2<SyncOptions> syncOptionsProvider;
    private Provider2<ActivityVisibilityTracker> activityVisibilityTrackerProvider;
    private Provider2<SearchStateLoader> searchStateLoaderProvider;
    private Provider2<TeamDriveSyncManager> teamDriveSyncManagerProvider;

    /**
     * Private so instances are made only through create().
     */
    private SearchStateFactory(Provider2<ClosingHelper> closingHelperProvider, Provider2<SyncOptions> syncOptionsProvider,
            Provider2<ActivityVisibilityTracker> activityVisibilityTrackerProvider,
            Provider2<SearchStateLoader> searchStateLoaderProvider,
            Provider2<TeamDriveSyncManager> teamDriveSyncManagerProvider) {
        this.closingHelperProvider = closingHelperProvider;
        this.syncOptionsProvider = syncOptionsProvider;
        this.activityVisibilityTrackerProvider = activityVisibilityTrackerProvider;
        this.searchStateLoaderProvider = searchStateLoaderProvider;
        this.teamDriveSyncManagerProvider = teamDriveSyncManagerProvider;

    }

    @Override
    public final Object get() {
        // Every get() resolves all five providers and returns a new fetcher; argument order must
        // match the EntryFetcher2 constructor.
        Object instance = new EntryFetcher2(this.closingHelperProvider.get(), this.syncOptionsProvider.get(),
                this.activityVisibilityTrackerProvider.get(), this.searchStateLoaderProvider.get(),
                this.teamDriveSyncManagerProvider.get());
        return instance;
    }

    /**
     * The only way to obtain this factory; it takes the same five providers in the same order as
     * the constructor.
     */
    public static Factory<EntryFetcher2> create(Provider2<ClosingHelper> closingHelperProvider,
            Provider2<SyncOptions> syncOptionsProvider,
            Provider2<ActivityVisibilityTracker> activityVisibilityTrackerProvider,
            Provider2<SearchStateLoader> searchStateLoaderProvider,
            Provider2<TeamDriveSyncManager> teamDriveSyncManagerProvider) {
        return new SearchStateFactory(closingHelperProvider, syncOptionsProvider,
                activityVisibilityTrackerProvider, searchStateLoaderProvider, teamDriveSyncManagerProvider);
    }
}
