package unnamed;

import dagger.internal.Factory;

public final class BackoffPolicyFactoryProvider implements Factory {
  private Provider2<FlagStore> configProvider;

  public BackoffPolicyFactoryProvider(Provider2<FlagStore> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public final Object get() {
    return new BackoffPolicyFactory(this.configProvider.get());
  }
}
