/*
 * Turns a failure of a transformed load into an already-failed future with the same throwable, and
 * registers the value guard on that future so the guard sees that no value was produced.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;
import unnamed.MoreExecutors;

/** Turns a failure into a failed future that the value guard observes. */
final class FailureFallback<V> implements FutureUtils.FallbackFunction<V> {
    private FutureDependentValueGuard guard;

    FailureFallback(FutureDependentValueGuard guard) {
        this.guard = guard;
    }

    @Override
    public final ListenableFuture<V> apply(Throwable throwable) {
        ListenableFuture<V> noValueToRelease = Futures.immediateFailedFuture(throwable);
        // The direct executor runs the guard's callback at once, because the future is already
        // complete.
        Futures.addCallback(noValueToRelease, guard.callback, MoreExecutors.DirectExecutor.INSTANCE);
        return noValueToRelease;
    }
}
