/*
 * Member injector for the pick-files-to-upload activity. It runs the shared base injection with
 * the first seven providers, then sets five activity fields from the rest, each with one get() at
 * injection time.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.filepicker.PickFilesToUploadActivity;

import dagger.MembersInjector;

public final class PickFilesActivityInjector
  implements MembersInjector
{

  @Override
  public final void injectMembers(Object obj)
  {
    // The cast and null checks come first, so a bad argument leaves every field untouched.
    PickFilesToUploadActivity pickfilestouploadactivity = (PickFilesToUploadActivity)obj;
    if (pickfilestouploadactivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DocListActivityInjector.injectBaseActivity(pickfilestouploadactivity, appProvider, actionBarViewProvider,
        constrainedEventBusProvider, docListProvider2Provider, releaseDialogLauncherProvider,
        popupControllerProvider, welcomeLauncherProvider);
    // Field names differ from the provider types: errorNotifier takes the entry helper,
    // eventLogger the UI tracker, toaster a PopupController, shortcutReporter the launcher
    // shortcut context holder and flagReader the flag store.
    pickfilestouploadactivity.errorNotifier = entryHelperProvider.get();
    pickfilestouploadactivity.eventLogger = activityTrackerProvider.get();
    pickfilestouploadactivity.toaster = toasterProvider.get();
    pickfilestouploadactivity.shortcutReporter = contextHolder2Provider.get();
    pickfilestouploadactivity.flagReader = flagStoreProvider.get();
  }

  /**
   * Two fields share the Provider<PopupController> type: popupControllerProvider goes to the base
   * injection and toasterProvider to the toaster field.
   */
  private Provider<AccountAbsenceChecker> appProvider;
  private Provider<ActionBarView> actionBarViewProvider;
  private Provider<ConstrainedEventBus> constrainedEventBusProvider;
  private Provider<FragmentTransactionSafeWatcher> docListProvider2Provider;
  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogLauncherProvider;
  private Provider<PopupController> popupControllerProvider;
  private Provider<WelcomeLauncher> welcomeLauncherProvider;
  private Provider<EntryHelper> entryHelperProvider;
  private Provider<UiEventTracker> activityTrackerProvider;
  private Provider<PopupController> toasterProvider;
  private Provider<LauncherShortcutContextHolder> contextHolder2Provider;
  private Provider<FlagStore> flagStoreProvider;

  /**
   * Parameters map to fields in order; provider5 and provider9 have the same type, so swapping
   * them in a call still compiles but wires the base popup controller and the toaster the other
   * way round.
   */
  public PickFilesActivityInjector(Provider<AccountAbsenceChecker> provider, Provider<ActionBarView> provider1, Provider<ConstrainedEventBus> provider2, Provider<FragmentTransactionSafeWatcher> provider3, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> provider4, Provider<PopupController> provider5, Provider<WelcomeLauncher> provider6, Provider<EntryHelper> provider7, Provider<UiEventTracker> provider8, Provider<PopupController> provider9, Provider<LauncherShortcutContextHolder> provider10, Provider<FlagStore> provider11)
  {
    appProvider = provider;
    actionBarViewProvider = provider1;
    constrainedEventBusProvider = provider2;
    docListProvider2Provider = provider3;
    releaseDialogLauncherProvider = provider4;
    popupControllerProvider = provider5;
    welcomeLauncherProvider = provider6;
    entryHelperProvider = provider7;
    activityTrackerProvider = provider8;
    toasterProvider = provider9;
    contextHolder2Provider = provider10;
    flagStoreProvider = provider11;
  }
}
