package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.doclist.createdocument.CreateDocumentActivity;

import dagger.MembersInjector;

/**
 * Injects CreateDocumentActivity fields, the shared base-activity fields first.
 */
public final class CreateDocumentActivityMembersInjector implements MembersInjector<CreateDocumentActivity> {
    private Provider2<ActivityServices> appProvider;
    private Provider2<WelcomeLauncher> eventBusProvider;
    private Provider2<PackageInstallChecker> packageInstallCheckerProvider;
    private Provider2<PopupController> popupControllerProvider;
    private Provider2<ActivityTracker2> activityTrackerProvider;
    private Provider2<DocListProvider2> docListProvider;
    private Provider2<ActionBarView> actionBarViewProvider;
    private Provider2<ConstrainedEventBus> constrainedEventBusProvider;
    private Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogLauncherProvider;

    /**
     * Parameter names do not match the fields they fill; the assignments below decide where each
     * provider goes.
     */
    public CreateDocumentActivityMembersInjector(Provider2<ActivityServices> appProvider, Provider2<ActionBarView> navDrawerHelperProvider, Provider2<ConstrainedEventBus> dataLoaderProvider, Provider2<DocListProvider2> dialogManagerProvider, Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogLauncherProvider, Provider2<PopupController> selectionDependentActionLauncherProvider, Provider2<WelcomeLauncher> localSearchLauncherProvider, Provider2<PackageInstallChecker> provider, Provider2<ActivityTracker2> provider2) {
        this.appProvider = appProvider;
        this.actionBarViewProvider = navDrawerHelperProvider;
        this.constrainedEventBusProvider = dataLoaderProvider;
        this.docListProvider = dialogManagerProvider;
        this.releaseDialogLauncherProvider = releaseDialogLauncherProvider;
        this.popupControllerProvider = selectionDependentActionLauncherProvider;
        this.eventBusProvider = localSearchLauncherProvider;
        this.packageInstallCheckerProvider = provider;
        this.activityTrackerProvider = provider2;
    }

    @Override
    public final void injectMembers(CreateDocumentActivity instance) {
        // A null target fails before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-activity fields are set first so the activity-specific fields below come after
        // them.
        DocListActivityInjector.injectBaseActivity(instance, this.appProvider, this.actionBarViewProvider, this.constrainedEventBusProvider, this.docListProvider, this.releaseDialogLauncherProvider, this.popupControllerProvider, this.eventBusProvider);
        // featureFlags is filled from the PackageInstallChecker provider.
        instance.featureFlags = this.packageInstallCheckerProvider.get();
        // clickLogger is filled from the ActivityTracker2 provider.
        instance.clickLogger = this.activityTrackerProvider.get();
    }
}
