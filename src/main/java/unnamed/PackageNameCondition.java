/*
 * Condition that tests whether the app's package name contains a marker substring. The first
 * evaluation gets the package name from the FeatureChecker's context and caches the answer. Every
 * later evaluation returns that cached value, even when a different checker is passed in.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

final class PackageNameCondition implements SimpleFeature {

  /**
   * Null until the first evaluation; after that it holds the permanent answer.
   */
  private Boolean cachedResult;

  private String description;

  private String packageMarker;

  PackageNameCondition(String condDescription, String packageNameMarker) {
    this.description = condDescription;
    this.packageMarker = packageNameMarker;
    this.cachedResult = null;
  }

  private final boolean matchesPackage(FeatureChecker featureChecker) {
    // The cache is checked again under the lock, so concurrent first calls compute the answer once
    // and all see the same result.
    synchronized (this) {
      if (cachedResult != null) {
        return cachedResult.booleanValue();
      }
      String packageName = featureChecker.getContext().getPackageName();
      // For the marker ".editors." and the package "a.editors.b" the result is true.
      cachedResult = packageName.contains(packageMarker);
      return cachedResult.booleanValue();
    }
  }

  @Override
  public final String getName() {
    return description;
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // The fast path reads the cache without locking; a null value falls through to the locked
    // computation.
    return cachedResult != null ? cachedResult.booleanValue() : matchesPackage(featureChecker);
  }

  @Override
  public final String getDisplayName() {
    return null;
  }
}
