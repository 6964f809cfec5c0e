package unnamed;

import dagger.internal.Factory;

public final class DriveFactoryImplFactory implements Factory {
  private Provider2<AuthSession> tokenProvider;
  private Provider2<HttpTransport> httpTransport;

  public DriveFactoryImplFactory(Provider2<AuthSession> tokenProvider,
      Provider2<HttpTransport> httpTransport) {
    this.tokenProvider = tokenProvider;
    this.httpTransport = httpTransport;
  }

  @Override
  public Object get() {
    // A new DriveFactoryImpl on each get, with both dependencies taken from their providers.
    return new DriveFactoryImpl(tokenProvider.get(), httpTransport.get());
  }
}
