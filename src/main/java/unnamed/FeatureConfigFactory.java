/*
 * Dagger factory that creates a fresh FeatureConfig on each get. Each instance reads the flag from
 * the checker its provider supplies at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class FeatureConfigFactory implements Factory {
	private Provider<FeatureChecker> featureProvider;
	
	public FeatureConfigFactory(Provider<FeatureChecker> featureProvider) {
		this.featureProvider = featureProvider;
	}
	
	@Override
	public final Object get() {
		FeatureChecker featureChecker = featureProvider.get();
		return new FeatureConfig(featureChecker);
	}
}
