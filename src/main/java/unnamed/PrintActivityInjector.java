/*
 * Dagger members injector for KitKatPrintActivity. It fills the base activity fields through
 * DocListActivityInjector using the first seven providers, then sets the activity's own four
 * fields from the remaining providers. Every provider is queried on each injectMembers call, so
 * values are fetched at injection time.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.print.KitKatPrintActivity;

import dagger.MembersInjector;

public final class PrintActivityInjector implements MembersInjector<KitKatPrintActivity> {
  private Provider<AccountAbsenceChecker> appProvider;
  private Provider<ActionBarView> actionBarViewProvider;
  private Provider<ConstrainedEventBus> eventBusProvider;
  private Provider<FragmentTransactionSafeWatcher> docListProvider;
  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
  private Provider<PopupController> popupControllerProvider;
  private Provider<WelcomeLauncher> welcomeLauncherProvider;
  private Provider<Optional<ConversionLauncher>> conversionLauncherProvider;
  private Provider<FileUtils> fileUtilsProvider;
  private Provider<UiEventTracker> activityTrackerProvider;
  private Provider<FeatureChecker> featureCheckerProvider;


  public PrintActivityInjector(Provider<AccountAbsenceChecker> appProvider,
      Provider<ActionBarView> actionBarViewProvider, Provider<ConstrainedEventBus> eventBusProvider,
      Provider<FragmentTransactionSafeWatcher> docListProvider,
      Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider,
      Provider<PopupController> popupControllerProvider, Provider<WelcomeLauncher> welcomeLauncherProvider,
      Provider<Optional<ConversionLauncher>> conversionLauncherProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<UiEventTracker> activityTrackerProvider, Provider<FeatureChecker> featureCheckerProvider) {
    this.appProvider = appProvider;
    this.actionBarViewProvider = actionBarViewProvider;
    this.eventBusProvider = eventBusProvider;
    this.docListProvider = docListProvider;
    this.releaseDialogProvider = releaseDialogProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.welcomeLauncherProvider = welcomeLauncherProvider;
    this.conversionLauncherProvider = conversionLauncherProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.featureCheckerProvider = featureCheckerProvider;
  }

  @Override
  public void injectMembers(KitKatPrintActivity instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity fields are injected before the print-specific ones.
    DocListActivityInjector.injectBaseActivity(
            instance, appProvider, actionBarViewProvider, eventBusProvider, docListProvider,
            releaseDialogProvider, popupControllerProvider, welcomeLauncherProvider
    );
    // The activity receives the Optional itself, not its unwrapped value.
    instance.conversionTaskLauncher = conversionLauncherProvider.get();
    // Field names differ from provider names: preferences gets the FileUtils, taskRunner the
    // UiEventTracker, and accountManager the FeatureChecker, which PrintCrashHandler later queries
    // for a feature flag.
    instance.preferences = fileUtilsProvider.get();
    instance.taskRunner = activityTrackerProvider.get();
    instance.accountManager = featureCheckerProvider.get();
  }
}
