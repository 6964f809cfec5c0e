/*
 * Fills the injected fields of an ExportedNotificationHomeActivity from fifteen providers handed
 * in at construction. Injection runs in two stages: the first seven providers go to
 * DocListActivityInjector.injectBaseActivity for the base-activity fields. Then the remaining
 * providers fill the notification-screen fields, each through its own get() call at injection
 * time. Nothing is cached between calls.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.notification.impl.ExportedNotificationHomeActivity;
import com.google.android.apps.docs.notification.impl.NotificationHomeActivity;

import dagger.MembersInjector;

/**
 * A {@link dagger.MembersInjector} implementation for {@link
 * com.google.android.apps.docs.notification.impl.ExportedNotificationHomeActivity}.
 */
public final class NotificationHomeActivityInjector
    implements MembersInjector {
  /**
   * To see which activity field a provider fills, follow it through injectMembers; the provider
   * names here differ from the names of the activity fields they feed.
   */
  private Provider<AccountAbsenceChecker> appProvider;

  private Provider<ActionBarView> notificationStoreProvider;

  private Provider<ConstrainedEventBus> jobSchedulerProvider;

  private Provider<FragmentTransactionSafeWatcher> driveApiProvider;

  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseProvider;

  private Provider<PopupController> accountProvider;

  private Provider<WelcomeLauncher> preferencesProvider;

  private Provider<NotificationControllerImpl> channelProvider;

  private Provider<NotificationSyncScheduler> notificationHelperProvider;

  private Provider<DatabaseInstance> analyticsProvider;

  private Provider<FeatureChecker> flagStoreProvider;

  private Provider<FeedbackHelper> contextProvider;

  private Provider<IntentUtils> notifierProvider;

  private Provider<DismissTracker> presenterProvider;

  private Provider<CrossAppChecker> crossAppCheckerProvider;

  /**
   * Each parameter has a distinct Provider type, so a reordered call site fails to compile rather
   * than silently swapping dependencies.
   */
  public NotificationHomeActivityInjector(
      Provider<AccountAbsenceChecker> appProvider,
      Provider<ActionBarView> notificationStoreProvider,
      Provider<ConstrainedEventBus> jobSchedulerProvider,
      Provider<FragmentTransactionSafeWatcher> driveApiProvider,
      Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseProvider,
      Provider<PopupController> accountProvider,
      Provider<WelcomeLauncher> preferencesProvider,
      Provider<NotificationControllerImpl> channelProvider,
      Provider<NotificationSyncScheduler> notificationHelperProvider,
      Provider<DatabaseInstance> analyticsProvider,
      Provider<FeatureChecker> flagStoreProvider,
      Provider<FeedbackHelper> contextProvider,
      Provider<IntentUtils> notifierProvider,
      Provider<DismissTracker> presenterProvider,
      Provider<CrossAppChecker> crossAppCheckerProvider) {
    this.appProvider = appProvider;
    this.notificationStoreProvider = notificationStoreProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.driveApiProvider = driveApiProvider;
    this.internalReleaseProvider = internalReleaseProvider;
    this.accountProvider = accountProvider;
    this.preferencesProvider = preferencesProvider;
    this.channelProvider = channelProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.flagStoreProvider = flagStoreProvider;
    this.contextProvider = contextProvider;
    this.notifierProvider = notifierProvider;
    this.presenterProvider = presenterProvider;
    this.crossAppCheckerProvider = crossAppCheckerProvider;
  }

  @Override
  public void injectMembers(Object object) {
    // The cast comes first, so an object of any other class fails here with ClassCastException,
    // while null passes the cast and is rejected by the check below.
    ExportedNotificationHomeActivity instance = (ExportedNotificationHomeActivity) object;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity injection happens before the notification fields are set.
    // notificationStoreProvider is passed here and read again below for navigationHelper, so the
    // two may get the same or separate instances depending on that provider.
    DocListActivityInjector.injectBaseActivity(
        instance,
        appProvider,
        notificationStoreProvider,
        jobSchedulerProvider,
        driveApiProvider,
        internalReleaseProvider,
        accountProvider,
        preferencesProvider);
    ((NotificationHomeActivity) instance).notifier = channelProvider.get();
    ((NotificationHomeActivity) instance).notificationStore = notificationHelperProvider.get();
    ((NotificationHomeActivity) instance).accountService = analyticsProvider.get();
    ((NotificationHomeActivity) instance).featureChecker = flagStoreProvider.get();
    ((NotificationHomeActivity) instance).editorLauncher = contextProvider.get();
    ((NotificationHomeActivity) instance).accountIntentHelper = notifierProvider.get();
    ((NotificationHomeActivity) instance).navigationHelper = notificationStoreProvider.get();
    ((NotificationHomeActivity) instance).notificationLoader = presenterProvider.get();
    // callerAuthorizer receives a CrossAppChecker, whose isTrustedCaller and isAuthorized accept a
    // caller only when one of its packages passes TrustedPackageChecker.
    instance.callerAuthorizer = crossAppCheckerProvider.get();
  }
}
