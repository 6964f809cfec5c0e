/*
 * Wraps a keyed loader so that each load is retried on FetchFailedException up to a fixed count,
 * calling the shared allocator's backOff before each retry and reset after a successful final
 * result. Each top-level load gets one FutureDependentValueGuard; every delegate attempt reports
 * to it, and it is also given the final future. The completion callback and the per-attempt guard
 * callbacks run on the direct executor, that is, on whichever thread completes the future.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;
import unnamed.MoreExecutors;

public class GuardedCache<K, V> implements KeyedLoader<K, V> {
    private KeyedLoader<K, V> delegate;
    private int retries;
    public final FileMultiplexAllocator store;
    /**
     * A single listener instance is shared by every load of this cache.
     */
    private FutureCallback<Object> completionCallback = new CacheCompletionListener(this);
    private FutureDependentValueGuard.Listener<V> releaser;

    /**
     * retries must be positive, and the loader, releaser and allocator must be non-null, otherwise
     * construction throws.
     */
    public GuardedCache(KeyedLoader<K, V> keyedLoader, int i, FutureDependentValueGuard.Listener<V> releaser, FileMultiplexAllocator retryBackoff) {
        if (!(i > 0)) {
            throw new IllegalArgumentException();
        } else if (keyedLoader == null) {
            throw new NullPointerException();
        } else {
            this.delegate = keyedLoader;
            if (releaser == null) {
                throw new NullPointerException();
            } else {
                this.releaser = releaser;
                this.retries = i;
                if (retryBackoff == null) {
                    throw new NullPointerException();
                }
                this.store = retryBackoff;
            }
        }
    }

    @Override
    public final ListenableFuture<V> load(K k) {
        // The guard exists before the first attempt so every attempt's callback can reach it; it
        // is given the final future only after the whole retry chain has been built.
        FutureDependentValueGuard futureDependentValueGuard = new FutureDependentValueGuard(this.releaser);
        ListenableFuture<V> future = loadWithRetries(k, futureDependentValueGuard, this.retries);
        futureDependentValueGuard.setFuture(future);
        Futures.addCallback(future, this.completionCallback, MoreExecutors.DirectExecutor.INSTANCE);
        return future;
    }

    /**
     * Runs one attempt and chains a fallback that either fails the result or calls this method
     * again with i - 1. With retries 3 that allows up to four delegate loads, at i = 3, 2, 1 and
     * 0.
     */
    final ListenableFuture<V> loadWithRetries(K k, FutureDependentValueGuard<V> futureDependentValueGuard, int i) {
        ListenableFuture<V> load = this.delegate.load(k);
        Futures.addCallback(load, futureDependentValueGuard.callback, MoreExecutors.DirectExecutor.INSTANCE);
        return FutureUtils.catching(load, new RetryFunction(this, k, i, futureDependentValueGuard));
    }
}
