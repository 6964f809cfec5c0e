/*
 * Dagger members injector for the widget configuration activity. It first hands seven providers to
 * DocListActivityInjector.injectBaseActivity to fill the base activity's fields, then sets the
 * activity's own eventLogger and widgetUpdater from the other two providers.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.widget.WidgetConfigureActivity;

import dagger.MembersInjector;

public final class WidgetConfigureActivityMembersInjector implements MembersInjector<WidgetConfigureActivity> {
  /**
   * Field names do not follow the bound types: appProvider supplies an AccountAbsenceChecker,
   * preferencesProvider an ActionBarView, docListProvider a FragmentTransactionSafeWatcher and
   * accountProvider a PopupController.
   */
  private Provider<AccountAbsenceChecker> appProvider;

  private Provider<FragmentTransactionSafeWatcher> docListProvider;

  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> dialogFactoryProvider;

  private Provider<PopupController> accountProvider;

  private Provider<WelcomeLauncher> welcomeLauncherProvider;

  private Provider<UiEventTracker> activityTrackerProvider;

  private Provider<ActionBarView> preferencesProvider;

  private Provider<ConstrainedEventBus> eventBusProvider;

  private Provider<WidgetUpdater> updaterProvider;

  /**
   * Parameter order differs from field order, so callers must pass providers in this constructor
   * order, for example the ActionBarView provider second.
   */
  public WidgetConfigureActivityMembersInjector(
      Provider<AccountAbsenceChecker> appProvider,
      Provider<ActionBarView> preferencesProvider,
      Provider<ConstrainedEventBus> eventBusProvider,
      Provider<FragmentTransactionSafeWatcher> docListProvider,
      Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> dialogFactoryProvider,
      Provider<PopupController> accountProvider,
      Provider<WelcomeLauncher> welcomeLauncherProvider,
      Provider<UiEventTracker> activityTrackerProvider, Provider<WidgetUpdater> updaterProvider) {
    this.appProvider = appProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.docListProvider = docListProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.accountProvider = accountProvider;
    this.welcomeLauncherProvider = welcomeLauncherProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.updaterProvider = updaterProvider;
  }

  @Override
  public void injectMembers(WidgetConfigureActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected before subclass fields, and injectBaseActivity receives its
    // arguments in the order written here, not the constructor's order.
    DocListActivityInjector.injectBaseActivity(
        instance,
        appProvider,
        preferencesProvider,
        eventBusProvider,
        docListProvider,
        dialogFactoryProvider,
        accountProvider,
        welcomeLauncherProvider);
    // These two providers are called eagerly, once for each injection.
    instance.eventLogger = activityTrackerProvider.get();
    instance.widgetUpdater = updaterProvider.get();
  }
}
