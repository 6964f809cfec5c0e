/*
 * Creates a new ARGB_8888 bitmap of the requested width and height when a per-thread bitmap cache
 * misses.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.libraries.docs.images.Dimension;

final class BlankBitmapLoader extends CacheLoader2<Dimension, Bitmap> {

  @Override
  public Bitmap load(Dimension dimension) {
    return Bitmap.createBitmap(
        dimension.width, dimension.height, Bitmap.Config.ARGB_8888);
  }

}
