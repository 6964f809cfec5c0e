/*
 * Fills the injectable fields of a BackupEntityListActivity from fourteen providers handed to the
 * constructor. injectMembers first passes seven of them to the shared base-activity injection
 * step. It then calls get() once on each of the other seven and stores the result in one activity
 * field. Each call to injectMembers asks the providers again, so whether the activity receives
 * shared or fresh objects depends on the providers.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;

import dagger.MembersInjector;

public final class BackupEntityListActivity_MembersInjector implements MembersInjector {
  private Provider<Clock> timeProvider;

  private Provider<BackupService> loaderProvider;

  private Provider<EntryHelper> accountProvider;

  private Provider<BackupStatsLoader> clockProvider;

  private Provider<UiEventTracker> dialogProvider;

  private Provider<ConstrainedEventBus> eventBusProvider;

  private Provider<FlagStore> storageProvider;

  private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;

  private Provider<PopupController> accountProvider2;

  private Provider<AccountAbsenceChecker> appProvider;

  private Provider<FragmentTransactionSafeWatcher> tracker;

  private Provider<WelcomeLauncher> flagProvider;

  private Provider<ActionBarView> accountProvider3;

  private Provider<CarbonBackupHelpCard.HelpCardBuilderHolder> cardFactoryProvider;

  /**
   * The parameter order differs from the field declaration order, and each argument is stored in
   * the field of the same name. A caller must therefore follow this parameter order, not the order
   * of the fields.
   */
  public BackupEntityListActivity_MembersInjector(Provider<AccountAbsenceChecker> appProvider, Provider<ActionBarView> accountProvider3, Provider<ConstrainedEventBus> eventBusProvider, Provider<FragmentTransactionSafeWatcher> tracker, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider<PopupController> accountProvider2, Provider<WelcomeLauncher> flagProvider, Provider<BackupService> loaderProvider, Provider<BackupStatsLoader> clockProvider, Provider<CarbonBackupHelpCard.HelpCardBuilderHolder> cardFactoryProvider, Provider<Clock> timeProvider, Provider<UiEventTracker> dialogProvider, Provider<FlagStore> storageProvider, Provider<EntryHelper> accountProvider) {
    this.appProvider = appProvider;
    this.accountProvider3 = accountProvider3;
    this.eventBusProvider = eventBusProvider;
    this.tracker = tracker;
    this.releaseDialogProvider = releaseDialogProvider;
    this.accountProvider2 = accountProvider2;
    this.flagProvider = flagProvider;
    this.loaderProvider = loaderProvider;
    this.clockProvider = clockProvider;
    this.cardFactoryProvider = cardFactoryProvider;
    this.timeProvider = timeProvider;
    this.dialogProvider = dialogProvider;
    this.storageProvider = storageProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public final void injectMembers(Object obj) {
    // Any object that is not a BackupEntityListActivity fails here with a ClassCastException,
    // before the null check runs.
    BackupEntityListActivity backupEntityListActivity = (BackupEntityListActivity) obj;
    if (backupEntityListActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-activity providers are applied before the activity-specific fields, so base
    // injection does not depend on the fields set below.
    DocListActivityInjector.injectBaseActivity(backupEntityListActivity, this.appProvider, this.accountProvider3, this.eventBusProvider, this.tracker, this.releaseDialogProvider, this.accountProvider2, this.flagProvider);
    // Each destination field is typed by what its provider yields, not by the provider's field
    // name. For example, loaderProvider supplies the BackupService stored in entityRepository, and
    // timeProvider supplies the Clock stored in thumbnailLoader.
    backupEntityListActivity.entityRepository = this.loaderProvider.get();
    backupEntityListActivity.backupStatsLoader = this.clockProvider.get();
    backupEntityListActivity.entityItemFactory = this.cardFactoryProvider.get();
    backupEntityListActivity.thumbnailLoader = this.timeProvider.get();
    backupEntityListActivity.activityTracker = this.dialogProvider.get();
    backupEntityListActivity.flagStore = this.storageProvider.get();
    backupEntityListActivity.eventLogger = this.accountProvider.get();
  }
}
