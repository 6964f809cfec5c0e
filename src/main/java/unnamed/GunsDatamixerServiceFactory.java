package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a GunsDatamixerServiceImpl from its providers. Every get() returns a new instance.
 */
public final class GunsDatamixerServiceFactory implements Factory {
  private Provider2<RegistrationStore> registrationStore;
  private Provider2<Context> context;
  private Provider2<AuthenticatedHttpIssuer> httpClient;
  private Provider2<AuthTokenType> authTokenType;
  private Provider2<FlagStore> endpointResolver;
  private Provider2<PackageInfoProvider> packageInfoProvider;

  public GunsDatamixerServiceFactory(Provider2<RegistrationStore> registrationStore,
      Provider2<Context> context,
      Provider2<AuthenticatedHttpIssuer> httpClient,
      Provider2<AuthTokenType> authTokenType,
      Provider2<FlagStore> endpointResolver,
      Provider2<PackageInfoProvider> packageInfoProvider) {
    this.registrationStore = registrationStore;
    this.context = context;
    this.httpClient = httpClient;
    this.authTokenType = authTokenType;
    this.endpointResolver = endpointResolver;
    this.packageInfoProvider = packageInfoProvider;
  }

  @Override
  public final Object get() {
    RegistrationStore store = this.registrationStore.get();
    Context appContext = this.context.get();
    AuthenticatedHttpIssuer issuer = this.httpClient.get();
    // The token type is resolved but not passed to the service.
    this.authTokenType.get();
    return new GunsDatamixerServiceImpl(store,
        appContext,
        issuer,
        this.endpointResolver.get(),
        this.packageInfoProvider.get());
  }
}
