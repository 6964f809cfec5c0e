/*
 * Holds eleven providers that tasks are built from, and rejects any null provider at construction
 * with an error naming its 1-based argument index. The providers are public and stored unresolved,
 * so each dependency is fetched only when a user calls get on it.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import javax.inject.Inject;

public final class ShinyTaskFactory {
    /**
     * Each field holds the provider whose position checkNotNull reports in its error message.
     */
    public final Provider<ContentMetadataStore> contentStore;
    public final Provider<EntryDatabase> entryStore;
    public final Provider<EntryRepository<EntrySpec>> entrySpecMap;
    public final Provider<CriterionFactory> syncHelper;
    public final Provider<GrouperFactory> dataLoader;
    public final Provider<MimeTypeMatcher.StorageHolder> cacheFactory;
    public final Provider<NetworkMonitor> taskRunner;
    public final Provider<StorageConfig> config;
    public final Provider<ThresholdNotifier> fileLoader;
    public final Provider<Tracker> tracker;
    public final Provider<Clock> clock;

    @Inject
    public ShinyTaskFactory(
            Provider<ContentMetadataStore> contentStoreProvider,
            Provider<EntryDatabase> entryStoreProvider,
            Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider,
            Provider<CriterionFactory> syncHelperProvider,
            Provider<GrouperFactory> dataLoaderProvider,
            Provider<MimeTypeMatcher.StorageHolder> cacheFactoryProvider,
            Provider<NetworkMonitor> taskRunnerProvider,
            Provider<StorageConfig> configProvider,
            Provider<ThresholdNotifier> fileLoaderProvider,
            Provider<Tracker> trackerProvider,
            Provider<Clock> clockProvider) {
        // Indexes count from 1 in parameter order, e.g. a null syncHelperProvider reports index 4.
        contentStore = checkNotNull(
                contentStoreProvider, 1);
        entryStore = checkNotNull(
                entryStoreProvider, 2);
        entrySpecMap = checkNotNull(
                entrySpecStoreProvider, 3);
        syncHelper = checkNotNull(
                syncHelperProvider, 4);
        dataLoader = checkNotNull(
                dataLoaderProvider, 5);
        cacheFactory = checkNotNull(
                cacheFactoryProvider, 6);
        taskRunner = checkNotNull(
                taskRunnerProvider, 7);
        config = checkNotNull(configProvider, 8);
        fileLoader = checkNotNull(
                fileLoaderProvider, 9);
        tracker = checkNotNull(trackerProvider, 10);
        clock = checkNotNull(clockProvider, 11);
    }

    /**
     * Returns its argument unchanged so each check can sit inside an assignment; only the index in
     * the message differs.
     */
    static <T> T checkNotNull(T value, int index) {
        if (value == null) {
            // 93 is only the builder's starting capacity; the text grows past it if needed.
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is " +
                    "not marked @Nullable. Argument index: ").append(index).toString());
        }
        return value;
    }
}
