/*
 * Fills the dependencies of a MoveEntryActivity from the providers handed to the constructor. The
 * seven BaseDocActivity values go in through injectFields first, then the activity's own fields
 * are assigned. Three base values are wrapped with DoubleCheck.lazy, so their providers run only
 * when the activity first reads them, and at most once per Lazy. All other values are fetched from
 * their providers during injectMembers.
 */
package unnamed;

import com.google.android.apps.docs.action.MoveChecker;
import com.google.android.apps.docs.app.MoveEntryActivity;
import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class MoveEntryActivityMembersInjector implements MembersInjector {
  /**
   * Each provider is set once in the constructor and read on every injectMembers call.
   */
  private Provider<AccountAbsenceChecker> accountStoreProvider;
  private Provider<ActionBarView> actionBarViewProvider;
  private Provider<ConstrainedEventBus> eventBusProvider;
  private Provider<FragmentTransactionSafeWatcher> docListProviderProvider;
  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseProvider;
  private Provider<PopupController> popupControllerProvider;
  private Provider<WelcomeLauncher> welcomeLauncherProvider;
  private Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider;
  private Provider<DefaultEntryActionPolicy> entryActionPolicyProvider;
  private Provider<MoveMessageBuilder> moveMessageBuilderProvider;
  private Provider<UiEventTracker> activityTrackerProvider;
  private Provider<CachedSelectionModel> selectionModelProvider;
  private Provider<EntrySelection.Inputs> selectionInputsProvider;
  private Provider<MoveChecker> moveCheckerProvider;

  public MoveEntryActivityMembersInjector(
      Provider<AccountAbsenceChecker> accountStoreProvider,
      Provider<ActionBarView> actionBarViewProvider,
      Provider<ConstrainedEventBus> eventBusProvider,
      Provider<FragmentTransactionSafeWatcher> docListProviderProvider,
      Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> internalReleaseProvider,
      Provider<PopupController> popupControllerProvider,
      Provider<WelcomeLauncher> welcomeLauncherProvider,
      Provider<EntryRepository<EntrySpec>> entrySpecStoreProvider,
      Provider<DefaultEntryActionPolicy> entryActionPolicyProvider,
      Provider<MoveMessageBuilder> moveMessageBuilderProvider,
      Provider<UiEventTracker> activityTrackerProvider,
      Provider<CachedSelectionModel> selectionModelProvider,
      Provider<EntrySelection.Inputs> selectionInputsProvider,
      Provider<MoveChecker> moveCheckerProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.actionBarViewProvider = actionBarViewProvider;
    this.eventBusProvider = eventBusProvider;
    this.docListProviderProvider = docListProviderProvider;
    this.internalReleaseProvider = internalReleaseProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.welcomeLauncherProvider = welcomeLauncherProvider;
    this.entrySpecStoreProvider = entrySpecStoreProvider;
    this.entryActionPolicyProvider = entryActionPolicyProvider;
    this.moveMessageBuilderProvider = moveMessageBuilderProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.selectionModelProvider = selectionModelProvider;
    this.selectionInputsProvider = selectionInputsProvider;
    this.moveCheckerProvider = moveCheckerProvider;
  }

  @Override
  public final void injectMembers(Object o) {
    // The cast comes before the null check. Any other type throws ClassCastException, while null
    // passes the cast and then hits the explicit NullPointerException.
    MoveEntryActivity instance = (MoveEntryActivity) o;
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseDocActivity) instance).injectFields(
        DoubleCheck.lazy(accountStoreProvider),
        actionBarViewProvider.get(),
        DoubleCheck.lazy(eventBusProvider),
        docListProviderProvider.get(),
        internalReleaseProvider.get(),
        popupControllerProvider.get(),
        DoubleCheck.lazy(welcomeLauncherProvider));
    instance.entryRepository = entrySpecStoreProvider.get();
    instance.entryActionPolicy = entryActionPolicyProvider.get();
    instance.moveMessageBuilder = moveMessageBuilderProvider.get();
    instance.activityTracker = activityTrackerProvider.get();
    instance.selectionModel = selectionModelProvider.get();
    instance.selectionInputs = selectionInputsProvider.get();
    // popupControllerProvider is called a second time here, so this field and the base field hold
    // the same object only if the provider returns the same one.
    instance.popupController = popupControllerProvider.get();
    instance.moveChecker = moveCheckerProvider.get();
    // docListProviderProvider is likewise called again, separately from the value passed to
    // injectFields.
    instance.docListProvider = docListProviderProvider.get();
  }
}
