package unnamed;

import com.google.android.apps.docs.contentstore.ShinyMigrator;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.sync.filemanager.DocumentFileManager;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Dagger factory that creates a new ShinyMigrator on each get call, resolving most dependencies
 * eagerly at that moment.
 */
public final class ShinyMigratorProvider implements Factory {
    private lym<StorageConfig> config;
    private lym<SearchStateLoader> searchStateLoader;
    private lym<SqlDatabase> entryLoader;
    private lym<SessionFactory> documentLoader;
    private lym<Account2> entrySpecStore;
    private lym<DocumentFileManager> fileManager;
    private lym<MetadataSink> migrationCache;
    private lym<EntryWrapper> syncScheduler;
    private lym<FileNameSanitizer> preferences;
    private lym<SyncContext> connectivity;
    private lym<Tracker> tracker;
    private lym<NetworkMonitor> taskRunner;
    private lym<Clock4> clock;

    public ShinyMigratorProvider(lym<StorageConfig> configProvider,
                                 lym<SearchStateLoader> searchStateLoaderProvider,
                                 lym<SqlDatabase> entryLoaderProvider,
                                 lym<SessionFactory> documentLoaderProvider,
                                 lym<Account2> entrySpecStoreProvider,
                                 lym<DocumentFileManager> fileManagerProvider,
                                 lym<MetadataSink> migrationCacheProvider,
                                 lym<EntryWrapper> syncSchedulerProvider,
                                 lym<FileNameSanitizer> preferencesProvider,
                                 lym<SyncContext> connectivityProvider,
                                 lym<Tracker> trackerProvider,
                                 lym<NetworkMonitor> taskRunnerProvider,
                                 lym<Clock4> clockProvider) {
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
        // Only the file manager and migration cache are wrapped as memoized Lazy, so they are
        // built only if the migrator uses them.
        return new ShinyMigrator(config.get(), searchStateLoader.get(), entryLoader.get(),
                documentLoader.get(), entrySpecStore.get(), DoubleCheck.b(fileManager
                ), DoubleCheck.b(migrationCache),
                syncScheduler.get(), preferences.get(), connectivity.get(), tracker.get(),
                taskRunner.get(), clock.get());
    }
}
