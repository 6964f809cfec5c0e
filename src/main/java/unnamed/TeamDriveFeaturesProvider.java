package unnamed;

import dagger.internal.Factory;

/**
 * Each get() builds a new TeamDriveFeatures with its own empty enabled-feature cache.
 */
public final class TeamDriveFeaturesProvider implements Factory<TeamDriveFeatures> {
  private final Provider<FeatureChecker> featureCheckerProvider;

  public TeamDriveFeaturesProvider(Provider<FeatureChecker> featureCheckerProvider) {
    this.featureCheckerProvider = featureCheckerProvider;
  }

  @Override
  public TeamDriveFeatures get() {
    return new TeamDriveFeatures(
        featureCheckerProvider.get());
  }
}
