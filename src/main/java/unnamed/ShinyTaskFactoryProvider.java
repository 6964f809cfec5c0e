package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

/**
 * Dagger factory that passes the providers through unresolved, so each dependency is created only
 * when a task later asks for it.
 */
public final class ShinyTaskFactoryProvider implements Factory {
    private lym<EntryManager> contentStoreProvider;
    private lym<Account2> entryStoreProvider;
    private lym<EntryStore<EntrySpec>> entrySpecMapProvider;
    private lym<CriterionFactory> syncHelperProvider;
    private lym<GrouperFactory> dataLoaderProvider;
    private lym<MimeTypeMatcher.StorageHolder> cacheFactoryProvider;
    private lym<NetworkMonitor> taskRunnerProvider;
    private lym<StorageConfig> configProvider;
    private lym<ThresholdNotifier> fileLoaderProvider;
    private lym<Tracker> trackerProvider;
    private lym<Clock4> clockProvider;

    public ShinyTaskFactoryProvider(lym<EntryManager> contentStoreProvider, lym<Account2> entryStoreProvider,
                                    lym<EntryStore<EntrySpec>> entrySpecStoreProvider, lym<CriterionFactory> syncHelperProvider,
                                    lym<GrouperFactory> dataLoaderProvider, lym<MimeTypeMatcher.StorageHolder> cacheFactoryProvider,
                                    lym<NetworkMonitor> taskRunnerProvider, lym<StorageConfig> configProvider,
                                    lym<ThresholdNotifier> fileLoaderProvider, lym<Tracker> trackerProvider,
                                    lym<Clock4> clockProvider) {
        this.contentStoreProvider = contentStoreProvider;
        this.entryStoreProvider = entryStoreProvider;
        this.entrySpecMapProvider = entrySpecStoreProvider;
        this.syncHelperProvider = syncHelperProvider;
        this.dataLoaderProvider = dataLoaderProvider;
        this.cacheFactoryProvider = cacheFactoryProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.configProvider = configProvider;
        this.fileLoaderProvider = fileLoaderProvider;
        this.trackerProvider = trackerProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // Provider order must match the ShinyTaskFactory constructor exactly, since several share
        // a type and a swap would still compile.
        return new ShinyTaskFactory(contentStoreProvider, entryStoreProvider, entrySpecMapProvider,
                syncHelperProvider, dataLoaderProvider, cacheFactoryProvider, taskRunnerProvider,
                configProvider, fileLoaderProvider, trackerProvider, clockProvider);
    }
}
