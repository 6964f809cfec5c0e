package unnamed;

import dagger.internal.Factory;

/**
 * Each call to get() creates a new FeatureConfig from the provided checker.
 */
public final class FeatureConfigFactory implements Factory {
	private Provider2<FeatureChecker> featureProvider;
	
	public FeatureConfigFactory(Provider2<FeatureChecker> featureProvider) {
		this.featureProvider = featureProvider;
	}
	
	@Override
	public final Object get() {
		FeatureChecker featureChecker = (FeatureChecker) featureProvider.get();
		return new FeatureConfig(featureChecker);
	}
}
