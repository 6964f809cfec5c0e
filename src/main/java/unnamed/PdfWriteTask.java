/*
 * Copies the adapter's PDF stream into the print destination off the main thread and reports the
 * outcome to the write callback. writeDocument first registers a cancel listener on the signal,
 * then copies the stream, then reports all pages written or, if the task was cancelled, a failure
 * with the cancelled message. Any exception during this is logged and reported as a failed write
 * with the job-failed message.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter.WriteResultCallback;
import android.util.Log;

import com.google.android.apps.docs.print.KitKatPrintActivity;

import java.io.FileOutputStream;

/**
 * Writes the PDF to the print destination in a background task.
 */
final class PdfWriteTask extends AsyncTask<Void, Void, Void> {
  private PdfPrintAdapter adapter;
  private CancellationSignal signal;
  private ParcelFileDescriptor descriptor;
  private WriteResultCallback callback;

  PdfWriteTask(
    PdfPrintAdapter adapter,
    CancellationSignal cancellationSignal,
    ParcelFileDescriptor parcelFileDescriptor,
    WriteResultCallback writeResultCallback) {
    super();
    this.adapter = adapter;
    this.signal = cancellationSignal;
    this.descriptor = parcelFileDescriptor;
    this.callback = writeResultCallback;
  }

  private Void writeDocument() {
    try {
      // The listener is attached before copying so that a cancellation during the copy reaches
      // this task through KitKatPrintActivity.PrintCancelListener.
      this.signal.setOnCancelListener(new KitKatPrintActivity.PrintCancelListener(this));
      FileUtils.copyStream(
        this.adapter.stream,
        new FileOutputStream(this.descriptor.getFileDescriptor()),
        true);
      // isCancelled reflects AsyncTask cancellation, so a copy that completed after a cancel still
      // reports failure.
      if (!isCancelled()) {
        WriteResultCallback callback = this.callback;
        PageRange[] pageRangeArr = new PageRange[1];
        // All pages are reported as written, whatever range onWrite was asked for, since the whole
        // PDF is copied.
        pageRangeArr[0] = PageRange.ALL_PAGES;
        callback.onWriteFinished(pageRangeArr);
      } else {
        this.callback.onWriteFailed(((Activity) this.adapter.activity).getString(2131887422)); //All.R.string.msg_print_op_canceled
      }

    } catch (Exception e) {
      // Logged only when LogConfig.level is at most 6, but the callback hears of the failure
      // either way, so the framework is not left waiting.
      if (6 >= LogConfig.level) {
        String valueOf = String.valueOf("");
        String concat =
          valueOf.length() != 0 ? "Printing document failed.".concat(valueOf) : new String("Printing document failed.");
        Log.e("KitKatPrintActivity", concat, e);
      }
      this.callback.onWriteFailed(((Activity) this.adapter.activity).getString(2131887424)); //All.R.string.msg_print_job_failed
    }

    // The task's result is unused; outcomes travel only through the callback.
    return null;
  }

  @Override
  protected Void doInBackground(Void[] unusedParams) {
    return writeDocument();
  }
}
