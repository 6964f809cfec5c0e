/*
 * Print adapter that feeds a PDF stream to the Android print framework for KitKatPrintActivity.
 * onLayout reports the activity's prepared document info, onWrite hands copying to a PdfWriteTask
 * while the activity's print job is alive, and onFinish closes the activity. The activity's
 * printJob must be set before onWrite runs, since it is read without a null check.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentAdapter.LayoutResultCallback;
import android.print.PrintDocumentAdapter.WriteResultCallback;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.apps.docs.print.KitKatPrintActivity;

import java.io.InputStream;

/**
 * Provides the API specifications for printing a PDF file from print service.
 */
public final class PdfPrintAdapter extends PrintDocumentAdapter {

  public final KitKatPrintActivity activity;
  public final InputStream stream;

  PdfPrintAdapter(KitKatPrintActivity activity, InputStream stream) {
    super();
    this.activity = activity;
    this.stream = stream;
  }

  @Override
  public void onFinish() {
    ((Activity) this.activity).finish();
  }

  @Override
  public void onLayout(
    PrintAttributes oldAttributes,
    PrintAttributes newAttributes,
    CancellationSignal cancellationSignal,
    LayoutResultCallback callback,
    Bundle metadata) {

    // Layout changes never alter the PDF, so false tells the framework the content is unchanged
    // and the same documentInfo is reused.
    callback.onLayoutFinished(this.activity.documentInfo, false);
  }

  @Override
  public void onWrite(
    PageRange[] pages,
    ParcelFileDescriptor destination,
    CancellationSignal cancellationSignal,
    WriteResultCallback callback) {

    (new Object[1])[0] = this.activity.printJob;
    // Only a job that is neither cancelled nor failed reaches the background copy; the method
    // returns at once and the task reports through the callback.
    if (!this.activity.printJob.isCancelled() && !this.activity.printJob.isFailed()) {
      ((AsyncTask) new PdfWriteTask(this, cancellationSignal, destination, callback))
        .execute(new Void[0]);
      return;
    }
    // When the job is cancelled or failed, a toast is shown and the callback is told so.
    Toast.makeText(this.activity, 2131886835, 0).show(); //+R.string.l9_str_print_job_failed
    // A cancelled job gets onWriteCancelled; any other job reaching here has failed and is
    // reported with a null message.
    if (this.activity.printJob.isCancelled()) {
      callback.onWriteCancelled();
    } else {
      callback.onWriteFailed(null);
    }
  }
}
