package com.google.bionics.scanner.unveil.util;

import android.graphics.Bitmap;

/**
 * A picture taken or loaded by the scanner: a bitmap and the rotation (in degrees) at which it is
 * meant to be shown.
 */
public final class Picture {

  /** A picture's width and height in pixels. */
  public static final class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
      this.width = width;
      this.height = height;
    }

    @Override
    public String toString() {
      return width + "x" + height;
    }
  }

  private Bitmap bitmap;
  public final int rotation;

  public Picture(Bitmap bitmap, int rotation) {
    this.bitmap = bitmap;
    this.rotation = rotation;
  }

  /** The bitmap itself, not a copy; null once recycled. */
  public Bitmap peekBitmap() {
    return bitmap;
  }

  /** The picture encoded as JPEG at full quality, as the scanner stores the original. */
  public byte[] getJpegData() {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    return out.toByteArray();
  }

  public Size getSize() {
    return bitmap == null ? new Size(0, 0) : new Size(bitmap.getWidth(), bitmap.getHeight());
  }

  public void recycle() {
    if (bitmap != null) {
      bitmap.recycle();
      bitmap = null;
    }
  }
}
