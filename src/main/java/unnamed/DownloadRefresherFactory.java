/*
 * Builds a new DownloadRefresher on every get() from its providers. The token type provider is
 * called before construction, while DownloadRefresher itself always asks for AuthTokenType.DEFAULT
 * when fetching headers.
 */
package unnamed;

import dagger.internal.Factory;

public final class DownloadRefresherFactory
implements Factory<DownloadRefresher> {
    private Provider<AuthHeaderHelper> accountDataServiceProvider;
    private Provider<AuthTokenType> authTokenTypeProvider;
    private Provider<DownloadManagerHelper> downloadRepositoryProvider;
    private Provider<EntryDatabase> accountLookupProvider;
    private Provider<RequestSettingsUriRewriter> urlRewriterProvider;

    public DownloadRefresherFactory(Provider<AuthHeaderHelper> accountDataServiceProvider, Provider<AuthTokenType> authTokenTypeProvider, Provider<DownloadManagerHelper> downloadRepositoryProvider, Provider<EntryDatabase> accountLookupProvider, Provider<RequestSettingsUriRewriter> urlRewriterProvider) {
        this.accountDataServiceProvider = accountDataServiceProvider;
        this.authTokenTypeProvider = authTokenTypeProvider;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
        this.accountLookupProvider = accountLookupProvider;
        this.urlRewriterProvider = urlRewriterProvider;
    }

    @Override
    public final DownloadRefresher get() {
        AuthHeaderHelper accountDataService = accountDataServiceProvider.get();
        authTokenTypeProvider.get();
        // Constructor order is header helper, download helper, entry database, URI rewriter; each
        // comes from a fresh get() per call unless its provider caches.
        return new DownloadRefresher(accountDataService, downloadRepositoryProvider.get(), accountLookupProvider.get(), urlRewriterProvider.get());
    }
}
