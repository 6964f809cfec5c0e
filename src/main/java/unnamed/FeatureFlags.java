package unnamed;

import com.google.android.apps.docs.app.CommonFeature;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the STORAGE_BACKEND feature once, at construction. Because the class is a singleton, later
 * changes to that feature are not seen.
 */
@Singleton
public final class FeatureFlags {

  public final boolean featureEnabled;

  @Inject
  public FeatureFlags(FeatureChecker featureChecker) {
    this.featureEnabled = featureChecker.isEnabled(CommonFeature.STORAGE_BACKEND);
  }
}
