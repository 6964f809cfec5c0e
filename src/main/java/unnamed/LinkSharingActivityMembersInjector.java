/*
 * Fills the injectable fields of a LinkSharingActivity from ten providers. The first seven go as a
 * group to DocListActivityInjector.injectBaseActivity for the base activity fields. Then the
 * activity's own eventLogger, presenter and sharingController fields are set. LinkSharingCallback
 * later reads eventLogger and presenter when a loaded entry arrives, so both must be set before
 * that callback runs.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.sharingactivity.LinkSharingActivity;

import dagger.MembersInjector;

/**
 * Injects the members of {@link LinkSharingActivity}.
 */
public final class LinkSharingActivityMembersInjector implements MembersInjector {
  /**
   * The seven providers up to welcomeLauncherProvider feed only the base-activity step.
   */
  private Provider<AccountAbsenceChecker> baseActivityDependencyProvider;
  private Provider<ActionBarView> actionBarViewProvider;
  private Provider<ConstrainedEventBus> constrainedEventBusProvider;
  private Provider<FragmentTransactionSafeWatcher> docListProviderProvider;
  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseDialogProvider;
  private Provider<PopupController> popupControllerProvider;
  private Provider<WelcomeLauncher> welcomeLauncherProvider;
  /**
   * The last three providers map to eventLogger, presenter and sharingController, in that order.
   */
  private Provider<UiEventTracker> activityTrackerProvider;
  private Provider<AnalyticsLogger> analyticsLoggerProvider;
  private Provider<AsyncTaskRunner> asyncTaskRunnerProvider;

  /**
   * The providers are kept, not called, until injectMembers runs.
   */
  public LinkSharingActivityMembersInjector(Provider<AccountAbsenceChecker> baseActivityDependencyProvider, Provider<ActionBarView> actionBarViewProvider, Provider<ConstrainedEventBus> constrainedEventBusProvider, Provider<FragmentTransactionSafeWatcher> docListProviderProvider, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseDialogProvider, Provider<PopupController> popupControllerProvider,
      Provider<WelcomeLauncher> welcomeLauncherProvider, Provider<UiEventTracker> activityTrackerProvider, Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<AsyncTaskRunner> asyncTaskRunnerProvider) {
    this.baseActivityDependencyProvider = baseActivityDependencyProvider;
    this.actionBarViewProvider = actionBarViewProvider;
    this.constrainedEventBusProvider = constrainedEventBusProvider;
    this.docListProviderProvider = docListProviderProvider;
    this.internalReleaseDialogProvider = internalReleaseDialogProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.welcomeLauncherProvider = welcomeLauncherProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.asyncTaskRunnerProvider = asyncTaskRunnerProvider;
  }

  @Override
  public final void injectMembers(Object o) {
    // Null passes the cast and is caught by the check below. An object of the wrong class fails
    // here with a ClassCastException.
    LinkSharingActivity instance = (LinkSharingActivity) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are set first, and the providers themselves are passed rather than their
    // values.
    DocListActivityInjector.injectBaseActivity(instance, baseActivityDependencyProvider, actionBarViewProvider,
        constrainedEventBusProvider, docListProviderProvider, internalReleaseDialogProvider, popupControllerProvider,
        welcomeLauncherProvider);
    // Every injection overwrites these fields with whatever the providers return at that moment.
    instance.eventLogger = this.activityTrackerProvider.get();
    instance.presenter = this.analyticsLoggerProvider.get();
    instance.sharingController = this.asyncTaskRunnerProvider.get();
  }
}
