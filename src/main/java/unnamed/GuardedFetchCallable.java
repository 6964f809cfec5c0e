/*
 * Runs a ValueFetcher's fetch for one key on the executor the fetcher submits to, and offers the
 * fetched value to the value guard before returning it.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

import java.io.IOException;
import java.util.concurrent.Callable;

final class GuardedFetchCallable<K, V> implements Callable<V> {
    private ValueFetcher<K, V> fetcher;

    private K key;

    private FutureDependentValueGuard<V> guard;

    GuardedFetchCallable(ValueFetcher<K, V> fetcher, K key, FutureDependentValueGuard<V> guard) {
        this.fetcher = fetcher;
        this.key = key;
        this.guard = guard;
    }

    @Override
    public final V call() throws IOException, InterruptedException {
        // An IOException or InterruptedException from fetch propagates, so the submitted future
        // fails and the guard is offered nothing here.
        V value = fetcher.fetch(key);
        // The guard is offered the value before the future completes, so it already holds the
        // value if nobody takes the result.
        guard.offer(value);
        return value;
    }
}
