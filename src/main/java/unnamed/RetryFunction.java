/*
 * Fallback applied when a single load attempt fails. A FetchFailedException with retries left
 * calls the owner's backOff and starts a new attempt with one fewer retry. Any other error, or a
 * fetch failure with zero retries left, becomes the final failed future.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

final class RetryFunction implements FutureUtils.FallbackFunction {
    private FutureDependentValueGuard guard;
    private Object key;
    private int retries;
    private GuardedCache owner;

    RetryFunction(GuardedCache guardedCache, Object key, int i, FutureDependentValueGuard futureDependentValueGuard) {
        this.owner = guardedCache;
        this.key = key;
        this.retries = i;
        this.guard = futureDependentValueGuard;
    }

    @Override
    public final ListenableFuture apply(Throwable th) throws InterruptedException {
        Object[] args = new Object[3];
        args[0] = this.key;
        args[1] = Integer.valueOf(this.retries);
        args[2] = th;
        ListenableFuture future;
        if (th instanceof FetchFailedException) {
            if (this.retries == 0) {
                future = Futures.immediateFailedFuture(th);
            } else {
                // backOff runs synchronously before the next attempt starts, on the thread that
                // completed the failed attempt.
                this.owner.store.backOff();
                future = this.owner.loadWithRetries(this.key, this.guard, this.retries - 1);
            }
        } else {
            future = Futures.immediateFailedFuture(th);
        }
        return future;
    }
}
