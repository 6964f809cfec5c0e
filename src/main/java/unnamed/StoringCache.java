/*
 * Stores loaded values as reference-counted handles in a cache built from the given builder, and
 * plugs those handles into the AbstractStoringFetcher hooks. The constructor installs a removal
 * listener that closes each handle the cache evicts. loadMultiple keeps one new handle in the
 * cache and returns a separate handle for each waiter, then closes the handle it received.
 * getIfPresent hands out a fresh handle to a cached value. Values that guards discard are released
 * by closing their handle.
 */
package unnamed;

import android.os.Build;

import unnamed.CacheBuilder;
import unnamed.LocalCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores values in a cache and dispatches reads transparently to storage on cache misses.
 *
 * @param <K> key type
 * @param <C> cache key type
 * @param <V> value type
 */
public abstract class StoringCache<K, C, V>
    extends AbstractStoringFetcher
{
    /**
     * Every cached entry holds its own ReferenceCounted reference. The removal listener closes that
     * reference on eviction.
     */
    public final Cache<C, ReferenceCounted<V>> cache;
    /**
     * Closes the cache's own handle whenever an entry leaves the cache, so eviction drops exactly
     * the reference the cache took in copyValues.
     */
    private RemovalListener<C, ReferenceCounted<V>> removalListener = (RemovalListener<C, ReferenceCounted<V>>) new ValueClosingRemovalListener();

    public StoringCache(CacheBuilder<? super C, ? super ReferenceCounted<V>> cacheBuilder,
        KeyedLoader<K, ? extends V> keyedLoader)
    {
        super(keyedLoader);
        if (cacheBuilder == null) throw new NullPointerException(String.valueOf("cacheBuilder"));

        // Always set a removal listener.
        RemovalListener<C, ReferenceCounted<V>> removalListener = this.removalListener;
        // The builder must arrive without a removal listener, because it is replaced here and
        // handles would otherwise never be closed.
        if ((cacheBuilder.removalListener == null) == false) throw new IllegalStateException();
        if (removalListener == null) throw new NullPointerException();
        cacheBuilder.removalListener = (RemovalListener) removalListener;

        if (!isX86Device()) {
            // The stats counter is installed on every device except the x86 ones that isX86Device
            // detects.
            cacheBuilder.statsCounterSupplier = CacheBuilder.CACHE_STATS_COUNTER;
        }

        cacheBuilder.checkWeightWithWeigher();
        // Only a builder without refreshAfterWrite is accepted, because a manual cache cannot
        // reload entries.
        if ((cacheBuilder.refreshNanos == -1L) == false) throw new IllegalStateException(String.valueOf("refreshAfterWrite requires a LoadingCache"));
        this.cache = new LocalCache.LocalManualCache<>(cacheBuilder);
    }

    /**
     * Puts a copy of the entry into the cache and returns numCopies further copies; the entry
     * itself is closed.
     */
    private ImmutableList<ReferenceCounted<V>> copyValues(
            C key, ReferenceCounted<V> entry, int numCopies) {
        if (key == null) throw new NullPointerException();
        if (entry == null) throw new NullPointerException();

        try {
            // The cache gets its own handle, which ValueClosingRemovalListener closes on eviction.
            cache.put(key, new ReferenceCounted(entry));
            ArrayList arrayList = new ArrayList();
            try {
                for (int i = 0; i < numCopies; ++i) {
                    // For numCopies 2 this creates two handles, and three new handles exist in
                    // all, counting the cached one.
                    arrayList.add(new ReferenceCounted(entry));
                }
            } catch (Throwable t) {
                // Release the copies made so far.
                for (Object copy : arrayList) {
                    ((ReferenceCounted) copy).close();
                }
                // Handles already made are closed before rethrowing, so a failure part-way leaves
                // only the cached handle alive.
                throw t;
            }
            return ImmutableList.copyOf((List)arrayList);
        } finally {
            // The incoming handle is always closed, because each waiter and the cache now hold
            // their own.
            entry.close();
        }
    }

    @Override
    public final ImmutableList<ReferenceCounted<V>> loadMultiple(
            Object cacheKey, Object value, int numCopies) {
        return copyValues(
            (C)cacheKey, (ReferenceCounted<V>)value, numCopies);
    }

    public abstract int weigh(Cache<C, ReferenceCounted<V>> cache);


    @Override
    public final boolean isCached(Object cacheKey) {
        // Presence is judged only by the cache holding an entry; the handle's reference count is
        // not checked here.
        return cache.getIfPresent((C)cacheKey) != null;
    }

    @Override
    public final Object getCachedValue(Object cacheKey) {
        return getIfPresent((C)cacheKey);
    }

    public final ReferenceCounted<V> getIfPresent(C key) {
        ReferenceCounted<V> cached = cache.getIfPresent(key);
        if (cached != null) {
            // The caller gets a handle of its own, so closing it does not affect the cached one.
            ReferenceCounted copy = new ReferenceCounted(cached);
            ReferenceCounted.SharedState reference = copy.sharedState;
            // A shared state whose count has fallen to zero, or a closed copy, counts as a miss,
            // so null is returned.
            Object v = reference.refCount.get() == 0L ? null : reference.value;
            if (copy.closed.get()) {
                v = null;
            }
            return v != null ? copy : null;
        }
        return null;
    }


    @Override
    protected final void releaseValue(Object value) {
        ((ReferenceCounted<V>)value).close();
    }

    private static boolean isX86Device() {
        // Outside SDK levels LOLLIPOP to LOLLIPOP_MR1 the device never counts as x86 here.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return false;
        }
        // True when any supported ABI is exactly "x86".
        for (String string : Build.SUPPORTED_ABIS) {
            if (!string.equals("x86")) continue;
            return true;
        }
        return false;
    }
}
