/*
 * Builds a new DriveFactoryImpl on each get() call. It pulls a fresh AuthSession and HttpTransport
 * from the two injected providers, in the constructor's argument order.
 */
package unnamed;

import dagger.internal.Factory;

public final class DriveFactoryImplFactory implements Factory {
  private Provider<AuthSession> tokenProvider;
  private Provider<HttpTransport> httpTransport;

  public DriveFactoryImplFactory(Provider<AuthSession> tokenProvider,
      Provider<HttpTransport> httpTransport) {
    this.tokenProvider = tokenProvider;
    this.httpTransport = httpTransport;
  }

  @Override
  public Object get() {
    return new DriveFactoryImpl(tokenProvider.get(), httpTransport.get());
  }
}
