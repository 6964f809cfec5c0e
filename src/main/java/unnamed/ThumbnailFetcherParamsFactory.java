package unnamed;

import dagger.internal.Factory;

/**
 * Injection factory that builds fetcher params from a helper and a metrics holder, taking each
 * from its provider on every call.
 */
public final class ThumbnailFetcherParamsFactory implements Factory {
    private Provider<ThumbnailFetchHelper> fetcherProvider;
    private Provider<ThumbnailFetcher3.DownloadMetrics> metricsProvider;

    public ThumbnailFetcherParamsFactory(Provider<ThumbnailFetchHelper> fetcherProvider, Provider<ThumbnailFetcher3.DownloadMetrics> metricsProvider) {
        this.fetcherProvider = fetcherProvider;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        return new ThumbnailFetcher3.ThumbnailFetcherParams(this.fetcherProvider.get(), this.metricsProvider.get());
    }
}
