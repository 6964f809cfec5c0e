/*
 * Wraps a loader so that each key goes through a ValueFetcher built with the keyed executor, which
 * yields a future of a future that is then flattened for callers. Each load uses two guards: the
 * future-listener guard is offered the inner future when the outer future succeeds, and the
 * value-listener guard is hooked onto the inner future. Both guards are then tied to the flattened
 * future, and what they discard reaches the listener fields and finally onValue.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;
import unnamed.MoreExecutors;

public class CachingLoader<K, V> implements KeyedLoader<K, V> {
    public final FutureDependentValueGuard.Listener<V> valueListener;
    public final FutureDependentValueGuard.Listener<ListenableFuture<V>> futureListener;
    private KeyedLoader<K, ListenableFuture<V>> delegate;

    public CachingLoader(KeyedLoader<K, V> delegate, TaskSubmitter<? super K> keyedExecutor) {
        this.valueListener = new CacheValueListener(this);
        this.futureListener = new CacheFutureListener(this);
        this.delegate = new DelegatingCacheLoader(this, keyedExecutor, delegate);
    }

    /**
     * Hook for values discarded by the value guards; it is empty here so that subclasses can
     * override it.
     */
    public void onValue(V value) {
    }

    @Override
    public final ListenableFuture<V> load(K key) {
        FutureDependentValueGuard guard = new FutureDependentValueGuard(this.futureListener);
        FutureDependentValueGuard guard2 = new FutureDependentValueGuard(this.valueListener);
        ListenableFuture<ListenableFuture<V>> future = this.delegate.load(key);
        // GuardedFutureListener names its parameters the other way round, so guard is stored as
        // its valueGuard and guard2 as its futureGuard.
        FutureCallback listener = new GuardedFutureListener(guard, guard2);
        Futures.addCallback(future, listener, MoreExecutors.DirectExecutor.INSTANCE);
        ListenableFuture<V> innerFuture = FutureUtils.flatten(future);
        // Both guards are tied to the flattened future only after the outer callback has been
        // registered.
        guard.setFuture(innerFuture);
        guard2.setFuture(innerFuture);
        return innerFuture;
    }
}
