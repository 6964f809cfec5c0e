/*
 * Dagger members injector that fills twenty-three fields of an
 * AbstractStorageBackendContentProvider.ProviderComponents from the twenty-three providers given
 * to its constructor. injectMembers casts its argument, rejects null, then pulls one value from
 * each provider and assigns it to a field. All providers except one are resolved at once; the
 * whitelisting policy checker is wrapped in a lazy handle instead. Target field names do not match
 * provider names one to one, so the assignments in injectMembers are the only record of which
 * provider feeds which field.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.storagebackend.ProprietaryExtensionHandler;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class DocListInjector implements MembersInjector {
    /**
     * Providers are stored unresolved, and nothing is obtained from them until injectMembers runs,
     * so each injection asks every provider again.
     */
    private Provider<StorageFileReadWrite> fileReadWrite;
    private Provider<StorageFileCreator> fileCreator;
    private Provider<DocumentSafNodeFactory> safNodeFactory;
    private Provider<EntryDatabase> entryDatabase;
    private Provider<SyncAccountTracker> syncAccountTracker;
    private Provider<Context> context;
    private Provider<ThumbnailFileFetcher> thumbnailFetcher;
    private Provider<Tracker> tracker;
    private Provider<DefaultEntryActionPolicy> actionPolicy;
    private Provider<EntryImpressions> entryImpressions;
    private Provider<ProprietaryExtensionHandler> extensionHandler;
    private Provider<PermissionGranter> permissionGranter;
    private Provider<CriterionFactory> criterionFactory;
    private Provider<FeatureChecker> featureChecker;
    private Provider<OpenRequestFactory> openRequestFactory;
    private Provider<ContentResolverHelper> contentResolverHelper;
    private Provider<ProviderStore> providerStore;
    private Provider<Connectivity> connectivity;
    private Provider<DriveFileOperations> fileOperations;
    private Provider<EntryFetcher> entryFetcher;
    private Provider<WhitelistingPolicyChecker> whitelistingPolicyChecker;
    private Provider<SyncMoreLoader> syncMoreLoader;
    private Provider<EntryRepository<EntrySpec>> entryRepository;

    /**
     * Only stores the providers and calls no get(), so building the injector never creates any
     * dependency.
     */
    public DocListInjector(Provider<StorageFileReadWrite> fileReadWrite, Provider<StorageFileCreator> fileCreator, Provider<DocumentSafNodeFactory> safNodeFactory, Provider<EntryDatabase> entryDatabase, Provider<SyncAccountTracker> syncAccountTracker, Provider<Context> context, Provider<ThumbnailFileFetcher> thumbnailFetcher, Provider<Tracker> tracker, Provider<DefaultEntryActionPolicy> actionPolicy, Provider<EntryImpressions> entryImpressions, Provider<ProprietaryExtensionHandler> extensionHandler, Provider<PermissionGranter> permissionGranter, Provider<CriterionFactory> criterionFactory, Provider<FeatureChecker> featureChecker, Provider<OpenRequestFactory> openRequestFactory, Provider<ContentResolverHelper> contentResolverHelper, Provider<ProviderStore> providerStore, Provider<Connectivity> connectivity, Provider<DriveFileOperations> fileOperations, Provider<EntryFetcher> entryFetcher, Provider<WhitelistingPolicyChecker> whitelistingPolicyChecker, Provider<SyncMoreLoader> syncMoreLoader, Provider<EntryRepository<EntrySpec>> entryRepository) {
        this.fileReadWrite = fileReadWrite;
        this.fileCreator = fileCreator;
        this.safNodeFactory = safNodeFactory;
        this.entryDatabase = entryDatabase;
        this.syncAccountTracker = syncAccountTracker;
        this.context = context;
        this.thumbnailFetcher = thumbnailFetcher;
        this.tracker = tracker;
        this.actionPolicy = actionPolicy;
        this.entryImpressions = entryImpressions;
        this.extensionHandler = extensionHandler;
        this.permissionGranter = permissionGranter;
        this.criterionFactory = criterionFactory;
        this.featureChecker = featureChecker;
        this.openRequestFactory = openRequestFactory;
        this.contentResolverHelper = contentResolverHelper;
        this.providerStore = providerStore;
        this.connectivity = connectivity;
        this.fileOperations = fileOperations;
        this.entryFetcher = entryFetcher;
        this.whitelistingPolicyChecker = whitelistingPolicyChecker;
        this.syncMoreLoader = syncMoreLoader;
        this.entryRepository = entryRepository;
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(Object o) {
        AbstractStorageBackendContentProvider.ProviderComponents componentsObj = (AbstractStorageBackendContentProvider.ProviderComponents) o;
        if (componentsObj == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() runs at injection time, and whether it yields a new or shared instance
        // depends on how that provider is scoped. Names differ between the two sides, e.g.
        // fileReadWrite feeds streamer and safNodeFactory feeds documentRepository.
        componentsObj.streamer = this.fileReadWrite.get();
        componentsObj.idGenerator = this.fileCreator.get();
        componentsObj.documentRepository = this.safNodeFactory.get();
        componentsObj.accountStore = this.entryDatabase.get();
        componentsObj.accountSource = this.syncAccountTracker.get();
        componentsObj.context = this.context.get();
        componentsObj.thumbnailProvider = this.thumbnailFetcher.get();
        componentsObj.tracker = this.tracker.get();
        // The action policy is stored as readOnlyChecker and entryImpressions as entryLoader; keep
        // this pairing intact when renaming either side.
        componentsObj.readOnlyChecker = this.actionPolicy.get();
        componentsObj.entryLoader = this.entryImpressions.get();
        componentsObj.extensionHandler = this.extensionHandler.get();
        componentsObj.permissionGranter = this.permissionGranter.get();
        componentsObj.criterionFactory = this.criterionFactory.get();
        componentsObj.featureFlags = this.featureChecker.get();
        // openRequestFactory feeds recentsQuery, contentResolverHelper feeds deleter and
        // providerStore feeds storageSettings.
        componentsObj.recentsQuery = this.openRequestFactory.get();
        componentsObj.deleter = this.contentResolverHelper.get();
        componentsObj.storageSettings = this.providerStore.get();
        componentsObj.connectivity = this.connectivity.get();
        // fileOperations feeds copyService and entryFetcher feeds moveService.
        componentsObj.copyService = this.fileOperations.get();
        componentsObj.moveService = this.entryFetcher.get();
        // DoubleCheck.lazy returns a Lazy that calls the provider's get() only on first use and
        // then keeps returning that instance, so the whitelisting policy checker is not built
        // during injection.
        componentsObj.whitelistProvider = DoubleCheck.lazy(this.whitelistingPolicyChecker);
        componentsObj.documentFactory = this.syncMoreLoader.get();
        componentsObj.entrySpecs = this.entryRepository.get();
    }
}
