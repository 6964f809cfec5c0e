/*
 * Injects DownloadRetryActivity's three fields with one get() per provider per call.
 * downloadManager receives the DownloadRefresher whose deleteDownloads RetryTask calls, and
 * tracker receives the notification manager holder RetryDialogListener uses to cancel the download
 * notification.
 */
package unnamed;

import com.google.android.apps.docs.download.DownloadRetryActivity;

import dagger.MembersInjector;

public final class RetryActivityInjector
implements MembersInjector<DownloadRetryActivity> {
    private Provider<DownloadRefresher> downloaderProvider;
    private Provider<NotificationManagerHolder> navigatorProvider;
    private Provider<DataProvider> dialogProvider;

    public RetryActivityInjector(Provider<DownloadRefresher> downloaderProvider, Provider<NotificationManagerHolder> navigatorProvider, Provider<DataProvider> dialogProvider) {
        this.downloaderProvider = downloaderProvider;
        this.navigatorProvider = navigatorProvider;
        this.dialogProvider = dialogProvider;
    }

    @Override
    public final void injectMembers(DownloadRetryActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        activity.downloadManager = this.downloaderProvider.get();
        activity.tracker = this.navigatorProvider.get();
        activity.permissionRequester = this.dialogProvider.get();
    }
}
