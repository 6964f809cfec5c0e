package unnamed;

import dagger.internal.Factory;

/**
 * Builds a DownloadRefresher from its providers.
 */
public final class DownloadRefresherFactory
implements Factory<DownloadRefresher> {
    private Provider2<AuthHeaderHelper> accountDataServiceProvider;
    private Provider2<AuthTokenType> authTokenTypeProvider;
    private Provider2<DownloadManagerHelper> downloadRepositoryProvider;
    private Provider2<EntryDatabase> accountLookupProvider;
    private Provider2<UrlRewriter2> urlRewriterProvider;

    public DownloadRefresherFactory(Provider2<AuthHeaderHelper> accountDataServiceProvider, Provider2<AuthTokenType> authTokenTypeProvider, Provider2<DownloadManagerHelper> downloadRepositoryProvider, Provider2<EntryDatabase> accountLookupProvider, Provider2<UrlRewriter2> urlRewriterProvider) {
        this.accountDataServiceProvider = accountDataServiceProvider;
        this.authTokenTypeProvider = authTokenTypeProvider;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
        this.accountLookupProvider = accountLookupProvider;
        this.urlRewriterProvider = urlRewriterProvider;
    }

    @Override
    public final DownloadRefresher get() {
        AuthHeaderHelper accountDataService = accountDataServiceProvider.get();
        // The token type is fetched but never passed on, because DownloadRefresher always uses
        // AuthTokenType.DEFAULT.
        authTokenTypeProvider.get();
        return new DownloadRefresher(accountDataService, downloadRepositoryProvider.get(), accountLookupProvider.get(), urlRewriterProvider.get());
    }
}
