/*
 * Fills the injectable fields of an already constructed DriveFileInfoSource from nineteen Dagger
 * providers. The constructor only stores the providers, and no dependency is fetched until
 * injectMembers runs. injectMembers casts its argument, rejects null, and then calls get once for
 * each of the twenty target fields, in field order. Because the source is built separately, for
 * example by DriveFileInfoSourceCreator when unparcelled, injection is a second step that has to
 * finish before the fields are read. CountdownFilter, for instance, reads clientTracker.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.docs.drive.projector.DriveFileInfoSource;
import com.google.android.apps.docs.drive.projector.VideoUrlFetcher;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;

public final class DriveFileInfoSourceInjector implements MembersInjector {
    private Provider<Context> contextProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<DefaultEntryActionPolicy> actionPolicyProvider;
    private Provider<DriveFactory> driveFactoryProvider;
    /**
     * Feeds two targets: injectMembers calls it once for entryCache and again for entryLoader.
     * Whether both fields share one instance therefore depends on how this provider is scoped.
     */
    private Provider<EntryRepository<EntrySpec>> entrySpecProvider;
    private Provider<DocumentModule2> documentModuleProvider;
    private Provider<ThumbnailFetchHelper> thumbnailFetchHelperProvider;
    private Provider<AuthSession> authSessionProvider;
    private Provider<VideoUrlFetcher> videoUrlFetcherProvider;
    private Provider<VideoSubtitleFetcher> subtitleFetcherProvider;
    private Provider<ContentUriResolver> contentUriResolverProvider;
    private Provider<OfflineChecker> offlineCheckerProvider;
    private Provider<IntentFactory> intentFactoryProvider;
    private Provider<PackageInstallChecker> packageInstallCheckerProvider;
    private Provider<TrashOptionManager> trashOptionManagerProvider;
    private Provider<RateLimiter> throttlerProvider;
    private Provider<StreamingControlImpl.Dependencies> streamingDependenciesProvider;
    private Provider<Connectivity> connectivityProvider;
    /**
     * Its FlagStore is stored in clientTracker, which CountdownFilter reads to get the
     * lazyFilteringLimit flag.
     */
    private Provider<FlagStore> flagStoreProvider;

    /**
     * Only stores the providers and calls none of them, so each dependency is resolved when
     * injectMembers runs.
     */
    public DriveFileInfoSourceInjector(Provider<Context> contextProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<DefaultEntryActionPolicy> actionPolicyProvider, Provider<DriveFactory> driveFactoryProvider, Provider<EntryRepository<EntrySpec>> entrySpecProvider, Provider<DocumentModule2> documentModuleProvider, Provider<ThumbnailFetchHelper> thumbnailFetchHelperProvider, Provider<AuthSession> authSessionProvider, Provider<VideoUrlFetcher> videoUrlFetcherProvider, Provider<VideoSubtitleFetcher> subtitleFetcherProvider, Provider<ContentUriResolver> contentUriResolverProvider, Provider<OfflineChecker> offlineCheckerProvider, Provider<IntentFactory> intentFactoryProvider, Provider<PackageInstallChecker> packageInstallCheckerProvider, Provider<TrashOptionManager> trashOptionManagerProvider, Provider<RateLimiter> throttlerProvider, Provider<StreamingControlImpl.Dependencies> streamingDependenciesProvider, Provider<Connectivity> connectivityProvider, Provider<FlagStore> flagStoreProvider) {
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
        // Casting null succeeds in Java, so this check is still reached and fails fast before any
        // field write. An argument of another type fails earlier, with ClassCastException.
        if (driveFileInfoSource == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        driveFileInfoSource.context = this.contextProvider.get();
        driveFileInfoSource.featureFlags = this.featureCheckerProvider.get();
        driveFileInfoSource.downloadPolicy = this.actionPolicyProvider.get();
        // The target field names do not follow the provider types. accountHelper takes the
        // DriveFactory, on which FileInfoFunction calls createDrive.
        driveFileInfoSource.accountHelper = this.driveFactoryProvider.get();
        // entryCache serves EntryQueryCallable for list queries and single lookups, while
        // entryLoader serves UpdateFileInfoRunnable for fetching one document.
        driveFileInfoSource.entryCache = this.entrySpecProvider.get();
        driveFileInfoSource.dataSource = this.documentModuleProvider.get();
        driveFileInfoSource.entryLoader = this.entrySpecProvider.get();
        driveFileInfoSource.previewUrlBuilder = this.thumbnailFetchHelperProvider.get();
        // mimeTypeHelper receives the AuthSession, offlineManager the PackageInstallChecker, and
        // featureGate the TrashOptionManager. Anyone reading these fields gets those types
        // regardless of the names.
        driveFileInfoSource.mimeTypeHelper = this.authSessionProvider.get();
        driveFileInfoSource.videoUrlFetcher = this.videoUrlFetcherProvider.get();
        driveFileInfoSource.subtitleUrlFetcher = this.subtitleFetcherProvider.get();
        driveFileInfoSource.documentUriBuilder = this.contentUriResolverProvider.get();
        driveFileInfoSource.localContentChecker = this.offlineCheckerProvider.get();
        driveFileInfoSource.intentFactory = this.intentFactoryProvider.get();
        driveFileInfoSource.offlineManager = this.packageInstallCheckerProvider.get();
        driveFileInfoSource.featureGate = this.trashOptionManagerProvider.get();
        driveFileInfoSource.throttler = this.throttlerProvider.get();
        driveFileInfoSource.streamingConfig = this.streamingDependenciesProvider.get();
        driveFileInfoSource.connectivity = this.connectivityProvider.get();
        driveFileInfoSource.clientTracker = this.flagStoreProvider.get();
    }
}
