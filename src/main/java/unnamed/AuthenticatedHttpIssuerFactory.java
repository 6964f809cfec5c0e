package unnamed;

import dagger.internal.Factory;

/**
 * Builds a new issuer on every get, pulling each dependency from its provider at that moment.
 */
public final class AuthenticatedHttpIssuerFactory implements Factory {

  private Provider2<AuthHeaderHelper> credentialStoreProvider;
  private Provider2<AuthTokenStore> tokenRefresherProvider;

  /**
   * The underlying request issuer.
   */
  private Provider2<HttpIssuer> delegateProvider;

  private Provider2<AuthConfig> configProvider;

  public AuthenticatedHttpIssuerFactory(Provider2<AuthHeaderHelper> credentialStoreProvider,
      Provider2<AuthTokenStore> tokenRefresherProvider, Provider2<HttpIssuer> delegateProvider, Provider2<AuthConfig> configProvider) {
    this.credentialStoreProvider = credentialStoreProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.delegateProvider = delegateProvider;
    this.configProvider = configProvider;
  }
  
  @Override
  public Object get() {
    // Every call yields a distinct instance; nothing is cached here.
    return new AuthenticatedHttpIssuer(credentialStoreProvider.get(), tokenRefresherProvider.get(), delegateProvider.get(), configProvider.get());
  }
}
