/*
 * Fills the injected fields of a CreateDocumentActivity from nine providers handed to the
 * constructor. Seven of them feed the shared base-activity step in DocListActivityInjector, and
 * the last two fill fields declared on the activity itself. Each provider's get() is called only
 * when injectMembers runs, so values are resolved per injection rather than at construction. Field
 * names do not match the types they hold, so matching is by type.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.doclist.createdocument.CreateDocumentActivity;

import dagger.MembersInjector;

public final class CreateDocumentActivityMembersInjector implements MembersInjector<CreateDocumentActivity> {
    private Provider<AccountAbsenceChecker> appProvider;
    private Provider<WelcomeLauncher> eventBusProvider;
    private Provider<PackageInstallChecker> packageInstallCheckerProvider;
    private Provider<PopupController> popupControllerProvider;
    private Provider<UiEventTracker> activityTrackerProvider;
    private Provider<FragmentTransactionSafeWatcher> docListProvider;
    private Provider<ActionBarView> actionBarViewProvider;
    private Provider<ConstrainedEventBus> constrainedEventBusProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogLauncherProvider;

    /**
     * Arguments arrive in a different order and under other names than the fields; each is stored
     * by its type. For example, the second argument, an ActionBarView provider, goes into
     * actionBarViewProvider, and the eighth, a PackageInstallChecker provider, goes into
     * packageInstallCheckerProvider.
     */
    public CreateDocumentActivityMembersInjector(Provider<AccountAbsenceChecker> appProvider, Provider<ActionBarView> navDrawerHelperProvider, Provider<ConstrainedEventBus> dataLoaderProvider, Provider<FragmentTransactionSafeWatcher> dialogManagerProvider, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogLauncherProvider, Provider<PopupController> selectionDependentActionLauncherProvider, Provider<WelcomeLauncher> localSearchLauncherProvider, Provider<PackageInstallChecker> provider, Provider<UiEventTracker> provider2) {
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
        // A null target fails fast with a NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-activity fields are injected first, in the parameter order that helper takes,
        // which differs from the field order here; only after that step are the two
        // activity-specific fields assigned.
        DocListActivityInjector.injectBaseActivity(instance, this.appProvider, this.actionBarViewProvider, this.constrainedEventBusProvider, this.docListProvider, this.releaseDialogLauncherProvider, this.popupControllerProvider, this.eventBusProvider);
        // featureFlags receives the PackageInstallChecker provider's value.
        instance.featureFlags = this.packageInstallCheckerProvider.get();
        // clickLogger is filled from the UiEventTracker provider.
        instance.clickLogger = this.activityTrackerProvider.get();
    }
}
