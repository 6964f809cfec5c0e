package unnamed;

import android.content.DialogInterface;

/**
 * Cancels the conversion when the user cancels the progress dialog.
 */
final class ProgressCancelListener implements DialogInterface.OnCancelListener {
  private DocumentConversionTask task;

  ProgressCancelListener(DocumentConversionTask task) {
    this.task = task;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Ensures that interrupting the task interrupts the background
    // thread as well
    task.cancel(true);
  }
}
