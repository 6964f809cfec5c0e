/*
 * A Dagger factory: each get() builds a new FeatureFlags from the FeatureChecker the provider
 * returns.
 */
package unnamed;

import dagger.internal.Factory;

public final class FeatureFlagsFactory implements Factory {

  private Provider<FeatureChecker> featureProvider;

  public FeatureFlagsFactory(Provider<FeatureChecker> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public Object get() {
    return new FeatureFlags(featureProvider.get());
  }
}
