/*
 * Builds a new EntriesSyncManager.SessionFactory on every get(); constructor arguments are
 * positional and must follow SessionFactory's parameter order.
 */
package unnamed;

import com.google.android.apps.docs.tracker.Tracker;

import dagger.internal.Factory;

public final class SearchBuilderFactory implements Factory {
    private Provider<MetadataSyncFetcher.FetcherDeps> sessionConfigProvider;
    private Provider<FeedProcessorDriverHelper> sessionHelperProvider;
    private Provider<ErrorReporter> errorReporterProvider;
    private Provider<Tracker> trackerProvider;

    public SearchBuilderFactory(Provider<MetadataSyncFetcher.FetcherDeps> sessionConfigProvider,
            Provider<FeedProcessorDriverHelper> sessionHelperProvider,
            Provider<ErrorReporter> errorReporterProvider, Provider<Tracker> trackerProvider) {
        this.sessionConfigProvider = sessionConfigProvider;
        this.sessionHelperProvider = sessionHelperProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        // The fetcher dependencies and the feed helper are handed over as providers, unresolved,
        // while the error reporter and tracker are resolved here, once per get() call.
        return new EntriesSyncManager.SessionFactory(this.sessionConfigProvider, this.sessionHelperProvider,
                this.errorReporterProvider.get(), this.trackerProvider.get());
    }
}
