package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.bionics.scanner.EditorActivity;
import com.google.bionics.scanner.docscanner.R;
import com.google.bionics.scanner.pdf.PdfPaperSize;
import com.google.bionics.scanner.storage.PdfCreator;

import java.io.File;

/**
 * Makes the scan's PDF, once the batch rectifier is idle, with the paper size and orientation of
 * the preferences, and ends the editor with it: RESULT_OK, the PDF file as the result's data and
 * the scan's title.
 */
public final class PdfCreateCallback implements Runnable {
  private EditorActivity activity;

  public PdfCreateCallback(EditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    EditorActivity activity = this.activity;
    SharedPreferences preferences = activity.preferences;
    PdfPaperSize paperSize = PdfPaperSize.fromName(preferences.getString(
        activity.getString(R.string.ds_pdf_paper_size_key),
        activity.getString(R.string.ds_pdf_paper_size_default)));
    PdfCreator.PaperOrientation orientation = PdfCreator.PaperOrientation.valueOf(
        preferences.getString(activity.getString(R.string.ds_pdf_orientation_key),
            activity.getString(R.string.ds_pdf_orientation_default)));
    File pdf = new PdfCreator(activity.session, activity.documentTitle)
        .createPdf(paperSize, orientation);
    EditorActivity.LOG.i("Created PDF %s", pdf.getAbsolutePath());

    Intent result = new Intent();
    result.setDataAndType(Uri.fromFile(pdf), "application/pdf");
    result.putExtra("SAVED_INSTANCE_DOC_TITLE", activity.documentTitle);
    activity.setResult(Activity.RESULT_OK, result);
    activity.finish();
  }
}
