/*
 * Holds non-null RawPixelData and rebuilds a Bitmap from it on demand. createBitmap takes a bitmap
 * with matching width, height and config from the BitmapPool and writes the pixel data into it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.libraries.docs.images.data.RawPixelData;

/**
 * RawPixelData wrapper which can create a Bitmap from its pixel
 * data with the help of a BitmapPool reference.
 */
public final class PixelDataBitmap {

  public final RawPixelData pixelData;
  private static Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

  private BitmapPool bitmapPool;

  public PixelDataBitmap(BitmapPool bitmapPool, RawPixelData pixelData) {
    if (bitmapPool == null) {
      throw new NullPointerException();
    }
    this.bitmapPool = bitmapPool;
    if (pixelData == null) {
      throw new NullPointerException();
    }
    this.pixelData = pixelData;
  }

  public final Bitmap createBitmap() {
    Bitmap.Config config = pixelData.config;
    // A null config in the pixel data falls back to ARGB_8888.
    Bitmap customBitmap = bitmapPool.get(
        pixelData.width, pixelData.height, config == null ? DEFAULT_CONFIG : config);
    pixelData.copyToBitmap(customBitmap);
    return customBitmap;
  }
}
