/*
 * Fills the injectable fields of a BackupAppListActivity from ten providers. The first seven
 * providers go as a group to DocListActivityInjector.injectBaseActivity, which handles the shared
 * base-activity fields. The remaining three each supply one field specific to the backup app list.
 * The providers are stored at construction and queried only when injectMembers runs, so each
 * injection pulls values from them again.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.carbon.BackupAppListActivity;

import dagger.MembersInjector;

public final class BackupAppListActivityMembersInjector implements MembersInjector {
    private Provider<AccountAbsenceChecker> accountStoreProvider;
    private Provider<ActionBarView> actionBarViewProvider;
    private Provider<ConstrainedEventBus> eventBusProvider;
    private Provider<FragmentTransactionSafeWatcher> docListProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
    private Provider<PopupController> popupControllerProvider;
    private Provider<WelcomeLauncher> welcomeLauncherProvider;
    private Provider<UiEventTracker> activityTrackerProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<Clock> clockProvider;

    /**
     * Only stores the providers. No dependency is resolved here, so a provider that cannot supply
     * its value fails only at injection time.
     */
    public BackupAppListActivityMembersInjector(Provider<AccountAbsenceChecker> accountStoreProvider, Provider<ActionBarView> actionBarViewProvider, Provider<ConstrainedEventBus> eventBusProvider, Provider<FragmentTransactionSafeWatcher> docListProvider, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider<PopupController> popupControllerProvider, Provider<WelcomeLauncher> welcomeLauncherProvider, Provider<UiEventTracker> activityTrackerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Clock> clockProvider) {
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
        // Any other object type fails this cast with ClassCastException. A null passes the cast
        // and is rejected by the explicit check below, with a clear message.
        BackupAppListActivity backupAppListActivity = (BackupAppListActivity) obj;
        if (backupAppListActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DocListActivityInjector.injectBaseActivity(backupAppListActivity, accountStoreProvider, actionBarViewProvider, eventBusProvider, docListProvider, releaseDialogProvider, popupControllerProvider, welcomeLauncherProvider);
        // Activity-specific fields are set after the base injection. Note that the clock
        // provider's value goes into the field named uiHelper.
        backupAppListActivity.eventLogger = activityTrackerProvider.get();
        backupAppListActivity.imageLoader = imageLoaderProvider.get();
        backupAppListActivity.uiHelper = clockProvider.get();
    }
}
