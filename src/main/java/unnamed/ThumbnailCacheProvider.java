/*
 * Supplier that builds a new ThumbnailCache, which connects its client, on every get();
 * CacheModuleFactory wraps it in Suppliers.memoize.
 */
package unnamed;

import android.content.Context;

final class ThumbnailCacheProvider implements Supplier<ThumbnailCache> {
  private final Context context;
  private final String cacheName;

  ThumbnailCacheProvider(Context context, String cacheName) {
    this.context = context;
    this.cacheName = cacheName;
  }

  @Override
  public ThumbnailCache get() {
    return new ThumbnailCache(context, cacheName);
  }
}
