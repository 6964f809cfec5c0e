/*
 * Dagger factory that resolves the HTTP issuer, flag store, flags-file reader and URL config on
 * each get() and builds a new ApiRequestOpener from them.
 */
package unnamed;

import dagger.internal.Factory;

public final class RequestOpenerFactory implements Factory {

    private Provider<AuthenticatedHttpIssuer> httpClient;

    private Provider<FlagsFileReader> flagParser;

    private Provider<FlagStore> clientFlags;

    private Provider<StaticUrlConfig> urlConfig;

    /**
     * The parameter order differs from the field declaration order but matches ApiRequestOpener's
     * constructor.
     */
    public RequestOpenerFactory(Provider<AuthenticatedHttpIssuer> provider2, Provider<FlagStore> provider22, Provider<FlagsFileReader> provider23, Provider<StaticUrlConfig> provider24) {
        this.httpClient = provider2;
        this.clientFlags = provider22;
        this.flagParser = provider23;
        this.urlConfig = provider24;
    }

    @Override
    public final Object get() {
        return new ApiRequestOpener(this.httpClient.get(), this.clientFlags.get(), this.flagParser.get(), this.urlConfig.get());
    }
}
