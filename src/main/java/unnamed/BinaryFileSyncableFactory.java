/*
 * Builds a BinaryFileSyncable for each scheduled task, pairing the per-task task, session supplier
 * and listener with dependencies the factory holds for its whole lifetime. Each create call
 * returns a new operation, and the stored dependencies are passed by reference, so every operation
 * it makes shares the same store, downloader, resolver, converter and other services.
 */
package unnamed;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Singleton;

/**
 * Fields mirror the dependencies of BinaryFileSyncable and are set only by the constructor.
 */
public final class BinaryFileSyncableFactory implements SyncTaskOperationFactory {
    private EntryRepository<EntrySpec> entryStore;
    private ContentDownloader contentDownloader;
    private EntryExecutor statusTracker;
    private DocEntryConverter entryConverter;
    private ContentManager contentManager;
    private EntryStoreOperations resourceResolver;
    private Provider<SyncRequirements> configProvider;
    private SyncTargetResolver uploadHelper;
    private FeatureChecker featureChecker;
    private ErrorReporter errorReporter;

    @Singleton
    public BinaryFileSyncableFactory(EntryRepository<EntrySpec> entryStore,
                                     ContentDownloader contentDownloader,
                                     SyncTargetResolver uploadHelper,
                                     EntryExecutor statusTracker,
                                     DocEntryConverter entryConverter,
                                     ContentManager contentManager,
                                     EntryStoreOperations resourceResolver,
                                     Provider<SyncRequirements> configProvider,
                                     FeatureChecker featureChecker,
                                     ErrorReporter errorReporter) {
        this.entryStore = entryStore;
        this.contentDownloader = contentDownloader;
        this.uploadHelper = uploadHelper;
        this.statusTracker = statusTracker;
        this.entryConverter = entryConverter;
        this.contentManager = contentManager;
        this.resourceResolver = resourceResolver;
        this.configProvider = configProvider;
        this.featureChecker = featureChecker;
        this.errorReporter = errorReporter;
    }

    /**
     * The argument order follows the BinaryFileSyncable constructor, which takes uploadHelper
     * before statusTracker; swapping same-typed neighbours here would compile only if their types
     * happened to match, so keep the two signatures aligned.
     */
    @Override
    public final SyncTaskOperation create(ScheduledSyncTask task, Supplier<ItemToUpload> contentSessionProvider,
                                          ContentSyncListener callback) {
        return new BinaryFileSyncable(task, contentSessionProvider, callback, this.entryStore, this.contentDownloader,
                this.uploadHelper, this.statusTracker, this.entryConverter, this.contentManager, this.resourceResolver,
                this.configProvider, this.featureChecker, this.errorReporter);
    }

    /**
     * Returns true unconditionally; no feature check gates this factory.
     */
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
