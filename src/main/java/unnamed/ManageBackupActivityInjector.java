/*
 * Members injector for ManageBackupActivity. It first fills the base activity fields through
 * DocListActivityInjector.injectBaseActivity using the first seven providers, then assigns the
 * backup-specific fields from the rest. Each provider's get runs at injection time, so the
 * bindings' scoping decides whether activities share instances. A null activity is rejected with
 * NullPointerException.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.backup.ManageBackupActivity;

import dagger.MembersInjector;

public final class ManageBackupActivityInjector implements MembersInjector {
    private Provider<AccountAbsenceChecker> accountStoreProvider;
    private Provider<ActionBarView> actionBarProvider;
    private Provider<ConstrainedEventBus> eventBusProvider;
    private Provider<FragmentTransactionSafeWatcher> docListProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseLauncherProvider;
    private Provider<PopupController> popupControllerProvider;
    private Provider<WelcomeLauncher> welcomeLauncherProvider;
    private Provider<BackupStatsLoader> backupStatsLoaderProvider;
    private Provider<UiEventTracker> activityTrackerProvider;
    private Provider<BackupHelpCard.BackupHelpCardArgs> helpCardArgsProvider;
    private Provider<FlagStore> flagStoreProvider;
    private Provider<NotificationManagerHolder> notificationManagerProvider;
    private Provider<Optional<PackageNameSource>> packageSourceProvider;
    private Provider<ObserverRegistrationAdapter> observerRegistrationProvider;

    /**
     * The fourteen providers are stored without calling get, so nothing is created until
     * injectMembers runs.
     */
    public ManageBackupActivityInjector(Provider<AccountAbsenceChecker> provider, Provider<ActionBarView> provider2, Provider<ConstrainedEventBus> provider3, Provider<FragmentTransactionSafeWatcher> provider4, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> provider5, Provider<PopupController> provider6, Provider<WelcomeLauncher> provider7, Provider<BackupStatsLoader> provider8, Provider<UiEventTracker> provider9, Provider<BackupHelpCard.BackupHelpCardArgs> provider10, Provider<FlagStore> provider11, Provider<NotificationManagerHolder> provider12, Provider<Optional<PackageNameSource>> provider13, Provider<ObserverRegistrationAdapter> provider14) {
        this.accountStoreProvider = provider;
        this.actionBarProvider = provider2;
        this.eventBusProvider = provider3;
        this.docListProvider = provider4;
        this.releaseLauncherProvider = provider5;
        this.popupControllerProvider = provider6;
        this.welcomeLauncherProvider = provider7;
        this.backupStatsLoaderProvider = provider8;
        this.activityTrackerProvider = provider9;
        this.helpCardArgsProvider = provider10;
        this.flagStoreProvider = provider11;
        this.notificationManagerProvider = provider12;
        this.packageSourceProvider = provider13;
        this.observerRegistrationProvider = provider14;
    }

    @Override
    public final void injectMembers(Object obj) {
        ManageBackupActivity manageBackupActivity = (ManageBackupActivity) obj;
        if (manageBackupActivity != null) {
            // Base fields are set first. The popup controller and event bus providers feed both
            // this call and the direct assignments below, so each is fetched twice per injection.
            DocListActivityInjector.injectBaseActivity(manageBackupActivity, this.accountStoreProvider, this.actionBarProvider, this.eventBusProvider, this.docListProvider, this.releaseLauncherProvider, this.popupControllerProvider, this.welcomeLauncherProvider);
            // The activity's field names do not follow the provider types: backupController
            // receives the stats loader, logger the UI event tracker, helpUrlFactory the help card
            // args, and storageConfig the flag store.
            manageBackupActivity.backupController = this.backupStatsLoaderProvider.get();
            manageBackupActivity.logger = this.activityTrackerProvider.get();
            manageBackupActivity.helpUrlFactory = this.helpCardArgsProvider.get();
            manageBackupActivity.storageConfig = this.flagStoreProvider.get();
            manageBackupActivity.popupController = this.popupControllerProvider.get();
            manageBackupActivity.notificationManagerHolder = this.notificationManagerProvider.get();
            // The Optional can be absent; PackageNameSourceProvider yields Absent when its set of
            // sources is empty.
            manageBackupActivity.backupPackagesProvider = this.packageSourceProvider.get();
            manageBackupActivity.lifecycleListener = this.observerRegistrationProvider.get();
            manageBackupActivity.eventBus = this.eventBusProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
