/*
 * Dagger members injector that fills the eight fields of
 * LegacyStorageBackendContentProvider.Dependencies from matching providers. The provider field
 * names differ from what the providers supply; for example, accountProvider supplies the whitelist
 * checker and connectionProvider supplies a FeatureChecker. The field each provider feeds is what
 * counts when making changes here.
 */
package unnamed;

import com.google.android.apps.docs.storagebackend.LegacyStorageBackendContentProvider;
import com.google.android.apps.docs.storagebackend.ProprietaryExtensionHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * Fills the provider's Dependencies fields. Each get() is called at injection time, except
 * the whitelist.
 */
public final class LegacyProviderMembersInjector implements MembersInjector {
    private Provider<ContentUriResolver> resolverProvider;
    private Provider<TrackedDocumentOpener> storageProvider;
    private Provider<ShinyDocumentPipe> metadataProvider;
    private Provider<ThumbnailFileFetcher> fileProvider;
    private Provider<ProprietaryExtensionHandler> extensionHandlerProvider;
    private Provider<ContentKindFinder> sessionProvider;
    private Provider<WhitelistingPolicyChecker> accountProvider;
    private Provider<FeatureChecker> connectionProvider;

    public LegacyProviderMembersInjector(Provider<ContentUriResolver> resolverProvider, Provider<TrackedDocumentOpener> storageProvider, Provider<ShinyDocumentPipe> metadataProvider, Provider<ThumbnailFileFetcher> fileProvider, Provider<ProprietaryExtensionHandler> extensionHandlerProvider, Provider<ContentKindFinder> sessionProvider, Provider<WhitelistingPolicyChecker> accountProvider, Provider<FeatureChecker> connectionProvider) {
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
        // The argument must be a Dependencies instance, and any other type fails the cast with
        // ClassCastException. A null argument passes the cast and reaches the check below.
        LegacyStorageBackendContentProvider.Dependencies dependencies = (LegacyStorageBackendContentProvider.Dependencies) obj;
        if (dependencies == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() result is assigned directly, so the scoping of the returned objects is
        // decided by the providers.
        dependencies.uriResolver = this.resolverProvider.get();
        dependencies.fileOpener = this.storageProvider.get();
        dependencies.thumbnailOpener = this.metadataProvider.get();
        dependencies.assetFileOpener = this.fileProvider.get();
        dependencies.extensionHandler = this.extensionHandlerProvider.get();
        dependencies.mimeTypeResolver = this.sessionProvider.get();
        // whitelist receives a lazy wrapper, so the policy checker is only created on first use
        // and is then reused.
        dependencies.whitelist = DoubleCheck.lazy(this.accountProvider);
        // accountPermissions is fed by connectionProvider, which supplies a FeatureChecker.
        dependencies.accountPermissions = this.connectionProvider.get();
    }
}
