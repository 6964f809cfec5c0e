package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;
import com.google.common.util.concurrent.MoreExecutors;

final class GuardedFutureListener implements lfi {
    private FutureDependentValueGuard futureGuard;
    private FutureDependentValueGuard valueGuard;

    GuardedFutureListener(FutureDependentValueGuard valueGuard, FutureDependentValueGuard futureGuard) {
        this.valueGuard = valueGuard;
        this.futureGuard = futureGuard;
    }

    /**
     * Offers the inner future to one guard, then forwards its eventual value to the other guard's
     * callback on the completing thread.
     */
    @Override
    public final void a(Object innerFuture) {
        lfs future = (lfs) innerFuture;
        this.valueGuard.offer(future);
        lfj.a(future, this.futureGuard.callback, MoreExecutors.DirectExecutor.INSTANCE);
    }

    /**
     * A failed outer future is ignored here.
     */
    @Override
    public final void a(Throwable t) {
    }
}
