/*
 * Callback on the outer future of a CachingLoader load. On success, the inner future is offered to
 * one guard and the other guard's callback is attached to that future. A failure of the outer
 * future is ignored here.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;
import unnamed.MoreExecutors;

final class GuardedFutureListener implements FutureCallback {
    private FutureDependentValueGuard futureGuard;
    private FutureDependentValueGuard valueGuard;

    /**
     * CachingLoader passes its future-listener guard first, so that guard becomes valueGuard here.
     */
    GuardedFutureListener(FutureDependentValueGuard valueGuard, FutureDependentValueGuard futureGuard) {
        this.valueGuard = valueGuard;
        this.futureGuard = futureGuard;
    }

    @Override
    public final void onSuccess(Object innerFuture) {
        ListenableFuture future = (ListenableFuture) innerFuture;
        this.valueGuard.offer(future);
        // With the direct executor, the callback runs on whichever thread completes the inner
        // future.
        Futures.addCallback(future, this.futureGuard.callback, MoreExecutors.DirectExecutor.INSTANCE);
    }

    @Override
    public final void onFailure(Throwable t) {
    }
}
