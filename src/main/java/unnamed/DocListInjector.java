package unnamed;

import android.content.Context;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.storagebackend.ProprietaryExtensionHandler;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * Fills a ProviderComponents from providers; field names differ from provider names, so match by
 * position in injectMembers.
 */
public final class DocListInjector implements MembersInjector {
    private Provider2<StorageFileReadWrite> fileReadWrite;
    private Provider2<StorageFileCreator> fileCreator;
    private Provider2<DocumentSafNodeFactory> safNodeFactory;
    private Provider2<EntryDatabase> entryDatabase;
    private Provider2<SyncAccountTracker> syncAccountTracker;
    private Provider2<Context> context;
    private Provider2<ThumbnailFileFetcher> thumbnailFetcher;
    private Provider2<Tracker> tracker;
    private Provider2<DefaultEntryActionPolicy> actionPolicy;
    private Provider2<EntryImpressions> entryImpressions;
    private Provider2<ProprietaryExtensionHandler> extensionHandler;
    private Provider2<PermissionGranter> permissionGranter;
    private Provider2<CriterionFactory> criterionFactory;
    private Provider2<FeatureChecker> featureChecker;
    private Provider2<OpenRequestFactory> openRequestFactory;
    private Provider2<ContentResolverHelper> contentResolverHelper;
    private Provider2<ProviderStore> providerStore;
    private Provider2<Connectivity> connectivity;
    private Provider2<DriveFileOperations> fileOperations;
    private Provider2<EntryFetcher2> entryFetcher;
    private Provider2<WhitelistingPolicyChecker> whitelistingPolicyChecker;
    private Provider2<SyncMoreLoader> syncMoreLoader;
    private Provider2<EntryRepository<EntrySpec>> entryRepository;

    public DocListInjector(Provider2<StorageFileReadWrite> fileReadWrite, Provider2<StorageFileCreator> fileCreator, Provider2<DocumentSafNodeFactory> safNodeFactory, Provider2<EntryDatabase> entryDatabase, Provider2<SyncAccountTracker> syncAccountTracker, Provider2<Context> context, Provider2<ThumbnailFileFetcher> thumbnailFetcher, Provider2<Tracker> tracker, Provider2<DefaultEntryActionPolicy> actionPolicy, Provider2<EntryImpressions> entryImpressions, Provider2<ProprietaryExtensionHandler> extensionHandler, Provider2<PermissionGranter> permissionGranter, Provider2<CriterionFactory> criterionFactory, Provider2<FeatureChecker> featureChecker, Provider2<OpenRequestFactory> openRequestFactory, Provider2<ContentResolverHelper> contentResolverHelper, Provider2<ProviderStore> providerStore, Provider2<Connectivity> connectivity, Provider2<DriveFileOperations> fileOperations, Provider2<EntryFetcher2> entryFetcher, Provider2<WhitelistingPolicyChecker> whitelistingPolicyChecker, Provider2<SyncMoreLoader> syncMoreLoader, Provider2<EntryRepository<EntrySpec>> entryRepository) {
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
        StorageBackendContentProvider.ProviderComponents componentsObj = (StorageBackendContentProvider.ProviderComponents) o;
        if (componentsObj == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        componentsObj.streamer = this.fileReadWrite.get();
        componentsObj.idGenerator = this.fileCreator.get();
        componentsObj.documentRepository = this.safNodeFactory.get();
        componentsObj.accountStore = this.entryDatabase.get();
        componentsObj.accountSource = this.syncAccountTracker.get();
        componentsObj.context = this.context.get();
        componentsObj.thumbnailProvider = this.thumbnailFetcher.get();
        componentsObj.tracker = this.tracker.get();
        componentsObj.readOnlyChecker = this.actionPolicy.get();
        componentsObj.entryLoader = this.entryImpressions.get();
        componentsObj.extensionHandler = this.extensionHandler.get();
        componentsObj.permissionGranter = this.permissionGranter.get();
        componentsObj.criterionFactory = this.criterionFactory.get();
        componentsObj.featureFlags = this.featureChecker.get();
        componentsObj.recentsQuery = this.openRequestFactory.get();
        componentsObj.deleter = this.contentResolverHelper.get();
        componentsObj.storageSettings = this.providerStore.get();
        componentsObj.connectivity = this.connectivity.get();
        componentsObj.copyService = this.fileOperations.get();
        componentsObj.moveService = this.entryFetcher.get();
        // Wrapped lazily through DoubleCheck rather than fetched now, unlike every other field
        // here.
        componentsObj.whitelistProvider = DoubleCheck.b(this.whitelistingPolicyChecker);
        componentsObj.documentFactory = this.syncMoreLoader.get();
        componentsObj.entrySpecs = this.entryRepository.get();
    }
}
