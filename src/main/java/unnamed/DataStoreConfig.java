package unnamed;

import javax.inject.Inject;

/**
 * What the discussion syncer needs to keep a document's discussions on the device: the arguments
 * of its {@link DocosDataStore} (flags, feature checks, crash reporting) and of the
 * {@link DataStoreController} that saves the model into it (its tracker and name).
 */
public final class DataStoreConfig {
    public final FlagStore storeSchema;
    public final FeatureChecker storeSerializer;
    public final ErrorReporter storeExecutor;
    public final UiAnalyticsTracker controllerOptions;
    public final String controllerListener;

    @Inject
    public DataStoreConfig(FlagStore flagStore, FeatureChecker featureChecker, ErrorReporter crashReporter,
            UiAnalyticsTracker tracker) {
        this.storeSchema = flagStore;
        this.storeSerializer = featureChecker;
        this.storeExecutor = crashReporter;
        this.controllerOptions = tracker;
        this.controllerListener = "DiscussionDataStore";
    }
}
