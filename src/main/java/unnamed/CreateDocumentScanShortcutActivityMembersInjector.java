/*
 * Fills the injectable fields of a CreateDocumentScanShortcutActivity from ten providers. The
 * first seven are handed together to DocListActivityInjector.injectBaseActivity for the base
 * activity fields. The remaining three then set the EntryPickerActivity field accountSelector and
 * the activity's own shortcutHelper and tracker fields, after the base step.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.shortcut.CreateDocumentScanShortcutActivity;

import dagger.MembersInjector;

/**
 * Injects the members of {@link CreateDocumentScanShortcutActivity}.
 */
public final class CreateDocumentScanShortcutActivityMembersInjector implements MembersInjector {
  /**
   * The first seven providers are used only by the base-activity step, where they are passed by
   * position to injectBaseActivity.
   */
  private Provider<AccountAbsenceChecker> baseActivityDependencyProvider;
  private Provider<ActionBarView> actionBarViewProvider;
  private Provider<ConstrainedEventBus> constrainedEventBusProvider;
  private Provider<FragmentTransactionSafeWatcher> docListProviderProvider;
  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseDialogProvider;
  private Provider<PopupController> popupControllerProvider;
  private Provider<WelcomeLauncher> welcomeLauncherProvider;
  /**
   * Its value is written to the EntryPickerActivity field accountSelector.
   */
  private Provider<AsyncTaskRunner> asyncTaskRunnerProvider;
  private Provider<ShortcutDependencies> shortcutDependenciesProvider;
  private Provider<UiEventTracker> activityTrackerProvider;

  /**
   * The constructor only stores the providers. They are first called in injectMembers, once per
   * injected activity.
   */
  public CreateDocumentScanShortcutActivityMembersInjector(Provider<AccountAbsenceChecker> baseActivityDependencyProvider, Provider<ActionBarView> actionBarViewProvider, Provider<ConstrainedEventBus> constrainedEventBusProvider, Provider<FragmentTransactionSafeWatcher> docListProviderProvider, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseDialogProvider, Provider<PopupController> popupControllerProvider,
      Provider<WelcomeLauncher> welcomeLauncherProvider, Provider<AsyncTaskRunner> asyncTaskRunnerProvider, Provider<ShortcutDependencies> shortcutDependenciesProvider, Provider<UiEventTracker> activityTrackerProvider) {
    this.baseActivityDependencyProvider = baseActivityDependencyProvider;
    this.actionBarViewProvider = actionBarViewProvider;
    this.constrainedEventBusProvider = constrainedEventBusProvider;
    this.docListProviderProvider = docListProviderProvider;
    this.internalReleaseDialogProvider = internalReleaseDialogProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.welcomeLauncherProvider = welcomeLauncherProvider;
    this.asyncTaskRunnerProvider = asyncTaskRunnerProvider;
    this.shortcutDependenciesProvider = shortcutDependenciesProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  @Override
  public final void injectMembers(Object o) {
    // Null passes the cast and is rejected by the check below. An object of another class fails
    // here with a ClassCastException.
    CreateDocumentScanShortcutActivity instance = (CreateDocumentScanShortcutActivity) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves, not their values, are passed, so the helper decides when each one
    // is called.
    DocListActivityInjector.injectBaseActivity(instance, baseActivityDependencyProvider, actionBarViewProvider,
        constrainedEventBusProvider, docListProviderProvider, internalReleaseDialogProvider, popupControllerProvider,
        welcomeLauncherProvider);
    ((EntryPickerActivity) instance).accountSelector = this.asyncTaskRunnerProvider.get();
    // shortcutHelper receives a ShortcutDependencies holding a context, an entry repository and a
    // content URI resolver.
    instance.shortcutHelper = this.shortcutDependenciesProvider.get();
    instance.tracker = this.activityTrackerProvider.get();
  }
}
