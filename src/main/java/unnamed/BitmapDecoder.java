package unnamed;

import android.graphics.BitmapFactory;

import com.google.android.libraries.docs.images.Dimension;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

/**
 * This class implements bitmap decoding operations.
 */
public final class BitmapDecoder {

  /**
   * Runs one pass over the stream to decode only the bitmap bounds.
   */
  public static Dimension decodeDimensions(InputStream in) {
    BitmapFactory.Options opts = new BitmapFactory.Options();
    // Only bounds are decoded; no pixels are allocated.
    opts.inJustDecodeBounds = true;
    // The stream is consumed, so it must be reopened or reset to decode the image itself.
    BitmapFactory.decodeStream(in, null, opts);
    // Width and height are -1 when the stream cannot be decoded.
    return new Dimension(opts.outWidth, opts.outHeight);
  }

  /**
   * Decodes the image behind a descriptor and closes it; null when there is no descriptor or the
   * image cannot be decoded.
   */
  public static Bitmap decode(ParcelFileDescriptor descriptor) {
    if (descriptor == null) {
      return null;
    }
    try {
      return BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
    } finally {
      try {
        descriptor.close();
      } catch (IOException e) {
        // Nothing more to release.
      }
    }
  }
}
