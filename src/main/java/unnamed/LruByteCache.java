package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An implementation of a Map that uses an LRU eviction strategy on elements. The cache is
 * meant to hold a maximum number of bytes, as defined by a parent {@link ImageCache}.
 */
final class LruByteCache extends LinkedHashMap<String, byte[]> {
  private ImageCache cache;

  LruByteCache(ImageCache cache) {
    // The true flag turns on access ordering, so reads move an entry to the young end and the LRU
    // eviction order follows use.
    super(16, 0.75f, true);
    this.cache = cache;
  }

  @Override
  protected boolean removeEldestEntry(Map.Entry<String, byte[]> eldest) {
    // Removes at most one eldest entry per insertion. A single put can therefore leave the cache
    // above maxBytes until later insertions happen.
    boolean evict = cache.currentSizeBytes() > cache.maxBytes;
    if (evict) {
      cache.evictions++;
    }
    return evict;
  }
}
