/*
 * Cleanup task that trims the thumbnail disk cache's FileStore. Because execute goes through
 * getOrCreateCache, it creates the cache first if nothing has yet.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ThumbnailCacheService implements CleanupTask {

  public final Context context;
  public final ImageLoader fetcher;
  private ThumbnailDiskCache.ThumbnailDiskCacheFactory diskCacheFactory;

  /**
   * All three dependencies are required, and any null fails with NullPointerException at
   * construction.
   */
  @Inject
  ThumbnailCacheService(Context context, ImageLoader fetcher,
                        ThumbnailDiskCache.ThumbnailDiskCacheFactory diskCacheFactory) {
    if (context == null) {
      throw new NullPointerException();
    }
    this.context = context;
    if (fetcher == null) {
      throw new NullPointerException();
    }
    this.fetcher = fetcher;
    if (diskCacheFactory == null) {
      throw new NullPointerException();
    }
    this.diskCacheFactory = diskCacheFactory;
  }

  @Override
  public final void execute() {
    this.diskCacheFactory.getOrCreateCache().cacheDir.trim();
  }
}
