/*
 * Runnable that only calls finish, leaving any result set earlier in place; OpenDocumentRunnable
 * passes it to openDocument.
 */
package unnamed;

import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

final class FinishTrashedFileDialogRunnable implements Runnable {
  private OpenTrashedFileDialogActivity activity;

  FinishTrashedFileDialogRunnable(OpenTrashedFileDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.finish();
  }
}
