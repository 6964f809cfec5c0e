/*
 * Dagger factory that builds a new RecentDocumentFinder, with its own thread pool, on every get(),
 * using the query factory and recency labels from its two providers.
 */
package unnamed;

import dagger.internal.Factory;

public final class RecentDocumentFinderFactory implements Factory {
    private Provider<RecentDocsQueryFactory> searchProviderSource;
    private Provider<RecencyLabels> labelsProviderSource;

    public RecentDocumentFinderFactory(Provider<RecentDocsQueryFactory> searchProviderSource, Provider<RecencyLabels> labelsProviderSource) {
        this.searchProviderSource = searchProviderSource;
        this.labelsProviderSource = labelsProviderSource;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        return new RecentDocumentFinder(searchProviderSource.get(), labelsProviderSource.get());
    }
}
