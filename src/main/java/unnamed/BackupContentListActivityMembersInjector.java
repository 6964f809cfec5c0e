package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;

import dagger.MembersInjector;

/**
 * Sets the base activity fields first, then the repository, clock, tracker and flag store fields.
 */
public final class BackupContentListActivityMembersInjector implements MembersInjector {
    private Provider2<AccountStore> accountStoreProvider;
    private Provider2<ActionBarView> actionBarViewProvider;
    private Provider2<ConstrainedEventBus> eventBusProvider;
    private Provider2<DocListProvider2> docListProvider;
    private Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
    private Provider2<PopupController> popupControllerProvider;
    private Provider2<WelcomeLauncher> welcomeLauncherProvider;
    private Provider2<BackupRepository> backupRepositoryProvider;
    private Provider2<Clock> clockProvider;
    private Provider2<ActivityTracker2> activityTrackerProvider;
    private Provider2<FlagStore> flagStoreProvider;

    public BackupContentListActivityMembersInjector(Provider2<AccountStore> accountStoreProvider, Provider2<ActionBarView> actionBarViewProvider, Provider2<ConstrainedEventBus> eventBusProvider, Provider2<DocListProvider2> docListProvider, Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider2<PopupController> popupControllerProvider, Provider2<WelcomeLauncher> welcomeLauncherProvider, Provider2<BackupRepository> backupRepositoryProvider, Provider2<Clock> clockProvider, Provider2<ActivityTracker2> activityTrackerProvider, Provider2<FlagStore> flagStoreProvider) {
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
        BackupContentListActivity backupContentListActivity = (BackupContentListActivity) obj;
        if (backupContentListActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DocListActivityInjector.injectBaseActivity(backupContentListActivity, accountStoreProvider, actionBarViewProvider, eventBusProvider, docListProvider, releaseDialogProvider, popupControllerProvider, welcomeLauncherProvider);
        backupContentListActivity.contentLoader = backupRepositoryProvider.get();
        backupContentListActivity.clock = clockProvider.get();
        backupContentListActivity.eventLogger = activityTrackerProvider.get();
        // uiHelper receives the FlagStore provider's value.
        backupContentListActivity.uiHelper = flagStoreProvider.get();
    }
}
