/*
 * Adapts the wrapped loader for CachingLoader. fetch passes a key straight to that loader, and
 * each ready value, which is a future, is handed to the owner's future listener to be discarded.
 */
package unnamed;

final class DelegatingCacheLoader extends ValueFetcher {
    private KeyedLoader loader;
    private CachingLoader owner;

    DelegatingCacheLoader(CachingLoader owner, TaskSubmitter keyedExecutor, KeyedLoader loader) {
        super(keyedExecutor);
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    public final Object fetch(Object k) {
        return this.loader.load(k);
    }

    @Override
    protected final void onValueReady(Object v) {
        ListenableFuture future = (ListenableFuture) v;
        this.owner.futureListener.discard(future);
    }
}
