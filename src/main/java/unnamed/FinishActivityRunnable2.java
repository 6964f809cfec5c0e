package unnamed;

import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

final class FinishActivityRunnable2 implements Runnable {
  private OpenTrashedFileDialogActivity activity;

  FinishActivityRunnable2(OpenTrashedFileDialogActivity activity) {
    this.activity = activity;
  }

  /**
   * Completion callback that finishes the activity.
   */
  @Override
  public void run() {
    this.activity.finish();
  }
}
