/*
 * Injection factory that builds ThumbnailFetcherParams on each get call from the fetch helper and
 * download metrics its providers supply.
 */
package unnamed;

import dagger.internal.Factory;

public final class ThumbnailFetcherParamsFactory implements Factory {
    private Provider<ThumbnailFetchHelper> fetcherProvider;
    private Provider<ThumbnailUriFetcher.DownloadMetrics> metricsProvider;

    public ThumbnailFetcherParamsFactory(Provider<ThumbnailFetchHelper> fetcherProvider, Provider<ThumbnailUriFetcher.DownloadMetrics> metricsProvider) {
        this.fetcherProvider = fetcherProvider;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        // The metrics come from their own provider, so whether they are shared depends on that
        // provider.
        return new ThumbnailUriFetcher.ThumbnailFetcherParams(this.fetcherProvider.get(), this.metricsProvider.get());
    }
}
