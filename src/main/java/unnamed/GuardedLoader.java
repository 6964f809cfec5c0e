/*
 * Async step that submits a GuardedLoadCallable to the keyed executor under this loader's fixed
 * key for each piece of source data, and returns that task's future. The loader, key and both
 * guards are public so the callable can read them through its owner.
 */
package unnamed;

import com.google.android.apps.docs.utils.fetching.FutureDependentValueGuard;

final class GuardedLoader implements AsyncFunction {
    public final TransformingFetcher loader;
    public final FutureDependentValueGuard presenceGuard;
    public final FutureDependentValueGuard resultGuard;
    private TaskSubmitter keyedExecutor;
    public final Object key;
    GuardedLoader(TransformingFetcher loader, TaskSubmitter keyedExecutor, Object key, FutureDependentValueGuard presenceGuard, FutureDependentValueGuard resultGuard) {
        this.loader = loader;
        this.keyedExecutor = keyedExecutor;
        this.key = key;
        this.presenceGuard = presenceGuard;
        this.resultGuard = resultGuard;
    }

    @Override
    public final ListenableFuture apply(Object data) {
        return this.keyedExecutor.submit(this.key, new GuardedLoadCallable(this, data));
    }
}
