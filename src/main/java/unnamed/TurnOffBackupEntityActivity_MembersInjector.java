package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.carbon.TurnOffBackupEntityActivity;

import dagger.MembersInjector;

/**
 * Injects TurnOffBackupEntityActivity: the base activity fields first, then the backup store,
 * analytics and the toast controller.
 */
public final class TurnOffBackupEntityActivity_MembersInjector implements MembersInjector {
    private Provider2<app> appProvider;
    private Provider2<ActionBarView> prefsProvider;
    private Provider2<ConstrainedEventBus> accountProvider;
    private Provider2<DocListProvider2> tasksProvider;
    private Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseFragmentProvider;
    private Provider2<PopupController> dialogProvider;
    private Provider2<WelcomeLauncher> sessionProvider;
    private Provider2<BackupTaskRunner> dumperProvider;
    private Provider2<ActivityTracker2> presenterProvider;
    private Provider2<PopupController> clientProvider;

    public TurnOffBackupEntityActivity_MembersInjector(Provider2<app> appProvider, Provider2<ActionBarView> prefsProvider,
            Provider2<ConstrainedEventBus> accountProvider, Provider2<DocListProvider2> tasksProvider,
            Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseFragmentProvider,
            Provider2<PopupController> dialogProvider, Provider2<WelcomeLauncher> sessionProvider,
            Provider2<BackupTaskRunner> dumperProvider, Provider2<ActivityTracker2> presenterProvider,
            Provider2<PopupController> clientProvider) {
        this.appProvider = appProvider;
        this.prefsProvider = prefsProvider;
        this.accountProvider = accountProvider;
        this.tasksProvider = tasksProvider;
        this.releaseFragmentProvider = releaseFragmentProvider;
        this.dialogProvider = dialogProvider;
        this.sessionProvider = sessionProvider;
        this.dumperProvider = dumperProvider;
        this.presenterProvider = presenterProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        // A value of any other type fails with ClassCastException before the null check runs.
        TurnOffBackupEntityActivity turnOffBackupEntityActivity = (TurnOffBackupEntityActivity) obj;
        if (turnOffBackupEntityActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The shared base-activity fields are set before the fields specific to this activity.
        DocListActivityInjector.injectBaseActivity(turnOffBackupEntityActivity, this.appProvider, this.prefsProvider, this.accountProvider, this.tasksProvider, this.releaseFragmentProvider, this.dialogProvider, this.sessionProvider);
        // Each of the three provider calls below resolves its value when the members are injected,
        // not later.
        turnOffBackupEntityActivity.backupEntityStore = this.dumperProvider.get();
        turnOffBackupEntityActivity.analytics = this.presenterProvider.get();
        // clientProvider and dialogProvider are both typed Provider2<PopupController> and differ
        // only by position. Swapping the constructor arguments still compiles but injects the
        // wrong instance.
        turnOffBackupEntityActivity.toastController = this.clientProvider.get();
    }
}
