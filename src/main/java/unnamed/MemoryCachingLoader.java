/*
 * Keeps Uri results from the kind-aware loader in an in-memory map keyed by fetch key, so that
 * repeat requests reuse the held Uri. loadMultiple wraps each new Uri in a shared reference whose
 * releaser removes the map entry, but only while the entry is still that reference, and then drops
 * its hold on the source Uri. Lookups return a new reference to the stored wrapper. Every method
 * that reads or writes the map holds this object's monitor.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public final class MemoryCachingLoader extends AbstractStoringFetcher {
    /**
     * Read and written only under this object's monitor. Each value is the shared wrapper built in
     * retainEntry.
     */
    private Map<FetchKey, ReferenceCounted<Uri>> entries;

    /**
     * Releaser of a cached wrapper. It evicts the entry only if it is still current, and closes
     * its own source reference even if eviction throws.
     */
    final class EvictOnCloseListener implements ReferenceCounted.Releaser {
        private FetchKey key;
        private ReferenceCounted<Uri> resource;
        private ReferenceCounted<Uri> owner;
        EvictOnCloseListener(FetchKey thumbnailKey, ReferenceCounted<Uri> resource) {
            if (thumbnailKey == null) {
                throw new NullPointerException();
            }
            this.key = thumbnailKey;
            // Keeps a separate reference to the source, so that retainEntry can close the caller's
            // reference.
            this.resource = new ReferenceCounted<>(resource);
        }

        @Override
        public final void release(Object value) {
            try {
                MemoryCachingLoader.this.evictIfCurrent(this.key, this.owner);
            } finally {
                this.resource.close();
            }
        }
    }

    @Inject
    MemoryCachingLoader(KindAwareThumbnailLoader delegate) {
        super(delegate);
        this.entries = new HashMap();
    }

    private final synchronized ImmutableList<ReferenceCounted<Uri>> retainEntry(FetchKey thumbnailKey, ReferenceCounted<Uri> uri, int consumerCount) {
        ImmutableList<ReferenceCounted<Uri>> copies;
        try {
            // A zero or negative count caches nothing and returns an empty list, but the passed
            // uri is still closed.
            if (consumerCount <= 0) {
                copies = RegularImmutableList.EMPTY;
            } else {
                // An emptied share or a closed reference yields no uri.
                ReferenceCounted.SharedState source = uri.sharedState;
                Object sourceValue;
                if (source.refCount.get() == 0L) {
                    sourceValue = null;
                } else {
                    sourceValue = source.value;
                }
                Object current = null;
                if (!uri.closed.get()) {
                    current = sourceValue;
                }
                // owner is set just after the wrapper exists, because evictIfCurrent compares the
                // map entry against that exact wrapper.
                EvictOnCloseListener listener = new EvictOnCloseListener(thumbnailKey, uri);
                ReferenceCounted<Uri> shared = new ReferenceCounted<>((Uri) current, listener);
                listener.owner = shared;
                try {
                    // A later call for the same key overwrites this entry.
                    this.entries.put(thumbnailKey, shared);
                    copies = ReferenceCounted.createCopies(shared, consumerCount);
                } finally {
                    // This local reference is closed whether or not creating the copies succeeds.
                    shared.close();
                }
            }
        } finally {
            // The caller's uri reference is closed on every path.
            uri.close();
        }
        return copies;
    }

    /**
     * A null key throws. A hit returns a fresh reference built on the stored wrapper, and a miss
     * returns null.
     */
    private final ReferenceCounted<Uri> lookup(FetchKey thumbnailKey) {
        synchronized (this) {
            if (thumbnailKey == null) {
                throw new NullPointerException();
            }
            if (this.entries.containsKey(thumbnailKey)) {
                return new ReferenceCounted<>(this.entries.get(thumbnailKey));
            }
            return null;
        }
    }

    private final synchronized boolean containsEntry(FetchKey thumbnailKey) {
        return this.entries.containsKey(thumbnailKey);
    }

    @Override
    public final ImmutableList loadMultiple(Object fetchKey, Object fileBox, int consumerCount) {
        return retainEntry((FetchKey) fetchKey, (ReferenceCounted) fileBox, consumerCount);
    }

    /**
     * Removes the entry whichever wrapper it holds.
     */
    final synchronized void evict(FetchKey fetchKey) {
        this.entries.remove(fetchKey);
    }

    /**
     * The identity check stops a replaced wrapper's release from evicting the newer entry stored
     * under the same key.
     */
    private synchronized void evictIfCurrent(FetchKey fetchKey, ReferenceCounted<Uri> entry) {
        if (this.entries.get(fetchKey) == entry) {
            this.entries.remove(fetchKey);
        }
    }

    @Override
    public final boolean isCached(Object fetchKey) {
        // Reports a hit only while the map still holds an entry for the key.
        return containsEntry((FetchKey) fetchKey);
    }

    @Override
    public final Object getCachedValue(Object value) {
        return lookup((FetchKey) value);
    }

    @Override
    public final Object getCacheKey(Object key) {
        // The fetch-level key comes from the spec's own cache key.
        return ((ThumbnailFetchSpec) key).cacheKey;
    }

    @Override
    protected final void releaseValue(Object v) {
        ((ReferenceCounted) v).close();
    }
}
