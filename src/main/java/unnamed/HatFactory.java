/*
 * Dagger factory that builds a new FifeUrlBuilder from the FeatureChecker provider's value each
 * time get is called.
 */
package unnamed;

import dagger.internal.Factory;

public final class HatFactory implements Factory {
  private Provider<FeatureChecker> eleProvider;

  public HatFactory(Provider<FeatureChecker> eleProvider) {
    this.eleProvider = eleProvider;
  }

  @Override
  public final Object get() {
    return new FifeUrlBuilder(eleProvider.get());
  }
}
