package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

public final class OpenTrashedFileDialogActivityMembersInjector implements MembersInjector<OpenTrashedFileDialogActivity> {
  private lym<AccountManager2> accountManagerProvider;
  private lym<ActionBarView> actionBarViewProvider;
  private lym<ConstrainedEventBus> eventBusProvider;
  private lym<DocListProvider2> docListProvider;
  private lym<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
  private lym<PopupController> popupControllerProvider;
  private lym<WelcomeLauncher> welcomeLauncherProvider;
  private lym<ActivityTracker2> activityTrackerProvider;
  private lym<BatchOperationQueue> batchOperationQueueProvider;
  private lym<ActivityTheme> activityThemeProvider;
  private lym<DocumentOpener3> documentOpenerProvider;

  public OpenTrashedFileDialogActivityMembersInjector(lym<AccountManager2> accountManagerProvider, lym<ActionBarView> actionBarViewProvider, lym<ConstrainedEventBus> eventBusProvider, lym<DocListProvider2> docListProvider, lym<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, lym<PopupController> popupControllerProvider, lym<WelcomeLauncher> welcomeLauncherProvider, lym<ActivityTracker2> activityTrackerProvider, lym<BatchOperationQueue> batchOperationQueueProvider, lym<ActivityTheme> activityThemeProvider, lym<DocumentOpener3> documentOpenerProvider) {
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

  /**
   * Base activity members are injected first, then this activity's own fields.
   */
  @Override
  public void injectMembers(OpenTrashedFileDialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inject 11 members
    DocListActivityInjector.injectBaseActivity(instance, accountManagerProvider, actionBarViewProvider, eventBusProvider, docListProvider, releaseDialogProvider, popupControllerProvider, welcomeLauncherProvider);
    // Field names differ from the provider types; the assignments follow the injection order as
    // written.
    instance.actionHandler = activityTrackerProvider.get();
    instance.documentOpener = batchOperationQueueProvider.get();
    instance.entryLoader = activityThemeProvider.get();
    // The document helper is wrapped lazily, so its provider is called once on first use.
    instance.lazyDocumentHelper = DoubleCheck.lazy(documentOpenerProvider);
  }
}
