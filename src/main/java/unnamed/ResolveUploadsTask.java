/*
 * Turns the share intent into a list of upload sources in the background, then starts the upload.
 * doInBackground parses the intent with an action created by the activity's factory and posts a
 * toast for a parse error. onPostExecute finishes the activity when the list is empty. Otherwise
 * it copies two intent extras onto the activity and starts an UploadTask over the list.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.docs.shareitem.UploadActivity;

import java.util.List;

public final class ResolveUploadsTask extends AsyncTask<Void, Void, List<UploadDataSource>> {
    private UploadActivity activity;
    private Intent intent;
    private String requestId;

    public ResolveUploadsTask(UploadActivity uploadActivity, Intent intent, String str) {
        this.activity = uploadActivity;
        this.intent = intent;
        this.requestId = str;
    }

    @Override
    protected final List<UploadDataSource> doInBackground(Void... params) {
        UploadActivity uploadActivity = this.activity;
        Intent intent = this.intent;
        DataSourceHelper.DataSourceResult parseIntent = uploadActivity.actionFactory.create(uploadActivity).parseIntent(intent);
        int errorCode = parseIntent.errorCode;
        if (errorCode != 0) {
            Integer num;
            // Error code 1 maps to the first message resource and 2 to the second; any other
            // non-zero code gives null, which is still passed to the toast runnable.
            switch (errorCode - 1) {
                case 0:
                    num = Integer.valueOf(2131887773);
                    break;
                case 1:
                    num = Integer.valueOf(2131887766);
                    break;
                default:
                    num = null;
                    break;
            }
            ((Activity) uploadActivity).runOnUiThread(new UploadToastRunnable(uploadActivity, num));
        }
        // The data sources are returned even when an error code was reported.
        return parseIntent.dataSources;
    }

    @Override
    protected final void onPostExecute(List<UploadDataSource> list) {
        // An empty list is logged at error level with the request id and closes the activity
        // without uploading.
        if (list.isEmpty()) {
            Activity activity = this.activity;
            String message = "No files requested to be uploaded: " + this.requestId;
            if (6 >= LogConfig.level) {
                Log.e("UploadActivity", message);
            }
            activity.finish();
            return;
        }
        // Both extras default to false and are set on the activity before the upload task is
        // created and started.
        this.activity.convertEnabled = this.intent.getBooleanExtra("forceFileCopy", false);
        this.activity.deleteOriginalFile = this.intent.getBooleanExtra("deleteOriginalFile", false);
        this.activity.uploadTask = this.activity.new UploadTask(list);
        this.activity.uploadTask.execute(new Void[0]);
    }
}
