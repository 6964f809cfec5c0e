/*
 * Produces a new DefaultHttpIssuer on every get(), using the call factory builder and request gate
 * supplied by two providers.
 */
package unnamed;

import dagger.internal.Factory;

public final class DefaultHttpIssuerFactory implements Factory {

  private Provider<CallFactory.Builder> issuerFactoryProvider;
  private Provider<ProviderInstallerImpl> requestGateProvider;
  
  public DefaultHttpIssuerFactory(Provider<CallFactory.Builder> issuerFactoryProvider,
      Provider<ProviderInstallerImpl> requestGateProvider) {
    this.issuerFactoryProvider = issuerFactoryProvider;
    this.requestGateProvider = requestGateProvider;
  }
  
  @Override
  public Object get() {
    // Both providers are read per call; a null builder makes the constructor throw.
    return new DefaultHttpIssuer(issuerFactoryProvider.get(), requestGateProvider.get());
  }
}
