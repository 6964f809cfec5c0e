package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

/**
 * Factory holding providers for the task dependencies; every provider passed in must be non-null.
 */
public final class ShinyTaskFactory {
    public final lym<EntryManager> contentStore;
    public final lym<Account2> entryStore;
    public final lym<EntryStore<EntrySpec>> entrySpecMap;
    public final lym<CriterionFactory> syncHelper;
    public final lym<GrouperFactory> dataLoader;
    public final lym<MimeTypeMatcher.StorageHolder> cacheFactory;
    public final lym<NetworkMonitor> taskRunner;
    public final lym<StorageConfig> config;
    public final lym<ThresholdNotifier> fileLoader;
    public final lym<Tracker> tracker;
    public final lym<Clock4> clock;

    @lyl
    public ShinyTaskFactory(
            lym<EntryManager> contentStoreProvider,
            lym<Account2> entryStoreProvider,
            lym<EntryStore<EntrySpec>> entrySpecStoreProvider,
            lym<CriterionFactory> syncHelperProvider,
            lym<GrouperFactory> dataLoaderProvider,
            lym<MimeTypeMatcher.StorageHolder> cacheFactoryProvider,
            lym<NetworkMonitor> taskRunnerProvider,
            lym<StorageConfig> configProvider,
            lym<ThresholdNotifier> fileLoaderProvider,
            lym<Tracker> trackerProvider,
            lym<Clock4> clockProvider) {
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
     * Index is the 1-based position of the argument in the constructor, and it is put into the
     * error message to name the failing argument.
     */
    static <T> T checkNotNull(T value, int index) {
        if (value == null) {
            // 93 is only an initial buffer capacity; the builder grows if the message is longer.
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is " +
                    "not marked @Nullable. Argument index: ").append(index).toString());
        }
        return value;
    }
}
