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
   * Field names do not match their types; injectMembers below shows which provider fills which
   * field.
   */
  private Provider2<DocsApp> appProvider;

  private Provider2<ActionBarView> notificationStoreProvider;

  private Provider2<ConstrainedEventBus> jobSchedulerProvider;

  private Provider2<DocListProvider2> driveApiProvider;

  private Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseProvider;

  private Provider2<PopupController> accountProvider;

  private Provider2<WelcomeLauncher> preferencesProvider;

  private Provider2<NotificationStore> channelProvider;

  private Provider2<NotificationSyncScheduler> notificationHelperProvider;

  private Provider2<SqlDatabase> analyticsProvider;

  private Provider2<FeatureChecker> flagStoreProvider;

  private Provider2<EditorLauncher> contextProvider;

  private Provider2<IntentUtils> notifierProvider;

  private Provider2<DismissTracker> presenterProvider;

  private Provider2<CrossAppChecker> crossAppCheckerProvider;

  public NotificationHomeActivityInjector(
      Provider2<DocsApp> appProvider,
      Provider2<ActionBarView> notificationStoreProvider,
      Provider2<ConstrainedEventBus> jobSchedulerProvider,
      Provider2<DocListProvider2> driveApiProvider,
      Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseProvider,
      Provider2<PopupController> accountProvider,
      Provider2<WelcomeLauncher> preferencesProvider,
      Provider2<NotificationStore> channelProvider,
      Provider2<NotificationSyncScheduler> notificationHelperProvider,
      Provider2<SqlDatabase> analyticsProvider,
      Provider2<FeatureChecker> flagStoreProvider,
      Provider2<EditorLauncher> contextProvider,
      Provider2<IntentUtils> notifierProvider,
      Provider2<DismissTracker> presenterProvider,
      Provider2<CrossAppChecker> crossAppCheckerProvider) {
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

  /**
   * Injects the base activity fields first, then the notification home fields. A null instance
   * throws NullPointerException.
   */
  @Override
  public void injectMembers(Object object) {
    ExportedNotificationHomeActivity instance = (ExportedNotificationHomeActivity) object;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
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
    instance.callerAuthorizer = crossAppCheckerProvider.get();
  }
}
