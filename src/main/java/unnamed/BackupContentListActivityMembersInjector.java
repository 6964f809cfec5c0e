/*
 * Fills the injectable fields of a BackupContentListActivity from eleven providers held since
 * construction. The first seven go to DocListActivityInjector.injectBaseActivity for the shared
 * base-activity fields. The other four supply the content loader, the clock, the event logger and
 * the field named uiHelper, which receives the flag store. Values are fetched from the providers
 * on every injectMembers call.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;

import dagger.MembersInjector;

public final class BackupContentListActivityMembersInjector implements MembersInjector {
    private Provider<AccountAbsenceChecker> accountStoreProvider;
    private Provider<ActionBarView> actionBarViewProvider;
    private Provider<ConstrainedEventBus> eventBusProvider;
    private Provider<FragmentTransactionSafeWatcher> docListProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
    private Provider<PopupController> popupControllerProvider;
    private Provider<WelcomeLauncher> welcomeLauncherProvider;
    private Provider<BackupService> backupRepositoryProvider;
    private Provider<Clock> clockProvider;
    private Provider<UiEventTracker> activityTrackerProvider;
    private Provider<FlagStore> flagStoreProvider;

    /**
     * Only stores the providers. No dependency is resolved until injectMembers runs.
     */
    public BackupContentListActivityMembersInjector(Provider<AccountAbsenceChecker> accountStoreProvider, Provider<ActionBarView> actionBarViewProvider, Provider<ConstrainedEventBus> eventBusProvider, Provider<FragmentTransactionSafeWatcher> docListProvider, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider<PopupController> popupControllerProvider, Provider<WelcomeLauncher> welcomeLauncherProvider, Provider<BackupService> backupRepositoryProvider, Provider<Clock> clockProvider, Provider<UiEventTracker> activityTrackerProvider, Provider<FlagStore> flagStoreProvider) {
        this.accountStoreProvider = accountStoreProvider;
        this.actionBarViewProvider = actionBarViewProvider;
        this.eventBusProvider = eventBusProvider;
        this.docListProvider = docListProvider;
        this.releaseDialogProvider = releaseDialogProvider;
        this.popupControllerProvider = popupControllerProvider;
        this.welcomeLauncherProvider = welcomeLauncherProvider;
        this.backupRepositoryProvider = backupRepositoryProvider;
        this.clockProvider = clockProvider;
        this.activityTrackerProvider = activityTrackerProvider;
        this.flagStoreProvider = flagStoreProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        // Any other object type fails the cast with ClassCastException. A null passes the cast and
        // is rejected by the explicit check.
        BackupContentListActivity backupContentListActivity = (BackupContentListActivity) obj;
        if (backupContentListActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are filled first, then the fields declared by this activity.
        DocListActivityInjector.injectBaseActivity(backupContentListActivity, accountStoreProvider, actionBarViewProvider, eventBusProvider, docListProvider, releaseDialogProvider, popupControllerProvider, welcomeLauncherProvider);
        // ContentListLoadTask calls this loader to fetch the backup contents, so it must be set
        // before that task runs.
        backupContentListActivity.contentLoader = backupRepositoryProvider.get();
        backupContentListActivity.clock = clockProvider.get();
        backupContentListActivity.eventLogger = activityTrackerProvider.get();
        // The flag store is placed in the field named uiHelper.
        backupContentListActivity.uiHelper = flagStoreProvider.get();
    }
}
