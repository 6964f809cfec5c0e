package com.google.bionics.scanner.unveil.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/** Makes {@link Picture}s from bitmaps and from image files. */
public final class PictureFactory {
  private static final Logger logger = new Logger("PictureFactory");

  private PictureFactory() {}

  /** Wraps a bitmap shown at the given rotation. */
  public static Picture createBitmap(Bitmap bitmap, int rotation) {
    return new Picture(bitmap, rotation);
  }

  /**
   * Decodes an image file, keeping one pixel in {@code sampleSize} along each side; null if the
   * file can't be decoded.
   */
  public static Picture loadBitmap(File file, int sampleSize) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = Math.max(1, sampleSize);
    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    if (bitmap == null) {
      logger.e("Could not decode %s", file.getAbsolutePath());
      return null;
    }
    return new Picture(bitmap, 0);
  }
}
