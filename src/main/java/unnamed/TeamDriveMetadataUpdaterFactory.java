/*
 * Dagger factory that builds a new TeamDriveMetadataUpdater on each get call, resolving all four
 * providers eagerly.
 */
package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;

import dagger.internal.Factory;

public final class TeamDriveMetadataUpdaterFactory implements Factory {
    private Provider<TeamDriveSyncManager> editorStoreProvider;
    private Provider<SearchStateLoader> searchStateLoaderProvider;
    private Provider<DriveFactory> driveApiProvider;
    private Provider<DriveRequestExecutor> changesFetcherProvider;

    public TeamDriveMetadataUpdaterFactory(Provider<TeamDriveSyncManager> editorStore, Provider<SearchStateLoader> searchStateLoader, Provider<DriveFactory> driveApi, Provider<DriveRequestExecutor> changesFetcher) {
        this.editorStoreProvider = editorStore;
        this.searchStateLoaderProvider = searchStateLoader;
        this.driveApiProvider = driveApi;
        this.changesFetcherProvider = changesFetcher;
    }

    @Override
    public final Object get() {
        // Arguments follow the constructor's order: editor store, search state loader, Drive
        // factory, request executor; none is lazy, so all four are created before the updater.
        return new TeamDriveMetadataUpdater(this.editorStoreProvider.get(), this.searchStateLoaderProvider.get(), this.driveApiProvider.get(), this.changesFetcherProvider.get());
    }
}
