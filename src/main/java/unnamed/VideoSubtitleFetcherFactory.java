/*
 * Dagger factory that builds a new VideoSubtitleFetcher on each get(), passing it whatever HTTP
 * issuer the provider returns for that call.
 */
package unnamed;

import dagger.internal.Factory;

public final class VideoSubtitleFetcherFactory implements Factory {
    private Provider<AuthenticatedHttpIssuer> fetcherProvider;

    public VideoSubtitleFetcherFactory(Provider<AuthenticatedHttpIssuer> fetcherProvider) {
        this.fetcherProvider = fetcherProvider;
    }

    @Override
    public final Object get() {
        return new VideoSubtitleFetcher(this.fetcherProvider.get());
    }
}
