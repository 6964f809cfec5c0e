package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.print.KitKatPrintActivity;

import dagger.MembersInjector;

/**
 * Fills the print activity's fields from providers, first through the shared base-activity
 * injection and then through its own four fields.
 */
public final class PrintActivityInjector implements MembersInjector<KitKatPrintActivity> {
  private Provider2<BaseActivityHelper> appProvider;
  private Provider2<ActionBarView> actionBarViewProvider;
  private Provider2<ConstrainedEventBus> eventBusProvider;
  private Provider2<DocListProvider2> docListProvider;
  private Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
  private Provider2<PopupController> popupControllerProvider;
  private Provider2<WelcomeLauncher> welcomeLauncherProvider;
  private Provider2<Optional<ConversionLauncher>> conversionLauncherProvider;
  private Provider2<FileUtils> fileUtilsProvider;
  private Provider2<ActivityTracker2> activityTrackerProvider;
  private Provider2<FeatureChecker> featureCheckerProvider;


  public PrintActivityInjector(Provider2<BaseActivityHelper> appProvider,
      Provider2<ActionBarView> actionBarViewProvider, Provider2<ConstrainedEventBus> eventBusProvider,
      Provider2<DocListProvider2> docListProvider,
      Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider,
      Provider2<PopupController> popupControllerProvider, Provider2<WelcomeLauncher> welcomeLauncherProvider,
      Provider2<Optional<ConversionLauncher>> conversionLauncherProvider, Provider2<FileUtils> fileUtilsProvider,
      Provider2<ActivityTracker2> activityTrackerProvider, Provider2<FeatureChecker> featureCheckerProvider) {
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
    // A null instance is rejected up front so nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields have to be injected through the shared helper, because the activity extends
    // the doc list activity.
    DocListActivityInjector.injectBaseActivity(
            instance, appProvider, actionBarViewProvider, eventBusProvider, docListProvider,
            releaseDialogProvider, popupControllerProvider, welcomeLauncherProvider
    );
    // Each get() runs at injection time, so the values are resolved once for each activity
    // instance.
    instance.conversionTaskLauncher = conversionLauncherProvider.get();
    instance.preferences = fileUtilsProvider.get();
    instance.taskRunner = activityTrackerProvider.get();
    // The activity's accountManager field is typed for a feature checker; the crash handler uses
    // it for the propagate flag.
    instance.accountManager = featureCheckerProvider.get();
  }
}
