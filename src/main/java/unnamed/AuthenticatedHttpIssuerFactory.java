/*
 * Builds an AuthenticatedHttpIssuer on each get() call, drawing its four collaborators from
 * separate providers.
 */
package unnamed;

import dagger.internal.Factory;

public final class AuthenticatedHttpIssuerFactory implements Factory {

  private Provider<AuthHeaderHelper> credentialStoreProvider;
  private Provider<AuthTokenStore> tokenRefresherProvider;

  /**
   * The underlying request issuer.
   */
  private Provider<HttpIssuer> delegateProvider;

  private Provider<AuthConfig> configProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public AuthenticatedHttpIssuerFactory(Provider<AuthHeaderHelper> credentialStoreProvider,
      Provider<AuthTokenStore> tokenRefresherProvider, Provider<HttpIssuer> delegateProvider, Provider<AuthConfig> configProvider) {
    this.credentialStoreProvider = credentialStoreProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.delegateProvider = delegateProvider;
    this.configProvider = configProvider;
  }
  
  @Override
  public Object get() {
    // Each provider is called anew per get(), in constructor argument order, so whether issuers
    // share a delegate depends on those providers.
    return new AuthenticatedHttpIssuer(credentialStoreProvider.get(), tokenRefresherProvider.get(), delegateProvider.get(), configProvider.get());
  }
}
