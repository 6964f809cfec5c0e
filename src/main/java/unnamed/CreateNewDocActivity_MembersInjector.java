/*
 * Fills the dependency fields of a CreateNewDocActivity from thirteen stored providers. The fields
 * declared on CreateNewDocActivityBase are set through a cast, and the activity's own fields are
 * set directly. Some dependencies are resolved at once and others are wrapped in lazy handles that
 * defer creation. injectMembers must run before the activity reads any of these fields.
 */
package unnamed;

import com.google.android.apps.docs.drive.doclist.documentcreation.CreateNewDocActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.network.OnlineEntryCreator;
import com.google.android.apps.docs.teamdrive.model.TeamDriveActionWrapper;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class CreateNewDocActivity_MembersInjector implements MembersInjector<CreateNewDocActivity> {
    /**
     * Each provider feeds exactly one activity field in injectMembers, so adding a dependency
     * needs a new field here, a constructor parameter and an assignment there.
     */
    private final Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider;
    private final Provider<EntryHelper> eventBusProvider;
    private final Provider<Connectivity> connectivityProvider;
    private final Provider<TeamDriveActionWrapper> teamDriveActionWrapperProvider;
    private final Provider<OnlineEntryCreator> onlineEntryCreatorProvider;
    private final Provider<IntentFactory> documentOpenerProvider;
    private final Provider<FragmentTransactionSafeWatcher> progressFlagsProvider;
    private final Provider<SyncAccountTracker> syncAccountTrackerProvider;
    private final Provider<PackageInstallChecker> packageInstallCheckerProvider;
    private final Provider<PromoLauncher> promoLauncherProvider;
    private final Provider<ActivityHolder> activityHolderProvider;
    private final Provider<AsyncTaskRunner> taskRunnerProvider;
    private final Provider<UiEventTracker> activityTrackerProvider;

    /**
     * Only stores the providers. Nothing is resolved until injectMembers runs.
     */
    public CreateNewDocActivity_MembersInjector(
            Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider,
            Provider<EntryHelper> eventBusProvider,
            Provider<Connectivity> connectivityProvider,
            Provider<TeamDriveActionWrapper> teamDriveActionWrapperProvider,
            Provider<OnlineEntryCreator> onlineEntryCreatorProvider,
            Provider<IntentFactory> documentOpenerProvider,
            Provider<FragmentTransactionSafeWatcher> progressFlagsProvider,
            Provider<SyncAccountTracker> syncAccountTrackerProvider,
            Provider<PackageInstallChecker> packageInstallCheckerProvider,
            Provider<PromoLauncher> promoLauncherProvider,
            Provider<ActivityHolder> activityHolderProvider,
            Provider<AsyncTaskRunner> taskRunnerProvider,
            Provider<UiEventTracker> activityTrackerProvider) {
        this.entrySpecStoreProvider = entrySpecStoreProvider;
        this.eventBusProvider = eventBusProvider;
        this.connectivityProvider = connectivityProvider;
        this.teamDriveActionWrapperProvider = teamDriveActionWrapperProvider;
        this.onlineEntryCreatorProvider = onlineEntryCreatorProvider;
        this.documentOpenerProvider = documentOpenerProvider;
        this.progressFlagsProvider = progressFlagsProvider;
        this.syncAccountTrackerProvider = syncAccountTrackerProvider;
        this.packageInstallCheckerProvider = packageInstallCheckerProvider;
        this.promoLauncherProvider = promoLauncherProvider;
        this.activityHolderProvider = activityHolderProvider;
        this.taskRunnerProvider = taskRunnerProvider;
        this.activityTrackerProvider = activityTrackerProvider;
    }

    /**
     * Every call resolves the non-lazy providers again, so injecting two activities may give them
     * separate instances unless the provider itself caches.
     */
    @Override
    public void injectMembers(CreateNewDocActivity instance) {
        // A null target fails fast with a clear message instead of failing at the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((CreateNewDocActivityBase) instance).entrySpecStore = entrySpecStoreProvider.get();
        ((CreateNewDocActivityBase) instance).eventBus = eventBusProvider.get();
        ((CreateNewDocActivityBase) instance).connectivity = DoubleCheck.lazy(connectivityProvider);
        ((CreateNewDocActivityBase) instance).teamDriveActionWrapper =
                DoubleCheck.lazy(teamDriveActionWrapperProvider);
        ((CreateNewDocActivityBase) instance).onlineEntryCreator =
                DoubleCheck.lazy(onlineEntryCreatorProvider);
        ((CreateNewDocActivityBase) instance).documentOpener = DoubleCheck.lazy(documentOpenerProvider);
        ((CreateNewDocActivityBase) instance).progressFlags = progressFlagsProvider.get();
        // These six fields are declared on CreateNewDocActivity itself, so no cast is needed. All
        // of them are resolved eagerly.
        instance.syncAccountTracker = syncAccountTrackerProvider.get();
        instance.packageInstallChecker = packageInstallCheckerProvider.get();
        instance.promoLauncher = promoLauncherProvider.get();
        instance.activityHolder = activityHolderProvider.get();
        instance.taskRunner = taskRunnerProvider.get();
        instance.activityTracker = activityTrackerProvider.get();
    }
}
