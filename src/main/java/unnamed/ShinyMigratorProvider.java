/*
 * Dagger factory that builds a ShinyMigrator from thirteen providers. Each get creates a new
 * migrator. Eleven dependencies are resolved at once. The document file manager and the content
 * manager are passed as DoubleCheck lazies, so each is created only when the migrator first uses
 * it and is then reused.
 */
package unnamed;

import com.google.android.apps.docs.contentstore.ShinyMigrator;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.sync.filemanager.DocumentFileManager;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ShinyMigratorProvider implements Factory {
    /**
     * Fields are filled in constructor order and read back in the same order in get; what matters
     * is the order of the ShinyMigrator arguments, not the field names.
     */
    private Provider<StorageConfig> config;
    private Provider<SearchStateLoader> searchStateLoader;
    private Provider<DatabaseInstance> entryLoader;
    private Provider<LegacyEntryStore> documentLoader;
    private Provider<EntryDatabase> entrySpecStore;
    private Provider<DocumentFileManager> fileManager;
    private Provider<ShinyContentManager> migrationCache;
    private Provider<ContentKindResolver> syncScheduler;
    private Provider<FileUtils> preferences;
    private Provider<EntryIdentity> connectivity;
    private Provider<Tracker> tracker;
    private Provider<NetworkMonitor> taskRunner;
    private Provider<Clock> clock;

    public ShinyMigratorProvider(Provider<StorageConfig> configProvider,
                                 Provider<SearchStateLoader> searchStateLoaderProvider,
                                 Provider<DatabaseInstance> entryLoaderProvider,
                                 Provider<LegacyEntryStore> documentLoaderProvider,
                                 Provider<EntryDatabase> entrySpecStoreProvider,
                                 Provider<DocumentFileManager> fileManagerProvider,
                                 Provider<ShinyContentManager> migrationCacheProvider,
                                 Provider<ContentKindResolver> syncSchedulerProvider,
                                 Provider<FileUtils> preferencesProvider,
                                 Provider<EntryIdentity> connectivityProvider,
                                 Provider<Tracker> trackerProvider,
                                 Provider<NetworkMonitor> taskRunnerProvider,
                                 Provider<Clock> clockProvider) {
        // Providers are stored without null checks, so a null one fails only when get calls it.
        this.config = configProvider;
        this.searchStateLoader = searchStateLoaderProvider;
        this.entryLoader = entryLoaderProvider;
        this.documentLoader = documentLoaderProvider;
        this.entrySpecStore = entrySpecStoreProvider;
        this.fileManager = fileManagerProvider;
        this.migrationCache = migrationCacheProvider;
        this.syncScheduler = syncSchedulerProvider;
        this.preferences = preferencesProvider;
        this.connectivity = connectivityProvider;
        this.tracker = trackerProvider;
        this.taskRunner = taskRunnerProvider;
        this.clock = clockProvider;
    }

    @Override
    public final Object get() {
        // Each call resolves the eager providers again, so unscoped dependencies may give new
        // instances for each migrator.
        return new ShinyMigrator(config.get(), searchStateLoader.get(), entryLoader.get(),
                documentLoader.get(), entrySpecStore.get(), DoubleCheck.lazy(fileManager
                ), DoubleCheck.lazy(migrationCache),
                syncScheduler.get(), preferences.get(), connectivity.get(), tracker.get(),
                taskRunner.get(), clock.get());
    }
}
