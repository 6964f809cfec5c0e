/*
 * Holds two final references; the constructor rejects a null provider or bitmap with
 * NullPointerException, checking the provider first.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A thumbnail bitmap together with its bitmap provider.
 */
public final class ThumbnailBitmapPair {

  public final ThumbnailBitmapProvider provider;

  public final Bitmap bitmap;

  public ThumbnailBitmapPair(ThumbnailBitmapProvider provider, Bitmap bitmap) {
    if (provider == null) {
      throw new NullPointerException();
    }
    this.provider = provider;
    if (bitmap == null) {
      throw new NullPointerException();
    }
    this.bitmap = bitmap;
  }
}
