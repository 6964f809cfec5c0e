package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.widget.WidgetConfigureActivity;

import dagger.MembersInjector;

/**
 * Injects WidgetConfigureActivity: the base doc-list fields first, then the event logger and
 * widget updater.
 */
public final class WidgetConfigureActivityMembersInjector implements MembersInjector<WidgetConfigureActivity> {
  private lym<AccountValidator> appProvider;

  private lym<DocListProvider2> docListProvider;

  private lym<InternalReleaseDialogFragment.ReleaseDialogLauncher> dialogFactoryProvider;

  private lym<PopupController> accountProvider;

  private lym<WelcomeLauncher> welcomeLauncherProvider;

  private lym<ActivityTracker2> activityTrackerProvider;

  private lym<ActionBarView> preferencesProvider;

  private lym<ConstrainedEventBus> eventBusProvider;

  private lym<WidgetUpdater> updaterProvider;

  public WidgetConfigureActivityMembersInjector(
      lym<AccountValidator> appProvider,
      lym<ActionBarView> preferencesProvider,
      lym<ConstrainedEventBus> eventBusProvider,
      lym<DocListProvider2> docListProvider,
      lym<InternalReleaseDialogFragment.ReleaseDialogLauncher> dialogFactoryProvider,
      lym<PopupController> accountProvider,
      lym<WelcomeLauncher> welcomeLauncherProvider,
      lym<ActivityTracker2> activityTrackerProvider, lym<WidgetUpdater> updaterProvider) {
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
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared helper fills the base activity fields from its seven providers; their order here
    // must match its parameters, since several have similar roles.
    DocListActivityInjector.injectBaseActivity(
        instance,
        appProvider,
        preferencesProvider,
        eventBusProvider,
        docListProvider,
        dialogFactoryProvider,
        accountProvider,
        welcomeLauncherProvider);
    // These two fields are specific to this activity and are set after the shared ones, each with
    // a fresh get().
    instance.eventLogger = activityTrackerProvider.get();
    instance.widgetUpdater = updaterProvider.get();
  }
}
