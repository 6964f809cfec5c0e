/*
 * Opens the content URI off the main thread, then starts a print job with the stream back on the
 * UI thread. The background step reads the file name as the job name and opens the stream; on
 * FileNotFoundException it logs, posts a failure toast, finishes the activity and returns null.
 * onPostExecute builds a PdfPrintAdapter over the stream and stores the resulting job on the
 * activity, doing nothing for null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;

import com.google.android.apps.docs.print.KitKatPrintActivity;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Asynchronously loads the data to print and then starts the print job.
 */
public final class PrintDataLoadTask extends AsyncTask<Void, Void, InputStream> {
  private Uri uri;
  private KitKatPrintActivity activity;
  private String jobName;

  public PrintDataLoadTask(KitKatPrintActivity activity, Uri uri) {
    super();
    this.activity = activity;
    this.uri = uri;
  }

  private InputStream loadStream() {
    InputStream notFoundNull;
    try {
      // The name is read before opening, so jobName may be set even when opening fails; it is used
      // only on success.
      this.jobName = this.activity.getFileName(this.uri);
      notFoundNull = this.activity.getContentResolver().openInputStream(this.uri);
    } catch (FileNotFoundException ex) {
      Object[] objArr = new Object[1];
      objArr[0] = this.uri.toString();
      if (6 >= LogConfig.level) {
        Log.e("KitKatPrintActivity", String.format(Locale.US, "Failed to open while printing, file uri %s", objArr), ex);
      }

      KitKatPrintActivity activity = this.activity;
      ((Activity) activity).runOnUiThread(new ShowToastRunnable(activity));
      ((Activity) this.activity).finish();
      notFoundNull = null;
    }

    return notFoundNull;
  }

  @Override
  protected InputStream doInBackground(Void... unusedParams) {
    return loadStream();
  }

  @Override
  protected void onPostExecute(InputStream inputStream) {
    if (inputStream != null) {
      KitKatPrintActivity printActivity = this.activity;
      String jobName = this.jobName;
      PrintManager printManager =
        (PrintManager) ((Activity) printActivity).getSystemService(Context.PRINT_SERVICE);
      PrintDocumentAdapter printAdapter = new PdfPrintAdapter(printActivity, inputStream);
      PrintAttributes attributes = new PrintAttributes.Builder().build();
      // The stored job is what PdfPrintAdapter checks during onWrite and what PrintCrashHandler
      // cancels.
      printActivity.printJob = printManager.print(jobName, printAdapter, attributes);
    }
  }
}
