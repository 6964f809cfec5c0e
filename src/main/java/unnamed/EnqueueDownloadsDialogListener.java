/*
 * Dialog callbacks for the enqueue activity: confirm starts the activity's EnqueueTask and closes
 * the activity, cancel shows a message and closes it.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.apps.docs.download.EnqueueDownloadsActivity;

public final class EnqueueDownloadsDialogListener
implements DataProvider.DialogCallbacks {

  private EnqueueDownloadsActivity activity;

  public EnqueueDownloadsDialogListener(EnqueueDownloadsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onConfirm() {
    AsyncTask task = activity.new EnqueueTask();
    // finish() follows execute() straight away, so the task keeps running after the activity
    // starts closing.
    task.execute(new Void[0]);
    ((Activity) activity).finish();
  }

  @Override
  public final void onCancel() {
    activity.errorDisplayer.setMessage(((Activity) activity).getString(2131887301));
    ((Activity) activity).finish();
  }
  
}
