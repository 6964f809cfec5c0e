/*
 * Populates an OpenTrashedFileDialogActivity from eleven providers. The first seven go to the
 * shared base-activity injection helper. The last four are written straight into the activity's
 * own fields: three are resolved at once, and the document opener is wrapped as a lazy so it is
 * created on first use. The mapping goes by position, not by provider name: the UiEventTracker
 * provider fills actionHandler, the BatchOperationQueue provider fills documentOpener, and the
 * AsyncEntryStore provider fills entryLoader.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class OpenTrashedFileDialogActivityMembersInjector implements MembersInjector<OpenTrashedFileDialogActivity> {
  private Provider<AccountAbsenceChecker> accountManagerProvider;
  private Provider<ActionBarView> actionBarViewProvider;
  private Provider<ConstrainedEventBus> eventBusProvider;
  private Provider<FragmentTransactionSafeWatcher> docListProvider;
  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
  private Provider<PopupController> popupControllerProvider;
  private Provider<WelcomeLauncher> welcomeLauncherProvider;
  private Provider<UiEventTracker> activityTrackerProvider;
  private Provider<BatchOperationQueue> batchOperationQueueProvider;
  private Provider<AsyncEntryStore> activityThemeProvider;
  private Provider<DocumentOpenerLauncher> documentOpenerProvider;

  public OpenTrashedFileDialogActivityMembersInjector(Provider<AccountAbsenceChecker> accountManagerProvider, Provider<ActionBarView> actionBarViewProvider, Provider<ConstrainedEventBus> eventBusProvider, Provider<FragmentTransactionSafeWatcher> docListProvider, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider<PopupController> popupControllerProvider, Provider<WelcomeLauncher> welcomeLauncherProvider, Provider<UiEventTracker> activityTrackerProvider, Provider<BatchOperationQueue> batchOperationQueueProvider, Provider<AsyncEntryStore> activityThemeProvider, Provider<DocumentOpenerLauncher> documentOpenerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.actionBarViewProvider = actionBarViewProvider;
    this.eventBusProvider = eventBusProvider;
    this.docListProvider = docListProvider;
    this.releaseDialogProvider = releaseDialogProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.welcomeLauncherProvider = welcomeLauncherProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.batchOperationQueueProvider = batchOperationQueueProvider;
    this.activityThemeProvider = activityThemeProvider;
    this.documentOpenerProvider = documentOpenerProvider;
  }

  @Override
  public void injectMembers(OpenTrashedFileDialogActivity instance) {
    // A null target fails before any provider is touched, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inject 11 members
    DocListActivityInjector.injectBaseActivity(instance, accountManagerProvider, actionBarViewProvider, eventBusProvider, docListProvider, releaseDialogProvider, popupControllerProvider, welcomeLauncherProvider);
    // The base-class fields are filled first by the helper call; from here on, each get() resolves
    // its dependency now, once per injection.
    instance.actionHandler = activityTrackerProvider.get();
    instance.documentOpener = batchOperationQueueProvider.get();
    instance.entryLoader = activityThemeProvider.get();
    // DoubleCheck.lazy delays creating the DocumentOpenerLauncher until lazyDocumentHelper.get()
    // is first called and returns that same instance on later calls; OpenDocumentRunnable makes
    // such a call.
    instance.lazyDocumentHelper = DoubleCheck.lazy(documentOpenerProvider);
  }
}
