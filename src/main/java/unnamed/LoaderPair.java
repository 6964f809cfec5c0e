package unnamed;

/**
 * Holds a call factory together with its fetcher callback.
 */
public final class LoaderPair<Data, Model> {
    /**
     * Field names are swapped relative to their types: fetcher holds the call factory, factory
     * holds the callback.
     */
    public final CallFactory fetcher;
    public final HttpExecutorDataFetcher.Callback factory;

    public LoaderPair(CallFactory callFactory, HttpExecutorDataFetcher.Callback callback) {
        this.fetcher = callFactory;
        this.factory = callback;
    }
}
