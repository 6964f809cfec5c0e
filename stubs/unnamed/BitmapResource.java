// Stand-in for Glide's BitmapResource: a bitmap that goes back to its pool when recycled.
package unnamed;

import android.graphics.Bitmap;

/** Holds a bitmap; recycling it returns the bitmap to the pool. */
public final class BitmapResource implements Resource2<Bitmap> {
  private final Bitmap bitmap;
  private final BitmapPool bitmapPool;

  public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
    if (bitmap == null || bitmapPool == null) {
      throw new NullPointerException("Argument must not be null");
    }
    this.bitmap = bitmap;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public Class<Bitmap> getResourceClass() {
    return Bitmap.class;
  }

  @Override
  public Object get() {
    return bitmap;
  }

  @Override
  public int getSize() {
    return bitmap.getAllocationByteCount();
  }

  @Override
  public void recycle() {
    bitmapPool.put(bitmap);
  }
}
