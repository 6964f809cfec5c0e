/*
 * Gives each thread its own loading cache of blank bitmaps keyed by dimension, entries expiring
 * after the configured idle seconds. A miss makes a new bitmap through the blank loader.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.libraries.docs.images.Dimension;
import unnamed.CacheBuilder;
import unnamed.LocalCache;

import java.util.concurrent.TimeUnit;

final class BitmapCacheThreadLocal extends ThreadLocal<LoadingCache<Dimension, Bitmap>> {

  private FlagStore config;

  BitmapCacheThreadLocal(FlagStore config) {
    super();
    this.config = config;
  }

  @Override
  protected LoadingCache<Dimension, Bitmap> initialValue() {
    // The size limit of one keeps at most a single reusable bitmap per thread.
    CacheBuilder builder = new CacheBuilder<>()
        .maximumSize(1L)
        .expireAfterAccess(
            ThumbnailBitmapCache.expirationTimeSeconds.read(config).intValue(),
            TimeUnit.SECONDS);
    BlankBitmapLoader loader = new BlankBitmapLoader();
    builder.checkWeightWithWeigher();
    return new LocalCache.LocalLoadingCache<Dimension, Bitmap>(builder, loader);
  }

}
