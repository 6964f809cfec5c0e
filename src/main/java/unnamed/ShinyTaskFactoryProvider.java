/*
 * Dagger factory that makes a new ShinyTaskFactory on each get and passes the eleven providers
 * themselves rather than their values. Nothing is resolved here; the task factory checks each
 * provider for null and leaves resolution to its users.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

public final class ShinyTaskFactoryProvider implements Factory {
    private Provider<ContentMetadataStore> contentStoreProvider;
    private Provider<EntryDatabase> entryStoreProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecMapProvider;
    private Provider<CriterionFactory> syncHelperProvider;
    private Provider<GrouperFactory> dataLoaderProvider;
    private Provider<MimeTypeMatcher.StorageHolder> cacheFactoryProvider;
    private Provider<NetworkMonitor> taskRunnerProvider;
    private Provider<StorageConfig> configProvider;
    private Provider<ThresholdNotifier> fileLoaderProvider;
    private Provider<Tracker> trackerProvider;
    private Provider<Clock> clockProvider;

    /**
     * Parameter order matches the ShinyTaskFactory constructor, and get relies on that order when
     * it forwards the fields.
     */
    public ShinyTaskFactoryProvider(Provider<ContentMetadataStore> contentStoreProvider, Provider<EntryDatabase> entryStoreProvider,
                                    Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider, Provider<CriterionFactory> syncHelperProvider,
                                    Provider<GrouperFactory> dataLoaderProvider, Provider<MimeTypeMatcher.StorageHolder> cacheFactoryProvider,
                                    Provider<NetworkMonitor> taskRunnerProvider, Provider<StorageConfig> configProvider,
                                    Provider<ThresholdNotifier> fileLoaderProvider, Provider<Tracker> trackerProvider,
                                    Provider<Clock> clockProvider) {
        // Stored without checks; null validation happens in ShinyTaskFactory.
        this.contentStoreProvider = contentStoreProvider;
        this.entryStoreProvider = entryStoreProvider;
        // The spec-store parameter is kept as entrySpecMapProvider and forwarded in third
        // position.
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
        // A null provider stored here surfaces only now, as the NullPointerException
        // ShinyTaskFactory throws with that argument's index.
        return new ShinyTaskFactory(contentStoreProvider, entryStoreProvider, entrySpecMapProvider,
                syncHelperProvider, dataLoaderProvider, cacheFactoryProvider, taskRunnerProvider,
                configProvider, fileLoaderProvider, trackerProvider, clockProvider);
    }
}
