/*
 * Fills the injected fields of a LegacyPrintActivity from sixteen providers. The constructor only
 * stores the providers, and nothing is resolved until injectMembers runs. That method first hands
 * seven base-activity providers to DocListActivityInjector.injectBaseActivity. It then calls get
 * on each of the other nine and assigns each result to one activity field. Every injection makes
 * fresh get calls, so whether the activity shares objects with other injectees depends entirely on
 * the providers passed in.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.print.LegacyPrintActivity;

import dagger.MembersInjector;

/**
 * Implements the raw MembersInjector type, so injectMembers receives an Object and casts it;
 * passing anything other than a LegacyPrintActivity fails with a ClassCastException.
 */
public final class LegacyPrintActivityMembersInjector implements MembersInjector {
  private Provider<Class<? extends Activity>> launchActivityProvider;
  private Provider<FlagStore> printerProvider;
  private Provider<UiAnalyticsTracker> analyticsProvider;
  private Provider<UrlParser> viewProvider;
  /**
   * Has the same declared type as launchActivityProvider, so only the constructor's argument order
   * tells them apart: the ninth argument feeds dialogActivityClass and the tenth feeds
   * secondaryActivityClass.
   */
  private Provider<Class<? extends Activity>> mainActivityProvider;
  private Provider<AuthTokenStore> tracker;
  private Provider<UiEventTracker> webViewProvider;
  private Provider<EntryHelper> printActivityConfigProvider;
  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> injectorDialogProvider;
  private Provider<DefaultEntryActionPolicy> settingsProvider;

  private Provider<PopupController> accountManagerProvider;
  private Provider<ActionBarView> preferencesProvider;
  private Provider<WelcomeLauncher> sessionProvider;
  private Provider<AccountAbsenceChecker> appProvider;
  private Provider<FragmentTransactionSafeWatcher> driveApiProvider;
  private Provider<ConstrainedEventBus> accountProvider;

  /**
   * Parameter order differs from field declaration order, and callers must follow this list; the
   * two Class providers share a type, so swapping them would still compile but would assign the
   * wrong activity classes.
   */
  public LegacyPrintActivityMembersInjector(
      Provider<AccountAbsenceChecker> appProvider,
      Provider<ActionBarView> preferencesProvider,
      Provider<ConstrainedEventBus> accountProvider,
      Provider<FragmentTransactionSafeWatcher> driveApiProvider,
      Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> injectorDialogProvider,
      Provider<PopupController> accountManagerProvider,
      Provider<WelcomeLauncher> sessionProvider,
      Provider<AuthTokenStore> tracker,
      Provider<Class<? extends Activity>> mainActivityProvider,
      Provider<Class<? extends Activity>> launchActivityProvider,
      Provider<FlagStore> printerProvider,
      Provider<DefaultEntryActionPolicy> settingsProvider,
      Provider<EntryHelper> printActivityConfigProvider,
      Provider<UiEventTracker> webViewProvider,
      Provider<UrlParser> viewProvider,
      Provider<UiAnalyticsTracker> analyticsProvider) {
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
    LegacyPrintActivity instance = (LegacyPrintActivity) obj;
    // Casting null succeeds, so this check is what rejects a null target, before any provider is
    // resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-activity fields are filled before the print-specific ones below; the seven providers
    // passed here are not used again in this method.
    DocListActivityInjector.injectBaseActivity(
        instance, appProvider, preferencesProvider, accountProvider, driveApiProvider,
        injectorDialogProvider, accountManagerProvider, sessionProvider);
    // Each get runs at injection time, and its result goes into the field named on the left; for
    // example, the AuthTokenStore provider fills entryLoader and the UrlParser provider fills
    // networkState.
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
