package unnamed;

import com.google.android.apps.docs.drive.doclist.documentcreation.CreateNewDocActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.network.OnlineEntryCreator;
import com.google.android.apps.docs.teamdrive.model.TeamDriveActionWrapper;
import com.google.android.libraries.docs.device.Connectivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

/**
 * Fills the injected fields of a CreateNewDocActivity, some declared on its base class and some on
 * the activity itself.
 */
public final class CreateNewDocActivity_MembersInjector implements MembersInjector<CreateNewDocActivity> {
    private final Provider2<EntryRepository<EntrySpec>> entrySpecStoreProvider;
    private final Provider2<EntryHelper> eventBusProvider;
    private final Provider2<Connectivity> connectivityProvider;
    private final Provider2<TeamDriveActionWrapper> teamDriveActionWrapperProvider;
    private final Provider2<OnlineEntryCreator> onlineEntryCreatorProvider;
    private final Provider2<DocumentOpenerManager> documentOpenerProvider;
    private final Provider2<DocListProvider2> progressFlagsProvider;
    private final Provider2<SyncAccountTracker> syncAccountTrackerProvider;
    private final Provider2<PackageInstallChecker> packageInstallCheckerProvider;
    private final Provider2<PromoLauncher> promoLauncherProvider;
    private final Provider2<ActivityHolder> activityHolderProvider;
    private final Provider2<AsyncTaskRunner> taskRunnerProvider;
    private final Provider2<ActivityTracker2> activityTrackerProvider;

    public CreateNewDocActivity_MembersInjector(
            Provider2<EntryRepository<EntrySpec>> entrySpecStoreProvider,
            Provider2<EntryHelper> eventBusProvider,
            Provider2<Connectivity> connectivityProvider,
            Provider2<TeamDriveActionWrapper> teamDriveActionWrapperProvider,
            Provider2<OnlineEntryCreator> onlineEntryCreatorProvider,
            Provider2<DocumentOpenerManager> documentOpenerProvider,
            Provider2<DocListProvider2> progressFlagsProvider,
            Provider2<SyncAccountTracker> syncAccountTrackerProvider,
            Provider2<PackageInstallChecker> packageInstallCheckerProvider,
            Provider2<PromoLauncher> promoLauncherProvider,
            Provider2<ActivityHolder> activityHolderProvider,
            Provider2<AsyncTaskRunner> taskRunnerProvider,
            Provider2<ActivityTracker2> activityTrackerProvider) {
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

    @Override
    public void injectMembers(CreateNewDocActivity instance) {
        // Injecting into null fails at once, before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((CreateNewDocActivityBase) instance).entrySpecStore = entrySpecStoreProvider.get();
        ((CreateNewDocActivityBase) instance).eventBus = eventBusProvider.get();
        ((CreateNewDocActivityBase) instance).connectivity = DoubleCheck.b(connectivityProvider);
        ((CreateNewDocActivityBase) instance).teamDriveActionWrapper =
                DoubleCheck.b(teamDriveActionWrapperProvider);
        ((CreateNewDocActivityBase) instance).onlineEntryCreator =
                DoubleCheck.b(onlineEntryCreatorProvider);
        ((CreateNewDocActivityBase) instance).documentOpener = DoubleCheck.b(documentOpenerProvider);
        ((CreateNewDocActivityBase) instance).progressFlags = progressFlagsProvider.get();
        // These fields are declared on the activity itself and are all resolved at injection time.
        instance.syncAccountTracker = syncAccountTrackerProvider.get();
        instance.packageInstallChecker = packageInstallCheckerProvider.get();
        instance.promoLauncher = promoLauncherProvider.get();
        instance.activityHolder = activityHolderProvider.get();
        instance.asyncTaskRunner = taskRunnerProvider.get();
        instance.activityTracker = activityTrackerProvider.get();
    }
}
