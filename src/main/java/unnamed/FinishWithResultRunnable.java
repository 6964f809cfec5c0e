/*
 * Runnable that sets RESULT_OK with the activity's own launching intent as result data, so the
 * caller gets back the intent it sent, and then finishes.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

/**
 * Finishes activity with OK result and its intent.
 */
public final class FinishWithResultRunnable implements Runnable {
  private OpenTrashedFileDialogActivity activity;

  public FinishWithResultRunnable(OpenTrashedFileDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    final OpenTrashedFileDialogActivity activity = this.activity;
    activity.setResult(Activity.RESULT_OK, activity.getIntent());
    activity.finish();
  }
}
