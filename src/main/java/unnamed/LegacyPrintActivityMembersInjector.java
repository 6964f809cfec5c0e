package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.print.LegacyPrintActivity;

import dagger.MembersInjector;

/**
 * Injects a LegacyPrintActivity: the base activity fields first, then the print-specific fields.
 */
public final class LegacyPrintActivityMembersInjector implements MembersInjector {
  private Provider2<Class<? extends Activity>> launchActivityProvider;
  private Provider2<FlagStore> printerProvider;
  private Provider2<UiAnalyticsTracker> analyticsProvider;
  private Provider2<UrlParser> viewProvider;
  private Provider2<Class<? extends Activity>> mainActivityProvider;
  private Provider2<AuthTokenStore> tracker;
  private Provider2<ActivityTracker2> webViewProvider;
  private Provider2<ErrorHandler> printActivityConfigProvider;
  private Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> injectorDialogProvider;
  private Provider2<DefaultEntryActionPolicy> settingsProvider;

  private Provider2<PopupController> accountManagerProvider;
  private Provider2<ActionBarView> preferencesProvider;
  private Provider2<WelcomeLauncher> sessionProvider;
  private Provider2<BaseActivityDependency> appProvider;
  private Provider2<DocListProvider2> driveApiProvider;
  private Provider2<ConstrainedEventBus> accountProvider;

  /**
   * The constructor takes providers in a different order from the field declarations; callers must
   * pass them in constructor order, because several share a type and a swap would still compile.
   */
  public LegacyPrintActivityMembersInjector(
      Provider2<BaseActivityDependency> appProvider,
      Provider2<ActionBarView> preferencesProvider,
      Provider2<ConstrainedEventBus> accountProvider,
      Provider2<DocListProvider2> driveApiProvider,
      Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> injectorDialogProvider,
      Provider2<PopupController> accountManagerProvider,
      Provider2<WelcomeLauncher> sessionProvider,
      Provider2<AuthTokenStore> tracker,
      Provider2<Class<? extends Activity>> mainActivityProvider,
      Provider2<Class<? extends Activity>> launchActivityProvider,
      Provider2<FlagStore> printerProvider,
      Provider2<DefaultEntryActionPolicy> settingsProvider,
      Provider2<ErrorHandler> printActivityConfigProvider,
      Provider2<ActivityTracker2> webViewProvider,
      Provider2<UrlParser> viewProvider,
      Provider2<UiAnalyticsTracker> analyticsProvider) {
    this.appProvider = appProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProvider = accountProvider;
    this.driveApiProvider = driveApiProvider;
    this.injectorDialogProvider = injectorDialogProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.sessionProvider = sessionProvider;
    this.tracker = tracker;
    this.mainActivityProvider = mainActivityProvider;
    this.launchActivityProvider = launchActivityProvider;
    this.printerProvider = printerProvider;
    this.settingsProvider = settingsProvider;
    this.printActivityConfigProvider = printActivityConfigProvider;
    this.webViewProvider = webViewProvider;
    this.viewProvider = viewProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(Object obj) {
    // The cast happens before the null check, so a wrong type fails with ClassCastException; a
    // null passes the cast and is rejected below.
    LegacyPrintActivity instance = (LegacyPrintActivity) obj;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity members are set before the print-specific ones, in the same order as the
    // parameters.
    DocListActivityInjector.injectBaseActivity(
        instance, appProvider, preferencesProvider, accountProvider, driveApiProvider,
        injectorDialogProvider, accountManagerProvider, sessionProvider);
    instance.entryLoader = tracker.get();
    instance.dialogActivityClass = mainActivityProvider.get();
    instance.secondaryActivityClass = launchActivityProvider.get();
    instance.urlResolver = printerProvider.get();
    instance.entryChecker = settingsProvider.get();
    instance.documentLoader = printActivityConfigProvider.get();
    instance.eventTracker = webViewProvider.get();
    instance.networkState = viewProvider.get();
    instance.webAuthenticator = analyticsProvider.get();
  }
}
