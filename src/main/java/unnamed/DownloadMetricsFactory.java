/*
 * Injection factory that builds a new DownloadMetrics on each get call from the analytics tracker
 * and flag store its two providers supply.
 */
package unnamed;

import dagger.internal.Factory;

public final class DownloadMetricsFactory implements Factory {
    private Provider<UiAnalyticsTracker> analyticsProvider;
    private Provider<FlagStore> flagsProvider;

    public DownloadMetricsFactory(Provider<UiAnalyticsTracker> analyticsProvider, Provider<FlagStore> flagsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.flagsProvider = flagsProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read at each get, not at construction.
        return new ThumbnailUriFetcher.DownloadMetrics(this.analyticsProvider.get(), this.flagsProvider.get());
    }
}
