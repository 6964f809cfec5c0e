package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes one image as a one-page PDF for the print framework, off the main thread, scaled to fit or
 * to fill the page's content area, centred.
 */
final class AsyncPrintTask extends AsyncTask<Void, Void, Throwable> {
  private final PrintHelper owner;
  private final CancellationSignal cancellation;
  /** The attributes the document is made with. */
  private final PrintAttributes documentAttributes;
  private final Bitmap bitmap;
  /** The attributes the print framework asked for; their margins bound the content area. */
  private final PrintAttributes requestedAttributes;
  private final int mode;
  private final ParcelFileDescriptor destination;
  private final PrintDocumentAdapter.WriteResultCallback callback;

  AsyncPrintTask(PrintHelper owner, CancellationSignal cancellation,
      PrintAttributes documentAttributes, Bitmap bitmap, PrintAttributes requestedAttributes,
      int mode, ParcelFileDescriptor destination,
      PrintDocumentAdapter.WriteResultCallback callback) {
    this.owner = owner;
    this.cancellation = cancellation;
    this.documentAttributes = documentAttributes;
    this.bitmap = bitmap;
    this.requestedAttributes = requestedAttributes;
    this.mode = mode;
    this.destination = destination;
    this.callback = callback;
  }

  @Override
  protected Throwable doInBackground(Void... params) {
    if (cancellation.isCanceled()) {
      return null;
    }
    PrintedPdfDocument document = new PrintedPdfDocument(owner.context, documentAttributes);
    try {
      PdfDocument.Page page = document.startPage(1);
      RectF content;
      if (owner.handlesMinMargins) {
        // The page's canvas starts at its content area's top left.
        content = new RectF(page.getInfo().getContentRect());
        content.offsetTo(0, 0);
      } else {
        // The document has no margins; keep the requested ones out of the content area.
        PrintedPdfDocument withMargins =
            new PrintedPdfDocument(owner.context, requestedAttributes);
        PdfDocument.Page marginPage = withMargins.startPage(1);
        content = new RectF(marginPage.getInfo().getContentRect());
        withMargins.finishPage(marginPage);
        withMargins.close();
      }
      Matrix matrix = matrixFor(bitmap.getWidth(), bitmap.getHeight(), content, mode);
      Canvas canvas = page.getCanvas();
      canvas.drawBitmap(bitmap, matrix, null);
      document.finishPage(page);
      if (cancellation.isCanceled()) {
        return null;
      }
      FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
      document.writeTo(out);
      out.flush();
      return null;
    } catch (IOException | RuntimeException e) {
      return e;
    } finally {
      document.close();
      try {
        destination.close();
      } catch (IOException e) {
        // The framework reads what was written.
      }
    }
  }

  /** Scales the image to the content area (fit: whole image; fill: whole area) and centres it. */
  private static Matrix matrixFor(int width, int height, RectF content, int mode) {
    Matrix matrix = new Matrix();
    float scaleX = content.width() / width;
    float scaleY = content.height() / height;
    float scale = mode == PrintHelper.SCALE_MODE_FIT
        ? Math.min(scaleX, scaleY) : Math.max(scaleX, scaleY);
    matrix.postScale(scale, scale);
    matrix.postTranslate(content.left + (content.width() - width * scale) / 2.0f,
        content.top + (content.height() - height * scale) / 2.0f);
    return matrix;
  }

  @Override
  protected void onPostExecute(Throwable error) {
    if (cancellation.isCanceled()) {
      callback.onWriteCancelled();
    } else if (error == null) {
      callback.onWriteFinished(new PageRange[] {PageRange.ALL_PAGES});
    } else {
      callback.onWriteFailed(null);
    }
  }
}
