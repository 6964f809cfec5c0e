/*
 * Acts on the outcome of a read-permission request. If granted, it opens the activity's current
 * document. If denied, it shows a toast naming the file and finishes the activity. A failed
 * request is only logged and leaves the activity running.
 */
package unnamed;

import android.util.Log;
import android.widget.Toast;

import com.google.android.apps.viewer.PdfViewerActivity;

/**
 * Handles the result of requesting read permission for the document.
 */
public final class PdfPermissionCallback extends Futures.SimpleCallback {

  private PdfViewerActivity activity;

  public PdfPermissionCallback(PdfViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object result) {
    if ((boolean) result) {
      activity.openDocument(activity.docInfo);
    } else {
      PdfViewerActivity context = activity;
      // The activity's document info must be non-null here, since its bundle supplies the file
      // name.
      String name = FileProperty.fileName.readValue(context.docInfo.bundle);
      Toast.makeText(context, context.getString(R.string.cannot_read_file, name), ToastOptions.defaultOptions.duration).show();
      context.finish();
    }
  }

  @Override
  public void onFailure(Throwable throwable) {
    Log.e("PdfViewerActivity", "Failed to request read permission.", throwable);
  }
}
