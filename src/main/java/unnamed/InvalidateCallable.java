/*
 * Runs on the fetcher's single-thread executor to carry out an invalidate. It reports success at
 * once if the cache key is stored, and otherwise joins the PendingLoad for that cache key through
 * invalidateKey, so the future completes when that load finishes.
 */
package unnamed;

import java.util.concurrent.Callable;

final class InvalidateCallable<K, C, V>
    implements Callable<ListenableFuture<Void>> {
    private AbstractStoringFetcher owner;

    private C cacheKey;

    private K key;

    InvalidateCallable(AbstractStoringFetcher owner,
                       C cacheKey, K key) {
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.key = key;
    }

    private final ListenableFuture<Void> invalidateIfCached() {
        ListenableFuture<Void> invalidateKey;
        synchronized (this) {
            // This repeats the check made before submission, because the value may have been
            // stored while the task was queued.
            boolean isCached = owner.isCached(cacheKey);
            if (!isCached) {
                AbstractStoringFetcher.PendingLoad entry = owner.getEntry(cacheKey);
                K key = this.key;
                // Joins or starts the load that owns this key; several invalidations of one load
                // share one future.
                invalidateKey = entry.invalidateKey(key);
            } else {
                invalidateKey = Futures.immediateFuture(null);
            }
        }
        return invalidateKey;
    }

    @Override // java.util.concurrent.Callable
    public final ListenableFuture<Void> call() {
        return invalidateIfCached();
    }
}
