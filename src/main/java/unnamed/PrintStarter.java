/*
 * Starts a PDF print job for the holder's activity, naming it after the current time in
 * milliseconds, for example 12345.pdf. The stream goes into a PdfPrintAdapter and the returned job
 * is saved on the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;

import com.google.android.apps.docs.print.KitKatPrintActivity;

import java.io.InputStream;

/**
 * Starts the print request.
 */
public final class PrintStarter implements Runnable {
  private PrintErrorReporter holder;
  private InputStream stream;

  public PrintStarter(PrintErrorReporter holder, InputStream stream) {
    this.holder = holder;
    this.stream = stream;
  }

  @Override
  public void run() {
    long currentTime = System.currentTimeMillis();
    // A long prints as at most 20 characters with sign, plus 4 for .pdf, so the 24-character
    // capacity never needs to grow.
    String jobName = new StringBuilder(24).append(currentTime).append(".pdf").toString();
    KitKatPrintActivity printActivity = this.holder.activity;
    InputStream inputStream = this.stream;
    PrintManager printManager =
      (PrintManager) ((Activity) printActivity).getSystemService(Context.PRINT_SERVICE);
    PrintDocumentAdapter printAdapter = new PdfPrintAdapter(printActivity, inputStream);
    PrintAttributes attributes = new PrintAttributes.Builder().build();
    // The job is stored on the activity, where PdfPrintAdapter reads it during onWrite.
    printActivity.printJob = printManager.print(jobName, printAdapter, attributes);
  }
}
