/*
 * Gathers what the viewer needs to save files on the device: the system download manager, the
 * public Downloads folder, a content resolver wrapper, the permission requester and bottom bar,
 * and a text provider built over this helper. isDownloadUri judges a URI by its scheme, authority
 * and path alone.
 */
package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public final class ViewerDownloadHelper {

    /**
     * Any exception from the lookup goes to ViewerErrorLogger.logAndRethrow; if that call returns,
     * null is returned.
     */
    private static DownloadManager getDownloadManager(Context context) {
        DownloadManager downloadManager = null;
        try {
            downloadManager = (DownloadManager) context.getSystemService("download");
        } catch (Exception e) {
            ViewerErrorLogger.logAndRethrow("DownloadManagerHelper", "getDownloadManager", e);
        }
        return downloadManager;
    }

    public static boolean isDownloadUri(Uri uri) {
        boolean z = false;
        if (uri != null) {
            if ("content".equals(uri.getScheme())) {
                if (uri.getAuthority() != null && (uri.getAuthority().contains("downloads") || (uri
                        .getAuthority().contains("externalstorage") && uri.getPath().contains(
                        "Download/")))) {
                    z = true;
                }
                return z;
            } else if ("file".equals(uri.getScheme())) {
                if (uri.getPath() != null && uri.getPath().contains("/Downloads/")) {
                    z = true;
                }
                return z;
            }
        }
        return z;
    }

    public final Activity activity;
    public final ContentResolverWrapper contentResolverWrapper;
    public final DownloadManager downloadManager;
    public final File downloadDir;
    public final ToastOptions printSettings;
    public final PermissionRequester permissionRequester;
    public final BottomBarController bottomBarController;
    /**
     * Made during field initialisation, before the constructor body sets the other fields, so the
     * handler receives this helper while those fields are still null.
     */
    public final TextProvider textProvider = new DownloadSettingsHandler(this);

    ViewerDownloadHelper(Activity activity,
                          ToastOptions printSettings,
                          BottomBarController bottomBarController,
                          PermissionRequester permissionRequester) {
        this.activity = activity;
        this.permissionRequester = permissionRequester;
        this.contentResolverWrapper = new ContentResolverWrapper(activity);

        this.downloadManager = getDownloadManager(activity);
        this.downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Only the last folder is made, and the result is ignored; an existing folder is left as
        // it is.
        this.downloadDir.mkdir();

        this.printSettings = printSettings;
        this.bottomBarController = bottomBarController;
    }
}
