// Stand-in for Glide's BitmapTransformation: a transformation of bitmaps drawn into pooled ones.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Base of the bitmap transformations; the result is drawn into a bitmap from the pool. */
public abstract class BitmapTransform implements LoadOptions<Bitmap> {

  /** Original size markers: a width or height of this value means the bitmap's own. */
  public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

  @Override
  public final Resource2<Bitmap> transform(
      Context context, Resource2<Bitmap> resource, int outWidth, int outHeight) {
    BitmapPool pool = GlobalPools.get(context).bitmapPool;
    Bitmap toTransform = (Bitmap) resource.get();
    int width = outWidth == SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
    int height = outHeight == SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
    Bitmap transformed = transform(pool, toTransform, width, height);
    return toTransform.equals(transformed) ? resource : new BitmapResource(transformed, pool);
  }

  /** Draws {@code toTransform} changed into a bitmap of the given size. */
  protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

  @Override
  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass();
  }

  @Override
  public int hashCode() {
    return getClass().getName().hashCode();
  }
}
