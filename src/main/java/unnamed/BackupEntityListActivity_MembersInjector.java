package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;

import dagger.MembersInjector;

/**
 * Injects the activity's fields from their providers; provider names do not match what they
 * supply, so follow the assignments, not the names.
 */
public final class BackupEntityListActivity_MembersInjector implements MembersInjector {
  private Provider2<Clock> timeProvider;

  private Provider2<BackupEntityRepository> loaderProvider;

  private Provider2<PopupController> accountProvider;

  private Provider2<BackupStatsLoader> clockProvider;

  private Provider2<ActivityTracker2> dialogProvider;

  private Provider2<ConstrainedEventBus> eventBusProvider;

  private Provider2<FlagStore> storageProvider;

  private Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;

  private Provider2<PopupController> accountProvider2;

  private Provider2<AppDependency> appProvider;

  private Provider2<DocListProvider2> tracker;

  private Provider2<WelcomeLauncher> flagProvider;

  private Provider2<ActionBarView> accountProvider3;

  private Provider2<CarbonBackupHelpCard.HelpCardBuilderHolder> cardFactoryProvider;

  public BackupEntityListActivity_MembersInjector(Provider2<AppDependency> appProvider, Provider2<ActionBarView> accountProvider3, Provider2<ConstrainedEventBus> eventBusProvider, Provider2<DocListProvider2> tracker, Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider2<PopupController> accountProvider2, Provider2<WelcomeLauncher> flagProvider, Provider2<BackupEntityRepository> loaderProvider, Provider2<BackupStatsLoader> clockProvider, Provider2<CarbonBackupHelpCard.HelpCardBuilderHolder> cardFactoryProvider, Provider2<Clock> timeProvider, Provider2<ActivityTracker2> dialogProvider, Provider2<FlagStore> storageProvider, Provider2<PopupController> accountProvider) {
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
    BackupEntityListActivity backupEntityListActivity = (BackupEntityListActivity) obj;
    // Injection into null fails at once with a clear message instead of a later null dereference.
    if (backupEntityListActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity members are injected first, then the fields specific to this activity.
    BaseActivityInjector.injectMembers(backupEntityListActivity, this.appProvider, this.accountProvider3, this.eventBusProvider, this.tracker, this.releaseDialogProvider, this.accountProvider2, this.flagProvider);
    backupEntityListActivity.entityRepository = this.loaderProvider.get();
    backupEntityListActivity.accountResolver = this.clockProvider.get();
    backupEntityListActivity.entityItemFactory = this.cardFactoryProvider.get();
    backupEntityListActivity.thumbnailLoader = this.timeProvider.get();
    backupEntityListActivity.activityTracker = this.dialogProvider.get();
    backupEntityListActivity.flagStore = this.storageProvider.get();
    backupEntityListActivity.eventLogger = this.accountProvider.get();
  }
}
