/*
 * Runs on the fetcher's single-thread executor to answer one load request. It checks storage
 * again, and on a hit it hands the stored value to the request's guard. On a miss it joins or
 * creates the PendingLoad for the cache key and links the request's guard to the resulting pending
 * future.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;
import unnamed.MoreExecutors;

import java.util.concurrent.Callable;

final class LoadCallable<K, C, V>
    implements Callable<ListenableFuture<V>> {
    private AbstractStoringFetcher<K, C, V> owner;

    private C cacheKey;

    private K key;

    private FutureDependentValueGuard<V> guard;

    LoadCallable(AbstractStoringFetcher<K, C, V> owner,
                 C cacheKey, K key, FutureDependentValueGuard<V> futureDependentValueGuard) {
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.key = key;
        this.guard = futureDependentValueGuard;
    }

    private final ListenableFuture<V> loadOrCompute() {
        ListenableFuture<V> load;
        synchronized (this) {
            // A value stored while the task waited in the queue is used directly, so no second
            // load starts.
            V cachedValue = owner.getCachedValue(cacheKey);
            if (cachedValue == null) {
                AbstractStoringFetcher.PendingLoad entry = owner.getEntry(cacheKey);
                K key = this.key;
                ListenableFuture<V> pendingLoad = entry.loadKey(key);
                // Routes the pending future's outcome to this request's guard, so a copy that
                // arrives after the caller has stopped waiting gets discarded.
                Futures.addCallback(pendingLoad, guard.callback, MoreExecutors.DirectExecutor.INSTANCE);
                load = pendingLoad;
            } else {
                // The guard is offered the stored value so that it can release it if the returned
                // future is dropped.
                guard.offer(cachedValue);
                load = Futures.immediateFuture(cachedValue);
            }
        }
        return load;
    }

    @Override // java.util.concurrent.Callable
    public final ListenableFuture<V> call() {
        return loadOrCompute();
    }
}
