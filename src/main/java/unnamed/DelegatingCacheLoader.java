package unnamed;

final class DelegatingCacheLoader extends AbstractTaskLoader {
    private KeyedLoader loader;
    private CachingLoader owner;

    DelegatingCacheLoader(CachingLoader owner, TaskSubmitter keyedExecutor, KeyedLoader loader) {
        super(keyedExecutor);
        this.owner = owner;
        this.loader = loader;
    }

    @Override
    protected final Object doLoad(Object k) {
        return this.loader.load(k);
    }

    /**
     * Each loaded future goes straight to the future listener's discard path, so its value ends up
     * at onValue.
     */
    @Override
    protected final void onLoaded(Object v) {
        ListenableFuture future = (ListenableFuture) v;
        this.owner.futureListener.discard(future);
    }
}
