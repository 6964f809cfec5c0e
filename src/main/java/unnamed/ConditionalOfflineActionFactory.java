/*
 * Dagger factory producing a new ConditionalOfflineAction on each get() call from three providers;
 * it is obtained only through create because the constructor is private.
 */
package unnamed;

import dagger.internal.Factory;

public final class ConditionalOfflineActionFactory implements Factory {

  private Provider<AnalyticsLogger> entryServiceProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<OfflineAvailabilityAction> offlineActionProvider;

  private ConditionalOfflineActionFactory(Provider<AnalyticsLogger> entryServiceProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<OfflineAvailabilityAction> offlineActionProvider) {
    this.entryServiceProvider = entryServiceProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.offlineActionProvider = offlineActionProvider;
  }

  /**
   * Parameter order matches both this factory's constructor and the ConditionalOfflineAction
   * constructor: logger, feature checker, offline action.
   */
  public static Factory<ConditionalOfflineAction> create(Provider<AnalyticsLogger> entryServiceProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<OfflineAvailabilityAction> offlineActionProvider) {

    return new ConditionalOfflineActionFactory(entryServiceProvider, featureCheckerProvider, offlineActionProvider);
  }

  @Override
  public final Object get() {
      // The feature checker is fetched again on each call, so each created action captures the
      // offline flag at its own construction time.
      return new ConditionalOfflineAction(this.entryServiceProvider.get(), this.featureCheckerProvider.get(), this.offlineActionProvider.get());
  }
}
