/*
 * Dagger-style factory that builds a new GenoaFeedFetcher on each get() call. It pulls the
 * transport, URI rewriter and feature checker from their providers at that moment, not at
 * construction.
 */
package unnamed;

import dagger.internal.Factory;

public final class GenoaFeedFetcherFactory implements Factory {
  private Provider<AuthenticatedHttpIssuer> transportProvider;
  private Provider<RequestSettingsUriRewriter> requestFactoryProvider;
  private Provider<FeatureChecker> configProvider;

  public GenoaFeedFetcherFactory(Provider<AuthenticatedHttpIssuer> transportProvider,
      Provider<RequestSettingsUriRewriter> requestFactoryProvider,
      Provider<FeatureChecker> configProvider) {
    this.transportProvider = transportProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    // Returned as Object because Factory is used raw here.
    return new GenoaFeedFetcher(
        transportProvider.get(),
        requestFactoryProvider.get(),
        configProvider.get());
  }
}
