/*
 * Dagger factory whose get builds a new DeleteOperationFactory around the held service provider on
 * each call, without resolving that provider.
 */
package unnamed;

import dagger.internal.Factory;

public final class DeleteForeverOperationFactoryProvider implements Factory{

  private Provider<ContentResolverHelper> serviceProvider;

  public DeleteForeverOperationFactoryProvider(
      Provider<ContentResolverHelper> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    return new DeleteOperationFactory(serviceProvider);
  }
}
