/*
 * Reads once, at construction, whether ZERO_STATE_SEARCH is enabled in the injected
 * FeatureChecker.
 */
package unnamed;

import com.google.android.apps.docs.app.CommonFeature;

import javax.inject.Inject;

public final class FeatureConfig {
	public final boolean enabled;
	
	@Inject
	public FeatureConfig(FeatureChecker featureChecker) {
		this.enabled = featureChecker.isEnabled(CommonFeature.ZERO_STATE_SEARCH);
	}
}
