/*
 * LRU cache of partial files, sized by its constructor, that closes an entry when it is evicted;
 * entries removed for other reasons are left to the caller, and a failed close is ignored.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

final class PartialDownloadLruCache
    extends Cache<String, PartialDownloadCache.PartialDownloadedFile> {

  PartialDownloadLruCache(int maxEntries) {
    super(maxEntries);
  }

  @Override
  protected final void entryRemoved(boolean evicted, Object closeable) {
    Closeable closeable2 = (PartialDownloadCache.PartialDownloadedFile) closeable;
    if (evicted && closeable2 != null) {
      try {
        closeable2.close();
        return;
      } catch (IOException e) {
        return;
      }
    }
  }
}
