/*
 * Factory that builds a ScheduledSyncTaskImpl from eighteen injected providers, plus the entry
 * spec, request and owning SyncTaskManager given on each call. Each provider is checked for null
 * once at construction. Each value a provider yields is checked again on every createTaskState
 * call, so a provider that returns null fails right there. The NullPointerException names an
 * argument index: 1 to 18 follow the provider order, and 19 to 21 are the three call arguments.
 */
package unnamed;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

public final class TaskStateFactory {
    /**
     * Providers are stored rather than their values, so each task gets whatever a provider yields
     * at the moment the task is created.
     */
    private Provider<ContentSyncLauncher> contentSyncLauncherProvider;
    private Provider<Clock> clockProvider;
    private Provider<EntryDatabase> entryDatabaseProvider;
    private Provider<LegacyEntryStore> legacyEntryStoreProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider;
    private Provider<EntryResourceNotifier> entryResourceNotifierProvider;
    private Provider<EntrySyncStore> entrySyncStoreProvider;
    private Provider<EntryStoreOperations> entryStoreOperationsProvider;
    private Provider<SyncOperationComponents> syncOperationComponentsProvider;
    private Provider<Connectivity> connectivityProvider;
    private Provider<NetworkMonitor> networkMonitorProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<Tracker> trackerProvider;
    private Provider<PermissionGranter> permissionGranterProvider;
    private Provider<ContentManager> contentManagerProvider;
    private Provider<ContentResolverHelper> contentResolverHelperProvider;
    private Provider<MeteredNetworkChecker> meteredNetworkCheckerProvider;
    private Provider<EntryImpressions> entryImpressionsProvider;

    /**
     * The index passed to each check is the parameter's 1-based position, so the error message
     * points at the exact argument.
     */
    @Inject
    public TaskStateFactory(Provider<ContentSyncLauncher> contentSyncLauncherProvider, Provider<Clock> clockProvider, Provider<EntryDatabase> entryDatabaseProvider, Provider<LegacyEntryStore> legacyEntryStoreProvider, Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider, Provider<EntryResourceNotifier> entryResourceNotifierProvider, Provider<EntrySyncStore> entrySyncStoreProvider, Provider<EntryStoreOperations> entryStoreOperationsProvider, Provider<SyncOperationComponents> syncOperationComponentsProvider, Provider<Connectivity> connectivityProvider, Provider<NetworkMonitor> networkMonitorProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<Tracker> trackerProvider, Provider<PermissionGranter> permissionGranterProvider, Provider<ContentManager> contentManagerProvider, Provider<ContentResolverHelper> contentResolverHelperProvider, Provider<MeteredNetworkChecker> meteredNetworkCheckerProvider, Provider<EntryImpressions> entryImpressionsProvider) {
        // Checks run in parameter order, so when several providers are null, the lowest index is
        // the one reported.
        this.contentSyncLauncherProvider = checkArgumentNotNull(contentSyncLauncherProvider, 1);
        this.clockProvider = checkArgumentNotNull(clockProvider, 2);
        this.entryDatabaseProvider = checkArgumentNotNull(entryDatabaseProvider, 3);
        this.legacyEntryStoreProvider = checkArgumentNotNull(legacyEntryStoreProvider, 4);
        this.entrySpecStoreProvider = checkArgumentNotNull(entrySpecStoreProvider, 5);
        this.entryResourceNotifierProvider = checkArgumentNotNull(entryResourceNotifierProvider, 6);
        this.entrySyncStoreProvider = checkArgumentNotNull(entrySyncStoreProvider, 7);
        this.entryStoreOperationsProvider = checkArgumentNotNull(entryStoreOperationsProvider, 8);
        this.syncOperationComponentsProvider = checkArgumentNotNull(syncOperationComponentsProvider, 9);
        this.connectivityProvider = checkArgumentNotNull(connectivityProvider, 10);
        this.networkMonitorProvider = checkArgumentNotNull(networkMonitorProvider, 11);
        this.featureCheckerProvider = checkArgumentNotNull(featureCheckerProvider, 12);
        this.trackerProvider = checkArgumentNotNull(trackerProvider, 13);
        this.permissionGranterProvider = checkArgumentNotNull(permissionGranterProvider, 14);
        this.contentManagerProvider = checkArgumentNotNull(contentManagerProvider, 15);
        this.contentResolverHelperProvider = checkArgumentNotNull(contentResolverHelperProvider, 16);
        this.meteredNetworkCheckerProvider = checkArgumentNotNull(meteredNetworkCheckerProvider, 17);
        this.entryImpressionsProvider = checkArgumentNotNull(entryImpressionsProvider, 18);
    }

    /**
     * Returns its argument unchanged when it is non-null, which lets the check sit inline inside
     * assignments and constructor calls.
     */
    private static <T> T checkArgumentNotNull(T x0, int param) {
        if (x0 != null) {
            return x0;
        }
        // The capacity of 93 is the 82-character message prefix plus 11, the length of the longest
        // int, "-2147483648".
        StringBuilder stringBuilder = new StringBuilder(93);
        stringBuilder.append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ");
        stringBuilder.append(param);
        throw new NullPointerException(stringBuilder.toString());
    }

    /**
     * Every call invokes get() on all eighteen providers before building the task. Java evaluates
     * arguments from left to right, so when both tracker and entrySpec are null, index 13 is
     * reported and not 19. A null entrySpec, syncRequest or syncTaskManager alone throws with
     * index 19, 20 or 21, and no task is constructed.
     */
    public final ScheduledSyncTaskImpl createTaskState(EntrySpec entrySpec, ContentSyncRequest syncRequest, SyncTaskManager syncTaskManager) {
        return new ScheduledSyncTaskImpl(checkArgumentNotNull(this.contentSyncLauncherProvider.get(), 1), checkArgumentNotNull(this.clockProvider.get(), 2), checkArgumentNotNull(this.entryDatabaseProvider.get(), 3), checkArgumentNotNull(this.legacyEntryStoreProvider.get(), 4), checkArgumentNotNull(this.entrySpecStoreProvider.get(), 5), checkArgumentNotNull(this.entryResourceNotifierProvider.get(), 6), checkArgumentNotNull(this.entrySyncStoreProvider.get(), 7), checkArgumentNotNull(this.entryStoreOperationsProvider.get(), 8), checkArgumentNotNull(this.syncOperationComponentsProvider.get(), 9), checkArgumentNotNull(this.connectivityProvider.get(), 10), checkArgumentNotNull(this.networkMonitorProvider.get(), 11), checkArgumentNotNull(this.featureCheckerProvider.get(), 12), checkArgumentNotNull(this.trackerProvider.get(), 13), checkArgumentNotNull(this.permissionGranterProvider.get(), 14), checkArgumentNotNull(this.contentManagerProvider.get(), 15), checkArgumentNotNull(this.contentResolverHelperProvider.get(), 16), checkArgumentNotNull(this.meteredNetworkCheckerProvider.get(), 17), checkArgumentNotNull(this.entryImpressionsProvider.get(), 18), checkArgumentNotNull(entrySpec, 19), checkArgumentNotNull(syncRequest, 20), checkArgumentNotNull(syncTaskManager, 21));
    }
}
