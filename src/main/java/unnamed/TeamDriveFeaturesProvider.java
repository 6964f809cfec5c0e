package unnamed;

import dagger.internal.Factory;

/**
 * Each get() builds a new TeamDriveFeatures2 with its own empty enabled-feature cache.
 */
public final class TeamDriveFeaturesProvider implements Factory<TeamDriveFeatures2> {
  private final Provider<FeatureChecker> featureCheckerProvider;

  public TeamDriveFeaturesProvider(Provider<FeatureChecker> featureCheckerProvider) {
    this.featureCheckerProvider = featureCheckerProvider;
  }

  @Override
  public TeamDriveFeatures2 get() {
    return new TeamDriveFeatures2(
        featureCheckerProvider.get());
  }
}
