package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.sharingactivity.AddPeopleSharingActivity;

import dagger.MembersInjector;

/**
 * Populates the activity's injected fields from the given providers.
 */
public final class AddPeopleSharingActivityInjector implements MembersInjector {
    private Provider2<ActivityHelper> activityHelperProvider;
    private Provider2<ActionBarView> actionBarViewProvider;
    private Provider2<ConstrainedEventBus> eventBusProvider;
    private Provider2<DocListProvider2> docListProvider;
    private Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
    private Provider2<PopupController> popupControllerProvider;
    private Provider2<WelcomeLauncher> welcomeLauncherProvider;
    private Provider2<ActivityTracker2> activityTrackerProvider;
    private Provider2<ConfirmDialogController> confirmDialogControllerProvider;

    public AddPeopleSharingActivityInjector(Provider2<ActivityHelper> provider2, Provider2<ActionBarView> provider22, Provider2<ConstrainedEventBus> provider23, Provider2<DocListProvider2> provider24, Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> provider25, Provider2<PopupController> provider26, Provider2<WelcomeLauncher> provider27, Provider2<ActivityTracker2> provider28, Provider2<ConfirmDialogController> provider29) {
        this.activityHelperProvider = provider2;
        this.actionBarViewProvider = provider22;
        this.eventBusProvider = provider23;
        this.docListProvider = provider24;
        this.releaseDialogProvider = provider25;
        this.popupControllerProvider = provider26;
        this.welcomeLauncherProvider = provider27;
        this.activityTrackerProvider = provider28;
        this.confirmDialogControllerProvider = provider29;
    }

    @Override
    public final void injectMembers(Object obj) {
        AddPeopleSharingActivity addPeopleSharingActivity = (AddPeopleSharingActivity) obj;
        if (addPeopleSharingActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base activity fields are set first, then the sharing-specific ones.
        DocListActivityInjector.injectBaseActivity(addPeopleSharingActivity, this.activityHelperProvider, this.actionBarViewProvider, this.eventBusProvider, this.docListProvider, this.releaseDialogProvider, this.popupControllerProvider, this.welcomeLauncherProvider);
        addPeopleSharingActivity.eventLogger = this.activityTrackerProvider.get();
        // listenerManager is the controller that PollingFinishRunnable later asks isSending() on.
        addPeopleSharingActivity.listenerManager = this.confirmDialogControllerProvider.get();
        // The popup controller provider is reused here, so componentProvider gets a
        // PopupController.
        addPeopleSharingActivity.componentProvider = this.popupControllerProvider.get();
    }
}
