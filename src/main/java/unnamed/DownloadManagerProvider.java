/*
 * Hands out the system DownloadManager only when the downloads content provider answers for the
 * my_downloads URI.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;

import javax.inject.Inject;

public final class DownloadManagerProvider {
    private static Uri downloadsUri = Uri.parse("content://downloads/my_downloads");
    private Context context;

    @Inject
    public DownloadManagerProvider(Context context2) {
        this.context = context2;
    }

    public final DownloadManager getDownloadManager() {
        DownloadManager downloadManager = null;
        // Acquiring a client here serves only as a presence probe, and the client is released at
        // once. When no provider is found the method returns null, which
        // DownloadManagerEntryReader treats as having no entries.
        ContentProviderClient acquireContentProviderClient = this.context.getContentResolver().acquireContentProviderClient(downloadsUri);
        if (acquireContentProviderClient != null) {
            acquireContentProviderClient.release();
            downloadManager = (DownloadManager) this.context.getSystemService("download");
        }
        return downloadManager;
    }
}
