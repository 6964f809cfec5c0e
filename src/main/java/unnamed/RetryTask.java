/*
 * Retries a batch of downloads off the UI thread by calling deleteDownloads with the stored id and
 * entries, then on the UI thread shows a long toast only when that call returned false.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.apps.docs.download.DownloadRetryActivity;

import java.util.ArrayList;

public final class RetryTask
extends AsyncTask<Void, Void, Boolean> {
    private DownloadRetryActivity activity;
    private long downloadId;
    private ArrayList entries;

    RetryTask(DownloadRetryActivity activity, long l, ArrayList list) {
        this.activity = activity;
        this.downloadId = l;
        this.entries = list;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        return this.activity.downloadManager.deleteDownloads(this.downloadId, this.entries);
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        if (!result) {
            Toast.makeText(this.activity, ((Activity) this.activity).getString(2131886705), 1).show();
        }
    }
}
