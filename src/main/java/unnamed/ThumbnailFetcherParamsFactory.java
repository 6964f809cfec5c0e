package unnamed;

import dagger.internal.Factory;

/**
 * Injection factory that builds fetcher params from a helper and a metrics holder, taking each
 * from its provider on every call.
 */
public final class ThumbnailFetcherParamsFactory implements Factory {
    private Provider2<ThumbnailFetchHelper> fetcherProvider;
    private Provider2<ThumbnailFetcher3.DownloadMetrics> metricsProvider;

    public ThumbnailFetcherParamsFactory(Provider2<ThumbnailFetchHelper> fetcherProvider, Provider2<ThumbnailFetcher3.DownloadMetrics> metricsProvider) {
        this.fetcherProvider = fetcherProvider;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        return new ThumbnailFetcher3.ThumbnailFetcherParams(this.fetcherProvider.get(), this.metricsProvider.get());
    }
}
