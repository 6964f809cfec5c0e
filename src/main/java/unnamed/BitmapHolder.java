package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * BitmapHolder holds a Bitmap and applies transformations to it.
 */
public final class BitmapHolder {

  public Bitmap bitmap;

  public BitmapHolder(Bitmap bitmap) {
    if (bitmap == null) {
      throw new NullPointerException();
    }
    this.bitmap = bitmap;
  }

  /**
   * Rotates the held {@link android.graphics.Bitmap}, replacing it with the rotated copy.
   */
  public final BitmapHolder rotate(int rotation) {
    // Multiples of 360, including 0, leave the bitmap untouched.
    if (rotation % 360 != 0) {
      (new Object[1])[0] = rotation;
      Matrix matrix = new Matrix();
      matrix.postRotate(rotation);
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      // Filtering is on; the old bitmap is dropped, not recycled.
      bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
    return this;
  }
}
