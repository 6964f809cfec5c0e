package unnamed;

import com.google.android.apps.docs.doclist.dialogs.InternalReleaseDialogFragment;
import com.google.android.apps.docs.download.EnqueueDownloadsActivity;

import dagger.MembersInjector;

/**
 * Fills the shared base-activity fields first, then the fields specific to download enqueueing.
 */
public final class EnqueueDownloadsActivityInjector
implements MembersInjector<EnqueueDownloadsActivity> {
    private Provider2<AccountStore> appProvider;
    private Provider2<ActionBarView> preferencesProvider;
    private Provider2<ConstrainedEventBus> sharedFoldersProvider;
    private Provider2<DocListProvider2> guestStateProvider;
    private Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider;
    private Provider2<PopupController> notificationProvider;
    private Provider2<WelcomeLauncher> snackbarProvider;
    private Provider2<DownloadManagerHelper> refresherProvider;
    private Provider2<DownloadManagerProvider> dialogStateProvider;
    private Provider2<DataProvider> dialogHelperProvider;

  public EnqueueDownloadsActivityInjector(Provider2<AccountStore> appProvider, Provider2<ActionBarView> preferencesProvider, Provider2<ConstrainedEventBus> sharedFoldersProvider, Provider2<DocListProvider2> guestStateProvider, Provider2<InternalReleaseDialogFragment.ReleaseDialogLauncher> releaseDialogProvider, Provider2<PopupController> notificationProvider, Provider2<WelcomeLauncher> snackbarProvider, Provider2<DownloadManagerHelper> refresherProvider, Provider2<DownloadManagerProvider> dialogStateProvider, Provider2<DataProvider> dialogHelperProvider) {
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
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injection also sets fields from notificationProvider, and the same provider is
        // read again below for errorDisplayer.
        DocListActivityInjector.injectBaseActivity(activity, this.appProvider, this.preferencesProvider, this.sharedFoldersProvider, this.guestStateProvider, this.releaseDialogProvider, this.notificationProvider, this.snackbarProvider);
        activity.downloadEnqueuer = this.refresherProvider.get();
        activity.downloadManagerProvider = this.dialogStateProvider.get();
        // A second get() from the same provider; whether it returns the same instance depends on
        // how that provider is scoped.
        activity.errorDisplayer = this.notificationProvider.get();
        activity.permissionRequester = this.dialogHelperProvider.get();
    }
}
