/*
 * Dagger factory, obtained through its static create method, that supplies a new
 * MultiSelectionOfflineAction on each get() call.
 */
package unnamed;

import dagger.internal.Factory;

public final class MultiSelectionOfflineActionFactory implements Factory {

  private Provider<OfflineAvailabilityAction> offlineActionProvider;
  private Provider<FeatureChecker> featureCheckerProvider;

  private MultiSelectionOfflineActionFactory(Provider<OfflineAvailabilityAction> offlineActionProvider, Provider<FeatureChecker> featureCheckerProvider) {
    this.offlineActionProvider = offlineActionProvider;
    this.featureCheckerProvider = featureCheckerProvider;
  }

  public static Factory<MultiSelectionOfflineAction> create(Provider<OfflineAvailabilityAction> offlineActionProvider, Provider<FeatureChecker> featureCheckerProvider) {
    return new MultiSelectionOfflineActionFactory(offlineActionProvider, featureCheckerProvider);
  }

  @Override
  public final Object get() {
    // The feature checker is fetched for each new action, and the action reads the offline flag
    // from it only in its constructor.
    return new MultiSelectionOfflineAction(this.offlineActionProvider.get(), this.featureCheckerProvider.get());
  }
}
