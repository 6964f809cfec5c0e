package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory for ApiRequestOpener; note the constructor's provider order differs from the
 * opener's parameter order, and each get() makes a new opener.
 */
public final class RequestOpenerFactory implements Factory {

    private Provider2<AuthenticatedHttpIssuer> httpClient;

    private Provider2<FlagsFileReader> flagParser;

    private Provider2<FlagStore> clientFlags;

    private Provider2<StaticUrlConfig> urlConfig;

    public RequestOpenerFactory(Provider2<AuthenticatedHttpIssuer> provider2, Provider2<FlagStore> provider22, Provider2<FlagsFileReader> provider23, Provider2<StaticUrlConfig> provider24) {
        this.httpClient = provider2;
        this.clientFlags = provider22;
        this.flagParser = provider23;
        this.urlConfig = provider24;
    }

    @Override
    public final Object get() {
        return new ApiRequestOpener((AuthenticatedHttpIssuer) this.httpClient.get(), (FlagStore) this.clientFlags.get(), (FlagsFileReader) this.flagParser.get(), (StaticUrlConfig) this.urlConfig.get());
    }
}
