/*
 * Dagger factory whose get builds a new ParentOperationFactory around the held service provider on
 * each call, without resolving it.
 */
package unnamed;

import dagger.internal.Factory;

public final class RemoveOperationFactoryProvider implements Factory {
  private Provider<ContentResolverHelper> serviceProvider;

  public RemoveOperationFactoryProvider(Provider<ContentResolverHelper> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    return new ParentOperationFactory(serviceProvider);
  }
}
