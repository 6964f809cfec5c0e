package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Turns a decoded bitmap upright according to its EXIF orientation (1 to 8). */
public final class ExifRotator {
  private ExifRotator() {}

  /** The bitmap as it is meant to be seen; orientations 0, 1 and unknown ones leave it as it is. */
  public static Bitmap rotate(Bitmap bitmap, int orientation) {
    Matrix matrix = new Matrix();
    switch (orientation) {
      case 2:
        matrix.setScale(-1f, 1f);
        break;
      case 3:
        matrix.setRotate(180f);
        break;
      case 4:
        matrix.setScale(1f, -1f);
        break;
      case 5:
        matrix.setRotate(90f);
        matrix.postScale(-1f, 1f);
        break;
      case 6:
        matrix.setRotate(90f);
        break;
      case 7:
        matrix.setRotate(-90f);
        matrix.postScale(-1f, 1f);
        break;
      case 8:
        matrix.setRotate(-90f);
        break;
      default:
        return bitmap;
    }
    Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    if (rotated != bitmap) {
      bitmap.recycle();
    }
    return rotated;
  }
}
