/*
 * Fills a DeleteBackupEntityActivity's dependencies from ten providers kept since construction.
 * injectMembers first hands the seven base-activity providers to
 * DocListActivityInjector.injectBaseActivity, then sets the activity's own three fields. Every get
 * call happens at injection time, so each injection receives whatever instances the providers hand
 * out at that moment.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.carbon.DeleteBackupEntityActivity;

import dagger.MembersInjector;

public final class DeleteBackupEntityActivity_MembersInjector
    implements MembersInjector<DeleteBackupEntityActivity> {
  private Provider<AccountAbsenceChecker> accountStoreProvider;
  private Provider<ActionBarView> actionBarViewProvider;
  private Provider<ConstrainedEventBus> eventBusProvider;
  private Provider<FragmentTransactionSafeWatcher> docListProvider;
  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogFactoryProvider;
  private Provider<PopupController> popupControllerProvider;
  private Provider<WelcomeLauncher> welcomeLauncherProvider;
  private Provider<BackupTaskRunner> backupTaskRunnerProvider;
  private Provider<UiEventTracker> trackerProvider;
  /**
   * A second PopupController source, kept apart from popupControllerProvider. It feeds only the
   * activity's toastController, while the first goes to the base-activity injection.
   */
  private Provider<PopupController> popupControllerProvider2;

  /**
   * Arguments are stored by position. A caller that swaps the two PopupController providers would
   * silently swap which instance reaches the base fields and which reaches toastController.
   */
  public DeleteBackupEntityActivity_MembersInjector(
      Provider<AccountAbsenceChecker> accountStoreProvider,
      Provider<ActionBarView> actionBarViewProvider,
      Provider<ConstrainedEventBus> eventBusProvider,
      Provider<FragmentTransactionSafeWatcher> docListProvider,
      Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogFactoryProvider,
      Provider<PopupController> popupControllerProvider,
      Provider<WelcomeLauncher> welcomeLauncherProvider,
      Provider<BackupTaskRunner> backupTaskRunnerProvider,
      Provider<UiEventTracker> trackerProvider,
      Provider<PopupController> popupControllerProvider2) {
    this.accountStoreProvider = accountStoreProvider;
    this.actionBarViewProvider = actionBarViewProvider;
    this.eventBusProvider = eventBusProvider;
    this.docListProvider = docListProvider;
    this.releaseDialogFactoryProvider = releaseDialogFactoryProvider;
    this.popupControllerProvider = popupControllerProvider;
    this.welcomeLauncherProvider = welcomeLauncherProvider;
    this.backupTaskRunnerProvider = backupTaskRunnerProvider;
    this.trackerProvider = trackerProvider;
    this.popupControllerProvider2 = popupControllerProvider2;
  }

  @Override
  public final void injectMembers(DeleteBackupEntityActivity instance) {
    // Rejects null before any provider is read, so a failed call calls no provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DocListActivityInjector.injectBaseActivity(
        instance,
        accountStoreProvider,
        actionBarViewProvider,
        eventBusProvider,
        docListProvider,
        releaseDialogFactoryProvider,
        popupControllerProvider,
        welcomeLauncherProvider);
    // Runs after the base injection; the field named backupEntityStore receives a
    // BackupTaskRunner.
    instance.backupEntityStore = backupTaskRunnerProvider.get();
    instance.analytics = trackerProvider.get();
    instance.toastController = popupControllerProvider2.get();
  }
}
