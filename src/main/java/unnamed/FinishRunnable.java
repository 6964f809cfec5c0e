/*
 * Cancels the pick flow by setting RESULT_CANCELED and finishing the activity; finishWithCancel
 * posts it to the UI thread.
 */
package unnamed;

import android.app.Activity;

final class FinishRunnable implements Runnable {

  private EntryPickerActivity activity;

  FinishRunnable(EntryPickerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.setResult(Activity.RESULT_CANCELED);
    activity.finish();
  }
}
