package unnamed;

import android.content.Context;

import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;
import com.google.android.apps.docs.drive.projector.VideoUrlFetcher;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;

/**
 * Fills the fields of DriveFileInfoSource from providers.
 */
public final class DriveFileInfoSourceInjector implements MembersInjector {
    private Provider2<Context> contextProvider;
    private Provider2<FeatureChecker> featureCheckerProvider;
    private Provider2<DefaultEntryActionPolicy> actionPolicyProvider;
    private Provider2<DriveFactory> driveFactoryProvider;
    private Provider2<EntryRepository<EntrySpec>> entrySpecProvider;
    private Provider2<DocumentModule2> documentModuleProvider;
    private Provider2<ThumbnailFetchHelper> thumbnailFetchHelperProvider;
    private Provider2<AuthSession> authSessionProvider;
    private Provider2<VideoUrlFetcher> videoUrlFetcherProvider;
    private Provider2<VideoSubtitleFetcher> subtitleFetcherProvider;
    private Provider2<ContentUriResolver> contentUriResolverProvider;
    private Provider2<OfflineChecker> offlineCheckerProvider;
    private Provider2<IntentFactory> intentFactoryProvider;
    private Provider2<PackageInstallChecker> packageInstallCheckerProvider;
    private Provider2<TrashOptionManager> trashOptionManagerProvider;
    private Provider2<Throttler> throttlerProvider;
    private Provider2<StreamingControlImpl.Dependencies> streamingDependenciesProvider;
    private Provider2<Connectivity> connectivityProvider;
    private Provider2<FlagStore> flagStoreProvider;

    public DriveFileInfoSourceInjector(Provider2<Context> contextProvider, Provider2<FeatureChecker> featureCheckerProvider, Provider2<DefaultEntryActionPolicy> actionPolicyProvider, Provider2<DriveFactory> driveFactoryProvider, Provider2<EntryRepository<EntrySpec>> entrySpecProvider, Provider2<DocumentModule2> documentModuleProvider, Provider2<ThumbnailFetchHelper> thumbnailFetchHelperProvider, Provider2<AuthSession> authSessionProvider, Provider2<VideoUrlFetcher> videoUrlFetcherProvider, Provider2<VideoSubtitleFetcher> subtitleFetcherProvider, Provider2<ContentUriResolver> contentUriResolverProvider, Provider2<OfflineChecker> offlineCheckerProvider, Provider2<IntentFactory> intentFactoryProvider, Provider2<PackageInstallChecker> packageInstallCheckerProvider, Provider2<TrashOptionManager> trashOptionManagerProvider, Provider2<Throttler> throttlerProvider, Provider2<StreamingControlImpl.Dependencies> streamingDependenciesProvider, Provider2<Connectivity> connectivityProvider, Provider2<FlagStore> flagStoreProvider) {
        this.contextProvider = contextProvider;
        this.featureCheckerProvider = featureCheckerProvider;
        this.actionPolicyProvider = actionPolicyProvider;
        this.driveFactoryProvider = driveFactoryProvider;
        this.entrySpecProvider = entrySpecProvider;
        this.documentModuleProvider = documentModuleProvider;
        this.thumbnailFetchHelperProvider = thumbnailFetchHelperProvider;
        this.authSessionProvider = authSessionProvider;
        this.videoUrlFetcherProvider = videoUrlFetcherProvider;
        this.subtitleFetcherProvider = subtitleFetcherProvider;
        this.contentUriResolverProvider = contentUriResolverProvider;
        this.offlineCheckerProvider = offlineCheckerProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.packageInstallCheckerProvider = packageInstallCheckerProvider;
        this.trashOptionManagerProvider = trashOptionManagerProvider;
        this.throttlerProvider = throttlerProvider;
        this.streamingDependenciesProvider = streamingDependenciesProvider;
        this.connectivityProvider = connectivityProvider;
        this.flagStoreProvider = flagStoreProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        DriveFileInfoSource driveFileInfoSource = (DriveFileInfoSource) obj;
        // Fails fast on null instead of failing partway through the assignments.
        if (driveFileInfoSource == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        driveFileInfoSource.context = this.contextProvider.get();
        driveFileInfoSource.featureFlags = this.featureCheckerProvider.get();
        driveFileInfoSource.downloadPolicy = this.actionPolicyProvider.get();
        driveFileInfoSource.accountHelper = this.driveFactoryProvider.get();
        // entryCache and entryLoader come from the same provider, through two separate get()
        // calls.
        driveFileInfoSource.entryCache = this.entrySpecProvider.get();
        driveFileInfoSource.dataSource = this.documentModuleProvider.get();
        driveFileInfoSource.entryLoader = this.entrySpecProvider.get();
        driveFileInfoSource.previewUrlBuilder = this.thumbnailFetchHelperProvider.get();
        // The field names do not match the provider types in several places; each assignment
        // follows the type of the field, not its name.
        driveFileInfoSource.mimeTypeHelper = this.authSessionProvider.get();
        driveFileInfoSource.videoUrlFetcher = this.videoUrlFetcherProvider.get();
        driveFileInfoSource.subtitleUrlFetcher = this.subtitleFetcherProvider.get();
        driveFileInfoSource.documentUriBuilder = this.contentUriResolverProvider.get();
        driveFileInfoSource.localContentChecker = this.offlineCheckerProvider.get();
        driveFileInfoSource.intentFactory = this.intentFactoryProvider.get();
        // Receives a PackageInstallChecker.
        driveFileInfoSource.offlineManager = this.packageInstallCheckerProvider.get();
        // Receives a TrashOptionManager.
        driveFileInfoSource.featureGate = this.trashOptionManagerProvider.get();
        driveFileInfoSource.throttler = this.throttlerProvider.get();
        driveFileInfoSource.streamingConfig = this.streamingDependenciesProvider.get();
        driveFileInfoSource.connectivity = this.connectivityProvider.get();
        // CountdownFilter reads this field to get its scan limit, so it must be set before a query
        // runs.
        driveFileInfoSource.clientTracker = this.flagStoreProvider.get();
    }
}
