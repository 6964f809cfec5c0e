/*
 * Dialog callbacks for the retry activity, holding the extras, id and entries captured when the
 * dialog was built.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.apps.docs.download.DownloadRetryActivity;

import java.util.ArrayList;

public final class RetryDialogListener
implements DataProvider.DialogCallbacks {

  private DownloadRetryActivity activity;
  private Bundle extras;
  private long downloadId;
  private ArrayList entries;

  public RetryDialogListener(DownloadRetryActivity activity, Bundle bundle, long l, ArrayList dataList) {
    this.activity = activity;
    this.extras = bundle;
    this.downloadId = l;
    this.entries = dataList;
  }

  @Override
  public final void onConfirm() {
    // Cancels the download notification by tag and by the id stored in the extras, which is 0 when
    // the key is missing, then runs RetryTask off the UI thread and closes the activity without
    // waiting for it.
    Bundle bundle = this.extras;
    int n = bundle.getInt("com.google.android.apps.docs.drive.download.NotificationIdDismiss");
    NotificationManagerHolder notificationManagerHolder = this.activity.tracker;
    String string = "DownloadNotificationFactory";
    notificationManagerHolder.notificationManager.cancel(string, n);
    RetryTask task = new RetryTask(this.activity, this.downloadId, this.entries);
    task.execute(new Void[0]);
    ((Activity) this.activity).finish();
  }

  @Override
  public final void onCancel() {
    // The flag 1 is Toast.LENGTH_LONG.
    Toast.makeText(this.activity, ((Activity) this.activity).getString(2131886700), 1).show();
    ((Activity) this.activity).finish();
  }
  
}
