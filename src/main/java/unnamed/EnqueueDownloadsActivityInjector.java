/*
 * Injects EnqueueDownloadsActivity in two stages: shared base-activity fields go through
 * DocListActivityInjector.injectBaseActivity with seven providers, then the download-specific
 * fields are set here. The base stage runs first, so its fields are in place before the download
 * fields are assigned. The popup controller provider serves both stages, feeding the base
 * injection and the activity's errorDisplayer.
 */
package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.download.EnqueueDownloadsActivity;

import dagger.MembersInjector;

public final class EnqueueDownloadsActivityInjector
implements MembersInjector<EnqueueDownloadsActivity> {
    private Provider<AccountAbsenceChecker> appProvider;
    private Provider<ActionBarView> preferencesProvider;
    private Provider<ConstrainedEventBus> sharedFoldersProvider;
    private Provider<FragmentTransactionSafeWatcher> guestStateProvider;
    private Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
    private Provider<PopupController> notificationProvider;
    private Provider<WelcomeLauncher> snackbarProvider;
    private Provider<DownloadManagerHelper> refresherProvider;
    private Provider<DownloadManagerProvider> dialogStateProvider;
    private Provider<DataProvider> dialogHelperProvider;

  public EnqueueDownloadsActivityInjector(Provider<AccountAbsenceChecker> appProvider, Provider<ActionBarView> preferencesProvider, Provider<ConstrainedEventBus> sharedFoldersProvider, Provider<FragmentTransactionSafeWatcher> guestStateProvider, Provider<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider<PopupController> notificationProvider, Provider<WelcomeLauncher> snackbarProvider, Provider<DownloadManagerHelper> refresherProvider, Provider<DownloadManagerProvider> dialogStateProvider, Provider<DataProvider> dialogHelperProvider) {
        this.appProvider = appProvider;
        this.preferencesProvider = preferencesProvider;
        this.sharedFoldersProvider = sharedFoldersProvider;
        this.guestStateProvider = guestStateProvider;
        this.releaseDialogProvider = releaseDialogProvider;
        this.notificationProvider = notificationProvider;
        this.snackbarProvider = snackbarProvider;
        this.refresherProvider = refresherProvider;
        this.dialogStateProvider = dialogStateProvider;
        this.dialogHelperProvider = dialogHelperProvider;
    }

    @Override
    public final void injectMembers(EnqueueDownloadsActivity activity) {
        // A null target throws before either stage runs.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        DocListActivityInjector.injectBaseActivity(activity, this.appProvider, this.preferencesProvider, this.sharedFoldersProvider, this.guestStateProvider, this.releaseDialogProvider, this.notificationProvider, this.snackbarProvider);
        // downloadEnqueuer receives the download manager helper, not a DownloadRefresher;
        // EnqueueDownloadsDialogListener and ShowMessageRunnable later reach the errorDisplayer
        // set below.
        activity.downloadEnqueuer = this.refresherProvider.get();
        activity.downloadManagerProvider = this.dialogStateProvider.get();
        // A separate get() from the one the base stage may make, so one instance is shared only if
        // the provider is scoped.
        activity.errorDisplayer = this.notificationProvider.get();
        activity.permissionRequester = this.dialogHelperProvider.get();
    }
}
