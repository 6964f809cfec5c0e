/*
 * Connects a CancellationSignal to a PdfFileWriteTask. Cancelling the signal cancels the task with
 * interruption, so a running write thread is interrupted.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.CancellationSignal;

final class PdfWriteCancelListener implements CancellationSignal.OnCancelListener {
  private PdfFileWriteTask task;

  PdfWriteCancelListener(PdfFileWriteTask task) {
    this.task = task;
  }

  @Override
  public final void onCancel() {
    AsyncTask asyncTask = ((AsyncTask) this.task);
    boolean mayInterruptIfRunning = true;
    asyncTask.cancel(mayInterruptIfRunning);
  }
}
