package unnamed;

import com.google.android.apps.docs.storagebackend.LegacyStorageBackendContentProvider;
import com.google.android.apps.docs.storagebackend.ProprietaryExtensionHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * Fills the provider's Dependencies fields. Each get() is called at injection time, except
 * accountSource.
 */
public final class LegacyProviderMembersInjector implements MembersInjector {
    private lym<ContentUriResolver> resolverProvider;
    private lym<TrackedDocumentOpener> storageProvider;
    private lym<ShinyDocumentPipe> metadataProvider;
    private lym<ThumbnailFileFetcher> fileProvider;
    private lym<ProprietaryExtensionHandler> extensionHandlerProvider;
    private lym<ContentKindFinder> sessionProvider;
    private lym<AccountSource> accountProvider;
    private lym<FeatureChecker> connectionProvider;

    public LegacyProviderMembersInjector(lym<ContentUriResolver> resolverProvider, lym<TrackedDocumentOpener> storageProvider, lym<ShinyDocumentPipe> metadataProvider, lym<ThumbnailFileFetcher> fileProvider, lym<ProprietaryExtensionHandler> extensionHandlerProvider, lym<ContentKindFinder> sessionProvider, lym<AccountSource> accountProvider, lym<FeatureChecker> connectionProvider) {
        this.resolverProvider = resolverProvider;
        this.storageProvider = storageProvider;
        this.metadataProvider = metadataProvider;
        this.fileProvider = fileProvider;
        this.extensionHandlerProvider = extensionHandlerProvider;
        this.sessionProvider = sessionProvider;
        this.accountProvider = accountProvider;
        this.connectionProvider = connectionProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        LegacyStorageBackendContentProvider.Dependencies dependencies = (LegacyStorageBackendContentProvider.Dependencies) obj;
        if (dependencies == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        dependencies.contentUriResolver = this.resolverProvider.get();
        dependencies.trackedDocumentOpener = this.storageProvider.get();
        dependencies.shinyDocumentPipe = this.metadataProvider.get();
        dependencies.thumbnailFileFetcher = this.fileProvider.get();
        dependencies.proprietaryExtensionHandler = this.extensionHandlerProvider.get();
        dependencies.contentKindFinder = this.sessionProvider.get();
        // accountSource receives a lazy wrapper, so the account source is only created on first
        // use and is then reused.
        dependencies.accountSource = DoubleCheck.b(this.accountProvider);
        dependencies.featureChecker = this.connectionProvider.get();
    }
}
