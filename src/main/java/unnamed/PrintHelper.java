package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Prints images through the platform's print manager: each image is one page, scaled to fit or to
 * fill the printable area ({@link BitmapPrintAdapter} lays it out, {@link AsyncPrintTask} writes
 * it).
 */
public final class PrintHelper {
  /** The whole image shows on the page; part of the page may stay blank. */
  public static final int SCALE_MODE_FIT = 1;
  /** The image fills the page; part of it may be cut off. */
  public static final int SCALE_MODE_FILL = 2;

  /** Told once an image has been handed to the print manager. */
  public interface PrintListener {
    void onFinish();
  }

  public final Context context;
  /** Whether the printer's minimum margins are kept when the page is laid out. */
  public final boolean handlesMinMargins = true;
  public int scaleMode = SCALE_MODE_FILL;

  public PrintHelper(Context context) {
    this.context = context;
  }

  /** Makes the next images fit their pages whole. */
  public void prepare() {
    this.scaleMode = SCALE_MODE_FIT;
  }

  /** A builder holding the same media size, resolution, margins and color mode as the given. */
  public PrintAttributes.Builder copyAttributes(PrintAttributes attributes) {
    PrintAttributes.Builder builder = new PrintAttributes.Builder()
        .setMediaSize(attributes.getMediaSize())
        .setResolution(attributes.getResolution())
        .setMinMargins(attributes.getMinMargins());
    if (attributes.getColorMode() != 0) {
      builder.setColorMode(attributes.getColorMode());
    }
    return builder;
  }

  /** Opens the print dialog for the image, as a job of this name. */
  public void printBitmap(String jobName, Bitmap bitmap) {
    if (bitmap == null) {
      return;
    }
    PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
    PrintAttributes.MediaSize mediaSize = bitmap.getWidth() > bitmap.getHeight()
        ? PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE
        : PrintAttributes.MediaSize.UNKNOWN_PORTRAIT;
    PrintAttributes attributes = new PrintAttributes.Builder()
        .setMediaSize(mediaSize)
        .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
        .build();
    printManager.print(jobName, new BitmapPrintAdapter(this, jobName, scaleMode, bitmap), attributes);
  }

  /**
   * Reads the image at the URI and opens the print dialog for it; the listener is told once the job
   * is handed over.
   */
  public void printBitmap(String jobName, Uri imageUri, PrintListener listener)
      throws FileNotFoundException {
    InputStream in = context.getContentResolver().openInputStream(imageUri);
    Bitmap bitmap;
    try {
      bitmap = BitmapFactory.decodeStream(in);
    } finally {
      try {
        if (in != null) {
          in.close();
        }
      } catch (IOException e) {
        // Nothing more to read.
      }
    }
    if (bitmap == null) {
      throw new FileNotFoundException("Not an image: " + imageUri);
    }
    printBitmap(jobName, bitmap);
    if (listener != null) {
      listener.onFinish();
    }
  }
}
