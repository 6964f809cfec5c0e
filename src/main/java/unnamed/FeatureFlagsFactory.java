package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory. Each get() checks the feature flag again.
 */
public final class FeatureFlagsFactory implements Factory {

  private Provider2<FeatureChecker> featureProvider;

  public FeatureFlagsFactory(Provider2<FeatureChecker> featureProvider) {
    this.featureProvider = featureProvider;
  }

  @Override
  public Object get() {
    return new FeatureFlags(featureProvider.get());
  }
}
