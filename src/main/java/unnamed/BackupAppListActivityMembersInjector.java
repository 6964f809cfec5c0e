package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.carbon.BackupAppListActivity;

import dagger.MembersInjector;

/**
 * Sets the base activity fields first, then the tracker, image loader and clock fields.
 */
public final class BackupAppListActivityMembersInjector implements MembersInjector {
    private Provider2<AccountStore> accountStoreProvider;
    private Provider2<ActionBarView> actionBarViewProvider;
    private Provider2<ConstrainedEventBus> eventBusProvider;
    private Provider2<DocListProvider2> docListProvider;
    private Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
    private Provider2<PopupController> popupControllerProvider;
    private Provider2<WelcomeLauncher> welcomeLauncherProvider;
    private Provider2<ActivityTracker2> activityTrackerProvider;
    private Provider2<ImageLoader> imageLoaderProvider;
    private Provider2<Clock> clockProvider;

    public BackupAppListActivityMembersInjector(Provider2<AccountStore> accountStoreProvider, Provider2<ActionBarView> actionBarViewProvider, Provider2<ConstrainedEventBus> eventBusProvider, Provider2<DocListProvider2> docListProvider, Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider2<PopupController> popupControllerProvider, Provider2<WelcomeLauncher> welcomeLauncherProvider, Provider2<ActivityTracker2> activityTrackerProvider, Provider2<ImageLoader> imageLoaderProvider, Provider2<Clock> clockProvider) {
        this.accountStoreProvider = accountStoreProvider;
        this.actionBarViewProvider = actionBarViewProvider;
        this.eventBusProvider = eventBusProvider;
        this.docListProvider = docListProvider;
        this.releaseDialogProvider = releaseDialogProvider;
        this.popupControllerProvider = popupControllerProvider;
        this.welcomeLauncherProvider = welcomeLauncherProvider;
        this.activityTrackerProvider = activityTrackerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        BackupAppListActivity backupAppListActivity = (BackupAppListActivity) obj;
        if (backupAppListActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Must run before the subclass fields, the same order every activity injector here
        // follows.
        DocListActivityInjector.injectBaseActivity(backupAppListActivity, accountStoreProvider, actionBarViewProvider, eventBusProvider, docListProvider, releaseDialogProvider, popupControllerProvider, welcomeLauncherProvider);
        backupAppListActivity.eventLogger = activityTrackerProvider.get();
        backupAppListActivity.imageLoader = imageLoaderProvider.get();
        // uiHelper receives the Clock provider's value.
        backupAppListActivity.uiHelper = clockProvider.get();
    }
}
