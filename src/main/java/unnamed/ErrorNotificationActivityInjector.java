/*
 * Fills an ErrorNotificationActivity's injected fields from twelve providers. Seven go to
 * DocListActivityInjector.injectBaseActivity for the base-activity fields, and the remaining five
 * are read once each per injection and assigned directly.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.error.ErrorNotificationActivity;

import dagger.MembersInjector;

public final class ErrorNotificationActivityInjector implements MembersInjector {
    private Provider<WelcomeLauncher> contextProvider;
    /**
     * Supplies the DatabaseInstance assigned to the activity's database field.
     */
    private Provider<DatabaseInstance> errorReporterProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseFactoryProvider;
    private Provider<ActionBarView> settingsProvider;
    private Provider<PopupController> accountProvider;
    private Provider<ConstrainedEventBus> registryProvider;
    private Provider<FragmentTransactionSafeWatcher> trackerProvider;
    /**
     * Supplies the FlagStore for the activity's flagStore field.
     */
    private Provider<FlagStore> flagContextProvider;
    private Provider<UiEventTracker> eventTrackerProvider;
    /**
     * The AccountAbsenceChecker provider, passed first to injectBaseActivity.
     */
    private Provider<AccountAbsenceChecker> appProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    /**
     * Supplies the ErrorReporter assigned to the activity's errorReporter field.
     */
    private Provider<ErrorReporter> crashReporterProvider;

    /**
     * Parameters come in a different order from the field declarations. All twelve types differ,
     * so an argument in the wrong slot fails to compile instead of wiring the wrong object.
     */
    public ErrorNotificationActivityInjector(Provider<AccountAbsenceChecker> appProvider2, Provider<ActionBarView> settingsProvider2, Provider<ConstrainedEventBus> registryProvider2, Provider<FragmentTransactionSafeWatcher> trackerProvider2, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseFactoryProvider2, Provider<PopupController> accountProvider2, Provider<WelcomeLauncher> contextProvider2, Provider<DatabaseInstance> errorReporterProvider2, Provider<FeatureChecker> featureCheckerProvider2, Provider<ErrorReporter> crashReporterProvider2, Provider<UiEventTracker> eventTrackerProvider2, Provider<FlagStore> flagContextProvider2) {
        this.appProvider = appProvider2;
        this.settingsProvider = settingsProvider2;
        this.registryProvider = registryProvider2;
        this.trackerProvider = trackerProvider2;
        this.internalReleaseFactoryProvider = internalReleaseFactoryProvider2;
        this.accountProvider = accountProvider2;
        this.contextProvider = contextProvider2;
        this.errorReporterProvider = errorReporterProvider2;
        this.featureCheckerProvider = featureCheckerProvider2;
        this.crashReporterProvider = crashReporterProvider2;
        this.eventTrackerProvider = eventTrackerProvider2;
        this.flagContextProvider = flagContextProvider2;
    }

    @Override
    public final void injectMembers(Object instance) {
        ErrorNotificationActivity errorNotificationActivity = (ErrorNotificationActivity) instance;
        // The null check comes before any provider is touched.
        if (errorNotificationActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        Provider<AccountAbsenceChecker> provider = this.appProvider;
        Provider<ActionBarView> provider2 = this.settingsProvider;
        Provider<ConstrainedEventBus> provider3 = this.registryProvider;
        Provider<FragmentTransactionSafeWatcher> provider4 = this.trackerProvider;
        Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> provider5 = this.internalReleaseFactoryProvider;
        Provider<PopupController> provider6 = this.accountProvider;
        Provider<WelcomeLauncher> provider7 = this.contextProvider;
        // Base-activity fields are filled first, in the argument order that injectBaseActivity
        // expects, and the subclass fields follow.
        DocListActivityInjector.injectBaseActivity(errorNotificationActivity, provider, provider2, provider3, provider4, provider5, provider6, provider7);
        errorNotificationActivity.database = this.errorReporterProvider.get();
        errorNotificationActivity.featureChecker = this.featureCheckerProvider.get();
        errorNotificationActivity.errorReporter = this.crashReporterProvider.get();
        // The UiEventTracker lands in activityTracker, which UpgradeClickListener later uses for
        // its impression event.
        errorNotificationActivity.activityTracker = this.eventTrackerProvider.get();
        errorNotificationActivity.flagStore = this.flagContextProvider.get();
    }
}
