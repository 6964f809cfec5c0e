/*
 * Injects a TurnOffBackupEntityActivity in two stages. Seven providers go to
 * DocListActivityInjector.injectBaseActivity for the shared base-activity fields, then three more
 * fill backupEntityStore, analytics and toastController. A null target throws NullPointerException
 * before any provider is used.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.carbon.TurnOffBackupEntityActivity;

import dagger.MembersInjector;

public final class TurnOffBackupEntityActivity_MembersInjector implements MembersInjector {
    private Provider<AccountAbsenceChecker> appProvider;
    private Provider<ActionBarView> prefsProvider;
    private Provider<ConstrainedEventBus> accountProvider;
    private Provider<FragmentTransactionSafeWatcher> tasksProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseFragmentProvider;
    private Provider<PopupController> dialogProvider;
    private Provider<WelcomeLauncher> sessionProvider;
    private Provider<BackupTaskRunner> dumperProvider;
    private Provider<UiEventTracker> presenterProvider;
    private Provider<PopupController> clientProvider;

    /**
     * Only stores the ten providers, which are matched by position; nothing is resolved until
     * injectMembers runs.
     */
    public TurnOffBackupEntityActivity_MembersInjector(Provider<AccountAbsenceChecker> appProvider, Provider<ActionBarView> prefsProvider,
            Provider<ConstrainedEventBus> accountProvider, Provider<FragmentTransactionSafeWatcher> tasksProvider,
            Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseFragmentProvider,
            Provider<PopupController> dialogProvider, Provider<WelcomeLauncher> sessionProvider,
            Provider<BackupTaskRunner> dumperProvider, Provider<UiEventTracker> presenterProvider,
            Provider<PopupController> clientProvider) {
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
        TurnOffBackupEntityActivity turnOffBackupEntityActivity = (TurnOffBackupEntityActivity) obj;
        if (turnOffBackupEntityActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base providers are handed over unresolved, so injectBaseActivity decides when each
        // get runs. These base fields are filled before the activity's own fields.
        DocListActivityInjector.injectBaseActivity(turnOffBackupEntityActivity, this.appProvider, this.prefsProvider, this.accountProvider, this.tasksProvider, this.releaseFragmentProvider, this.dialogProvider, this.sessionProvider);
        // The BackupTaskRunner stored here is the one TurnOffConfirmClickListener later calls
        // deleteEntity on.
        turnOffBackupEntityActivity.backupEntityStore = this.dumperProvider.get();
        // The UiEventTracker stored here is the one both the confirm listener and the result
        // callback record events through.
        turnOffBackupEntityActivity.analytics = this.presenterProvider.get();
        // clientProvider and dialogProvider are both typed Provider<PopupController> and differ
        // only by position. Swapping the constructor arguments still compiles but injects the
        // wrong instance.
        turnOffBackupEntityActivity.toastController = this.clientProvider.get();
    }
}
