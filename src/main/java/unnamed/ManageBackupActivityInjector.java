package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.backup.ManageBackupActivity;

import dagger.MembersInjector;

/**
 * Dagger member injector for ManageBackupActivity.
 */
public final class ManageBackupActivityInjector implements MembersInjector {
    private lym<AccountStoreProvider> accountStoreProvider;
    private lym<ActionBarView> actionBarProvider;
    private lym<ConstrainedEventBus> eventBusProvider;
    private lym<DocListProvider2> docListProvider;
    private lym<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseLauncherProvider;
    private lym<PopupController> popupControllerProvider;
    private lym<WelcomeLauncher> welcomeLauncherProvider;
    private lym<BackupStatsLoader> backupStatsLoaderProvider;
    private lym<ActivityTracker2> activityTrackerProvider;
    private lym<BackupHelpCard.BackupHelpCardArgs> helpCardArgsProvider;
    private lym<FlagStore> flagStoreProvider;
    private lym<NotificationManagerHolder> notificationManagerProvider;
    private lym<kut<PackageNameSource>> packageSourceProvider;
    private lym<ObserverRegistrationAdapter> observerRegistrationProvider;

    public ManageBackupActivityInjector(lym<AccountStoreProvider> provider, lym<ActionBarView> provider2, lym<ConstrainedEventBus> provider3, lym<DocListProvider2> provider4, lym<InternalReleaseDialogFragment.ReleaseDialogLauncher> provider5, lym<PopupController> provider6, lym<WelcomeLauncher> provider7, lym<BackupStatsLoader> provider8, lym<ActivityTracker2> provider9, lym<BackupHelpCard.BackupHelpCardArgs> provider10, lym<FlagStore> provider11, lym<NotificationManagerHolder> provider12, lym<kut<PackageNameSource>> provider13, lym<ObserverRegistrationAdapter> provider14) {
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
            // Injects the base activity fields first, then the backup fields below.
            DocListActivityInjector.injectBaseActivity(manageBackupActivity, this.accountStoreProvider, this.actionBarProvider, this.eventBusProvider, this.docListProvider, this.releaseLauncherProvider, this.popupControllerProvider, this.welcomeLauncherProvider);
            manageBackupActivity.backupController = this.backupStatsLoaderProvider.get();
            manageBackupActivity.logger = this.activityTrackerProvider.get();
            manageBackupActivity.helpUrlFactory = this.helpCardArgsProvider.get();
            manageBackupActivity.storageConfig = this.flagStoreProvider.get();
            // The popup provider is used twice, so the base and backup code may get different
            // instances if it is unscoped.
            manageBackupActivity.messageDisplayer = this.popupControllerProvider.get();
            manageBackupActivity.backupRunner = this.notificationManagerProvider.get();
            manageBackupActivity.backupPackagesProvider = this.packageSourceProvider.get();
            manageBackupActivity.lifecycleListener = this.observerRegistrationProvider.get();
            // The event bus provider also serves the execution scheduler.
            manageBackupActivity.executionScheduler = this.eventBusProvider.get();
            return;
        }
        // Injecting into a null reference throws, as Dagger requires.
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
