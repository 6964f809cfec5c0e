package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.docs.shareitem.UploadMenuActivity;

import java.util.List;

/**
 * Reads the items shared with the upload menu off the main thread, then shows the upload dialog
 * for them; with nothing to upload the upload menu closes.
 */
public final class IntentProcessingTask extends AsyncTask<Void, Void, List<UploadDataSource>> {
  private UploadMenuActivity activity;
  private Intent intent;
  private String action;

  public IntentProcessingTask(UploadMenuActivity activity, Intent intent, String action) {
    this.activity = activity;
    this.intent = intent;
    this.action = action;
  }

  @Override
  protected final List<UploadDataSource> doInBackground(Void... params) {
    DataSourceHelper.DataSourceResult result =
        activity.uploadItemStore.create(activity).parseIntent(intent);
    // The error code is one-based: 1 and 2 have messages, other codes show none.
    int messageId;
    switch (result.errorCode) {
      case 1:
        messageId = 2131887773;
        break;
      case 2:
        messageId = 2131887766;
        break;
      default:
        messageId = 0;
        break;
    }
    if (messageId != 0) {
      // The helper's handler posts the toast to the main thread.
      String message = activity.resources.getString(messageId);
      activity.uiMessenger.handler.sendMessage(
          activity.uiMessenger.handler.obtainMessage(0, new ToastSpec(message, 81)));
    }
    return result.dataSources;
  }

  @Override
  protected final void onPostExecute(List<UploadDataSource> dataSources) {
    if (dataSources.isEmpty()) {
      if (6 >= LogConfig.level) {
        Log.e("UploadMenuActivity", "No files requested to be uploaded: " + action);
      }
      ((Activity) activity).finish();
      return;
    }
    activity.uploadItems = dataSources;
    activity.isSingleUpload = dataSources.size() == 1;
    new UploadMenuActivity.UploadMenuDialogFragment()
        .show(activity.fragments.host.fragmentManager, "UploadDialog");
  }
}
