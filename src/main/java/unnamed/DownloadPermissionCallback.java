/*
 * Continues a download after the runtime write-permission request. A granted result submits the
 * same background copy and completion callback used when no request is needed. A denial or a
 * failed check logs the problem and shows the permission-deny toast with the file name.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.viewer.data.Openable;

final class DownloadPermissionCallback extends Futures.SimpleCallback {
    private ViewerDownloadHelper helper;
    private String fileName;
    private Openable openable;
    private String contentType;

    DownloadPermissionCallback(ViewerDownloadHelper helper,
                               String fileName,
                               Openable openable,
                               String contentType) {
        this.helper = helper;
        this.fileName = fileName;
        this.openable = openable;
        this.contentType = contentType;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a Boolean; a null would throw when unboxed.
        boolean hasPermission = (Boolean) result;
        if (hasPermission) {
            ViewerDownloadHelper helper = this.helper;
            String fileName = this.fileName;
            // The file name and content type travel on to DownloadCompletionCallback for the
            // record and the toast.
            ProgressFutures.submit(new DownloadFileFetcher(helper, fileName, this.openable))
                    .addCallback(new DownloadCompletionCallback(helper, fileName, this.contentType));
        } else {
            // A denial is reported both to the ViewerErrorLogger sink and to the Android log under
            // the same tag.
            ViewerErrorLogger.sink.log(String.format(
                    "%s: %s",
                    "DownloadManagerHelper",
                    "Permission denied. Unable to download file"));
            Log.e("DownloadManagerHelper",
                    "Permission denied. Unable to download file");
            ToastOptions printSettings = this.helper.printSettings;
            Context context = this.helper.activity;
            Toast.makeText(context, context.getString(R.string.idd_permission_deny, this
                    .fileName), printSettings.duration).show();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // A failed permission check ends the download; nothing is retried.
        ViewerErrorLogger.logThrowable(
                "DownloadManagerHelper",
                "Failed to check write permission for download",
                t);
        ToastOptions printSettings = this.helper.printSettings;
        Context context = this.helper.activity;
        Toast.makeText(context, context.getString(R.string.idd_permission_deny, this
                .fileName), printSettings.duration).show();
    }
}
