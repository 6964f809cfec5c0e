/*
 * Applies one progress update, posted by CooperateProgressDialog.onProgress, to that dialog. It
 * skips the update when progress is unchanged or when the last accepted update was under 100 ms
 * ago.
 */
package unnamed;

final class ProgressUpdateRunnable implements Runnable {
  private CooperateProgressDialog dialog;
  private long progress;
  private long total;
  private String message;

  ProgressUpdateRunnable(CooperateProgressDialog dialog, long currentProgress, long total, String message) {
    this.dialog = dialog;
    this.progress = currentProgress;
    this.total = total;
    this.message = message;
  }

  @Override
  public final void run() {
    if (Math.abs(this.progress - this.dialog.lastProgress) == 0L) {
      return;
    }
    long currentTime = System.currentTimeMillis();
    long timeSinceLastUpdate = currentTime - this.dialog.lastUpdateTime;
    if (timeSinceLastUpdate < 100L) {
      return;
    }
    Object[] debugArgs = new Object[1];
    debugArgs[0] = this.progress;
    // Both values are stored before the update, so the next runnable compares against this one.
    // For example, after 30 is shown at time 1000, another 30 is dropped, and 35 at 1050 is
    // dropped as too soon.
    this.dialog.lastProgress = this.progress;
    this.dialog.lastUpdateTime = System.currentTimeMillis();
    this.dialog.updateProgress(this.progress, this.total, this.message);
  }

}
