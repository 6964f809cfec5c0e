/*
 * Supplies the notification data service. Each get call asks its six providers for a value in
 * field order and passes five of them to the service constructor. Nothing is cached here, so every
 * get builds a new service instance.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class GunsDatamixerServiceFactory implements Factory {
  private Provider<RegistrationStore> registrationStore;
  private Provider<Context> context;
  private Provider<AuthenticatedHttpIssuer> httpClient;
  private Provider<AuthTokenType> authTokenType;
  private Provider<FlagStore> endpointResolver;
  private Provider<PackageInfoProvider> packageInfoProvider;

  public GunsDatamixerServiceFactory(Provider<RegistrationStore> registrationStore,
      Provider<Context> context,
      Provider<AuthenticatedHttpIssuer> httpClient,
      Provider<AuthTokenType> authTokenType,
      Provider<FlagStore> endpointResolver,
      Provider<PackageInfoProvider> packageInfoProvider) {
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
    // The argument order must match the constructor: store, context, issuer, the endpoint flag
    // store, then the package info provider.
    return new GunsDatamixerServiceImpl(store,
        appContext,
        issuer,
        this.endpointResolver.get(),
        this.packageInfoProvider.get());
  }
}
