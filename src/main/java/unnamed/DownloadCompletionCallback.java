/*
 * Finishes a download once the background copy ends. On success the copied file is recorded with
 * the system DownloadManager and a toast names it. On failure the error is logged and the
 * permission-deny message is shown with the file name.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

final class DownloadCompletionCallback extends Futures.SimpleCallback {
    private ViewerDownloadHelper helper;
    private String fileName;
    private String contentType;

    DownloadCompletionCallback(ViewerDownloadHelper helper,
                               String fileName,
                               String contentType) {
        this.helper = helper;
        this.fileName = fileName;
        this.contentType = contentType;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is the File returned by DownloadFileFetcher; any other type would fail this
        // cast.
        File file = (File) result;
        // The file name serves as both title and description; the file is marked scannable by the
        // media scanner and a completion notification is shown.
        this.helper.downloadManager.addCompletedDownload(
                this.fileName,
                this.fileName,
                true,
                this.contentType,
                file.getAbsolutePath(),
                file.length(),
                true);

        ToastOptions printSettings = this.helper.printSettings;
        Context context = this.helper.activity;
        Object[] objArr = new Object[1];
        objArr[0] = this.fileName;
        Toast.makeText(context, context.getString(R.string.idd_download_complete, objArr), printSettings.duration)
                .show();
    }

    @Override
    public void onFailure(Throwable t) {
        ViewerErrorLogger.logThrowable(
                "DownloadManagerHelper",
                "download failed",
                t);
        ToastOptions printSettings = this.helper.printSettings;
        Context context = this.helper.activity;
        Object[] objArr = new Object[1];
        objArr[0] = this.fileName;
        Toast.makeText(context, context.getString(R.string.idd_permission_deny, objArr), printSettings.duration)
                .show();
    }
}
