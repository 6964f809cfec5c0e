/*
 * Dagger factory whose get builds a new DownloadOperationFactory around the held service provider
 * on each call, without resolving it.
 */
package unnamed;

import dagger.internal.Factory;

public final class SimpleOperationFactoryProvider implements Factory {
  private Provider<ContentResolverHelper> serviceProvider;

  public SimpleOperationFactoryProvider(Provider<ContentResolverHelper> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    return new DownloadOperationFactory(serviceProvider);
  }
}
