/*
 * Runs when the caching loader discards an inner future. It builds a fresh guard on the owner's
 * value listener, attaches that guard's callback to the future on the direct executor, and only
 * then calls release on the guard.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;
import unnamed.MoreExecutors;

final class CacheFutureListener implements FutureDependentValueGuard.Listener {
    private CachingLoader owner;

    CacheFutureListener(CachingLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void discard(Object obj) {
        ListenableFuture future = (ListenableFuture) obj;
        FutureDependentValueGuard guard = new FutureDependentValueGuard(this.owner.valueListener);
        Futures.addCallback(future, guard.callback, MoreExecutors.DirectExecutor.INSTANCE);
        guard.release();
    }
}
