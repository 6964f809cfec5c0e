/*
 * Fills the injectable fields of a CreateShortcutActivity from ten providers. Seven of them are
 * passed together to DocListActivityInjector.injectBaseActivity for the base activity fields. The
 * other three then set the EntryPickerActivity field accountSelector and the activity's
 * shortcutBuilder and tracker fields. It matches the document-scan shortcut injector, except that
 * a ShortcutCreator fills shortcutBuilder.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.shortcut.CreateShortcutActivity;

import dagger.MembersInjector;

/**
 * Injects the members of {@link CreateShortcutActivity}.
 */
public final class CreateShortcutActivityMembersInjector implements MembersInjector {
  /**
   * These seven providers feed only the base-activity step, where they are passed by position to
   * injectBaseActivity.
   */
  private Provider<AccountAbsenceChecker> baseActivityDependencyProvider;
  private Provider<ActionBarView> actionBarViewProvider;
  private Provider<ConstrainedEventBus> constrainedEventBusProvider;
  private Provider<FragmentTransactionSafeWatcher> docListProviderProvider;
  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseDialogProvider;
  private Provider<PopupController> popupControllerProvider;
  private Provider<WelcomeLauncher> welcomeLauncherProvider;
  private Provider<AsyncTaskRunner> asyncTaskRunnerProvider;
  /**
   * Its value goes into shortcutBuilder on each injection.
   */
  private Provider<ShortcutCreator> shortcutCreatorProvider;
  private Provider<UiEventTracker> activityTrackerProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public CreateShortcutActivityMembersInjector(Provider<AccountAbsenceChecker> baseActivityDependencyProvider, Provider<ActionBarView> actionBarViewProvider, Provider<ConstrainedEventBus> constrainedEventBusProvider, Provider<FragmentTransactionSafeWatcher> docListProviderProvider, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseDialogProvider, Provider<PopupController> popupControllerProvider,
      Provider<WelcomeLauncher> welcomeLauncherProvider, Provider<AsyncTaskRunner> asyncTaskRunnerProvider, Provider<ShortcutCreator> shortcutCreatorProvider, Provider<UiEventTracker> activityTrackerProvider) {
    this.baseActivityDependencyProvider = baseActivityDependencyProvider;
    this.actionBarViewProvider = actionBarViewProvider;
    this.constrainedEventBusProvider = constrainedEventBusProvider;
    this.docListProviderProvider = docListProviderProvider;
    this.internalReleaseDialogProvider = internalReleaseDialogProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.welcomeLauncherProvider = welcomeLauncherProvider;
    this.asyncTaskRunnerProvider = asyncTaskRunnerProvider;
    this.shortcutCreatorProvider = shortcutCreatorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  @Override
  public final void injectMembers(Object o) {
    // Casting null succeeds, so the check below is what throws for a null argument. An object of
    // the wrong class throws a ClassCastException here.
    CreateShortcutActivity instance = (CreateShortcutActivity) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers, not values, are passed, so when each one is called is up to the helper.
    DocListActivityInjector.injectBaseActivity(instance, baseActivityDependencyProvider, actionBarViewProvider,
        constrainedEventBusProvider, docListProviderProvider, internalReleaseDialogProvider, popupControllerProvider,
        welcomeLauncherProvider);
    ((EntryPickerActivity) instance).accountSelector = this.asyncTaskRunnerProvider.get();
    instance.shortcutBuilder = this.shortcutCreatorProvider.get();
    instance.tracker = this.activityTrackerProvider.get();
  }
}
