/*
 * Comparator that orders file cache entries by modification time, newest first.
 */
package unnamed;

import java.util.Comparator;

final class ByLastModifiedComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        FileCacheState.CacheEntry cacheEntry1 = (FileCacheState.CacheEntry) o;
        FileCacheState.CacheEntry cacheEntry2 = (FileCacheState.CacheEntry) o2;
        long j = cacheEntry1.lastModified;
        long j2 = cacheEntry2.lastModified;
        // Example: times 5 and 9 give 1, so the older entry sorts after the newer one.
        return j2 > j ? 1 : j2 < j ? -1 : 0;
    }
}
