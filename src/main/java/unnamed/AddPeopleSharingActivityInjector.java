/*
 * Fills the dependency fields of an AddPeopleSharingActivity for Dagger. The constructor keeps
 * nine providers and resolves none of them. injectMembers hands the first seven to
 * DocListActivityInjector.injectBaseActivity, which fills the base-activity fields. It then sets
 * eventLogger, listenerManager and popupManager on the activity. Each of these calls get() on its
 * provider at injection time.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.sharingactivity.AddPeopleSharingActivity;

import dagger.MembersInjector;

public final class AddPeopleSharingActivityInjector implements MembersInjector {
    private Provider<AccountAbsenceChecker> activityHelperProvider;
    private Provider<ActionBarView> actionBarViewProvider;
    private Provider<ConstrainedEventBus> eventBusProvider;
    private Provider<FragmentTransactionSafeWatcher> docListProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
    private Provider<PopupController> popupControllerProvider;
    private Provider<WelcomeLauncher> welcomeLauncherProvider;
    private Provider<UiEventTracker> activityTrackerProvider;
    private Provider<ConfirmDialogController> confirmDialogControllerProvider;

    /**
     * Providers are only stored here; no get() call is made, so no dependency is built until
     * injectMembers runs.
     */
    public AddPeopleSharingActivityInjector(Provider<AccountAbsenceChecker> provider2, Provider<ActionBarView> provider22, Provider<ConstrainedEventBus> provider23, Provider<FragmentTransactionSafeWatcher> provider24, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> provider25, Provider<PopupController> provider26, Provider<WelcomeLauncher> provider27, Provider<UiEventTracker> provider28, Provider<ConfirmDialogController> provider29) {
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
        // A null target passes the cast and is stopped by the check below with a message. Any
        // object that is not an AddPeopleSharingActivity fails at the cast with
        // ClassCastException.
        AddPeopleSharingActivity addPeopleSharingActivity = (AddPeopleSharingActivity) obj;
        if (addPeopleSharingActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The shared base-activity fields are filled first, before the fields that belong only to
        // this activity.
        DocListActivityInjector.injectBaseActivity(addPeopleSharingActivity, this.activityHelperProvider, this.actionBarViewProvider, this.eventBusProvider, this.docListProvider, this.releaseDialogProvider, this.popupControllerProvider, this.welcomeLauncherProvider);
        addPeopleSharingActivity.eventLogger = this.activityTrackerProvider.get();
        // listenerManager receives the ConfirmDialogController. PollingFinishRunnable later calls
        // isSending() on it to decide whether to keep the activity open.
        addPeopleSharingActivity.listenerManager = this.confirmDialogControllerProvider.get();
        // The popup controller provider is reused here, so popupManager gets the same
        // PopupController.
        addPeopleSharingActivity.popupManager = this.popupControllerProvider.get();
    }
}
