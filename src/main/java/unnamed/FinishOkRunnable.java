/*
 * Runnable that ends the trashed-file dialog activity with RESULT_OK and no result data; setResult
 * comes before finish so the result is set before the activity closes.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

/**
 * Finishes the activity, returning OK to the sender.
 */
public final class FinishOkRunnable implements Runnable {
  private OpenTrashedFileDialogActivity activity;

  public FinishOkRunnable(OpenTrashedFileDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    final OpenTrashedFileDialogActivity activity = this.activity;
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
