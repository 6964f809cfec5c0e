/*
 * Dagger factory that builds a new BackoffPolicyFactory on each get call, using the FlagStore its
 * provider returns at that time.
 */
package unnamed;

import dagger.internal.Factory;

public final class BackoffPolicyFactoryProvider implements Factory {
  private Provider<FlagStore> configProvider;

  public BackoffPolicyFactoryProvider(Provider<FlagStore> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    return new BackoffPolicyFactory(this.configProvider.get());
  }
}
