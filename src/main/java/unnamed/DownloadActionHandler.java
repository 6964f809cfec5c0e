/*
 * Saves a file's content into the device download directory after fetching it through the
 * FetchingActionHandler base. handleUri wraps a plain URI with a null token source and hands it to
 * fetchThenHandle, while handleOpenable does the saving with the shared ViewerDownloadHelper.
 * Before any copy it checks that the system download provider is enabled. On API 23 and later it
 * then asks for the write permission, and only after that submits a background copy whose
 * completion callback records the file and tells the user.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.google.android.apps.viewer.action.handler.FetchingActionHandler;
import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.client.TokenSource;
import com.google.android.apps.viewer.data.Openable;
import com.google.android.apps.viewer.tracker.ActionCode;

final class DownloadActionHandler extends FetchingActionHandler {

    private ViewerDownloadHelper helper;

    DownloadActionHandler(Activity activity,
                          FetchingOpenableProvider openableProvider,
                          SharedInstance sharedInstance,
                          ViewerDownloadHelper helper) {
        super(activity, openableProvider, sharedInstance);
        this.helper = helper;
    }

    @Override
    protected String getName() {
        return "DownloadActionHandler";
    }

    @Override
    protected ActionCode getActionCode(FileRecord logKey) {
        return ActionCode.ACTION_DOWNLOAD;
    }

    @Override
    public int getMenuId() {
        return R.id.menu_download;
    }

    @Override
    protected FileAction getFileAction() {
        return FileAction.DOWNLOAD;
    }

    @Override
    public boolean isEnabledFor(FileRecord fileRecord, Resumable resumable) {
        // Beyond the base checks, this needs a DownloadManager on the helper and an existing
        // download directory, so a missing directory hides the action rather than failing later.
        return super.isEnabledFor(fileRecord, resumable)
                && this.helper.downloadManager != null && this.helper.downloadDir.exists();
    }

    @Override
    public boolean handleUri(FileRecord record, Resumable resumable, Uri uri) {
        fetchThenHandle(record, resumable, new AuthenticatedUri(uri, TokenSource.NULL_SOURCE));
        return true;
    }

    @Override
    public boolean handleOpenable(FileRecord record, Resumable resumable, Openable openable) {
        String contentType;
        // The openable's own content type wins; the record's MIME type is only a fallback and may
        // itself be null.
        if (openable.getContentType() != null) {
            contentType = openable.getContentType();
        } else {
            FileProperty<String> fileProperty = FileProperty.mimeType;
            if (fileProperty == null) {
                throw new NullPointerException();
            }
            contentType = fileProperty.readValue(record.bundle);
        }
        ViewerDownloadHelper helper = this.helper;
        FileProperty<String> fileProperty1 = FileProperty.fileName;
        if (fileProperty1 == null) {
            throw new NullPointerException();
        }
        // The file name property is read as the name of the saved file.
        String fileName = fileProperty1.readValue(record.bundle);
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean downloadsEnabled = false;
        // Without a DownloadManager the flag stays false and the user is sent to the
        // enable-downloads prompt.
        if (helper.downloadManager != null) {
            int enabledSetting = helper.activity.getPackageManager()
                    .getApplicationEnabledSetting("com.android.providers.downloads");
            // 0: default state, 1: enabled.
            downloadsEnabled = enabledSetting == 0 || enabledSetting == 1;
        }
        if (!downloadsEnabled) {
            // When a bottom bar controller exists, the prompt goes there with the helper's text
            // provider; otherwise a toast asks the user to enable downloads.
            if (helper.bottomBarController != null) {
                helper.bottomBarController.show(helper.textProvider);
            } else {
                ToastOptions printSettings = helper.printSettings;
                Context context = helper.activity;
                Toast.makeText(context, context.getString(R.string.idd_enable_downloads, new
                        Object[0]), printSettings.duration).show();
            }
        } else if (sdkVersion >= 23) {
            // From API 23 the copy waits for the permission result, which
            // DownloadPermissionCallback handles with the same name, openable and type.
            helper.permissionRequester
                    .requestPermission(helper.activity, 1)
                    .addCallback(new DownloadPermissionCallback(
                            helper,
                            fileName,
                            openable,
                            contentType));
        } else {
            // Older versions skip the request and copy straight away.
            ProgressFutures.submit(new DownloadFileFetcher(helper, fileName, openable))
                    .addCallback(new DownloadCompletionCallback(helper, fileName, contentType));
        }
        // Returns true in every branch, including disabled downloads, so the action counts as
        // handled once the user has been prompted or a copy has started.
        return true;
    }

}
