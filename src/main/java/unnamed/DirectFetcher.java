/*
 * Runs each callable at once on the caller's thread and returns an already-completed future that
 * holds its result or the Exception it threw; the key is ignored.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DirectFetcher<K> implements TaskSubmitter<K> {
    DirectFetcher() {
    }

    @Override
    public final <V> ListenableFuture<V> submit(K k, Callable<V> callable) {
        try {
            return Futures.immediateFuture(callable.call());
        } catch (Exception e) {
            return Futures.immediateFailedFuture(e);
        }
    }
}
