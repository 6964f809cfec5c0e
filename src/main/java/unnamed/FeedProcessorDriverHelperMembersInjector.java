/*
 * Fills the three injected fields of a FeedProcessorDriverHelper from providers, calling get() on
 * each provider once per injection.
 */
package unnamed;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;

import dagger.MembersInjector;

public final class FeedProcessorDriverHelperMembersInjector implements MembersInjector {
	private Provider<SearchStateLoader> searchStateLoaderProvider;
	private Provider<RateLimiter> queryParserProvider;
    private Provider<Clock> syncPreferencesProvider;

	public FeedProcessorDriverHelperMembersInjector(Provider<SearchStateLoader> searchStateLoaderProvider, Provider<RateLimiter> queryParserProvider, Provider<Clock> syncPreferencesProvider) {
		this.searchStateLoaderProvider = searchStateLoaderProvider;
        this.queryParserProvider = queryParserProvider;
        this.syncPreferencesProvider = syncPreferencesProvider;
	}

	@Override
	public final void injectMembers(Object obj) {
        // The cast throws ClassCastException for any other type. A null argument fails with the
        // message below before any provider is read.
        FeedProcessorDriverHelper helper = (FeedProcessorDriverHelper) obj;
        if (helper == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            helper.searchStateLoader = this.searchStateLoaderProvider.get();
            helper.searchQuery = this.queryParserProvider.get();
            helper.clock = this.syncPreferencesProvider.get();
        }
    }
}
