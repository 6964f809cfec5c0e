package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;

import dagger.internal.Factory;

/**
 * Creates a new TeamDriveMetadataUpdater on each get() call, pulling each dependency from its
 * provider in constructor order.
 */
public final class TeamDriveMetadataUpdaterFactory implements Factory {
    private Provider2<TeamDriveSyncManager> editorStoreProvider;
    private Provider2<SearchStateLoader> searchStateLoaderProvider;
    private Provider2<DriveFactory> driveApiProvider;
    private Provider2<DriveRequestExecutor> changesFetcherProvider;

    public TeamDriveMetadataUpdaterFactory(Provider2<TeamDriveSyncManager> editorStore, Provider2<SearchStateLoader> searchStateLoader, Provider2<DriveFactory> driveApi, Provider2<DriveRequestExecutor> changesFetcher) {
        this.editorStoreProvider = editorStore;
        this.searchStateLoaderProvider = searchStateLoader;
        this.driveApiProvider = driveApi;
        this.changesFetcherProvider = changesFetcher;
    }

    @Override
    public final Object get() {
        return new TeamDriveMetadataUpdater(this.editorStoreProvider.get(), this.searchStateLoaderProvider.get(), this.driveApiProvider.get(), this.changesFetcherProvider.get());
    }
}
