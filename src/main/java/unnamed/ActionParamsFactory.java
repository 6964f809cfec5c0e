/*
 * Dagger factory whose get passes the three providers themselves, not their current values, to a
 * new ResourceDependencies.ResourceDependenciesFactory, so that factory reads the values later.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Builds a ResourceDependencies.ResourceDependenciesFactory from three providers on each get call.
 */
public final class ActionParamsFactory implements Factory{

  private Provider<DriveFactory> driveClientProvider;
  private Provider<ActivityVisibilityTracker> accountProvider;
  private Provider<Boolean> enabledProvider;

  public ActionParamsFactory(Provider<DriveFactory> provider, Provider<ActivityVisibilityTracker> provider1,
      Provider<Boolean> provider2) {
    driveClientProvider = provider;
    accountProvider = provider1;
    enabledProvider = provider2;
  }

  /**
   * Static entry point equivalent to the constructor, typed as a factory of
   * ResourceDependenciesFactory.
   */
  public static Factory<ResourceDependencies.ResourceDependenciesFactory> create(
      Provider<DriveFactory> provider,
      Provider<ActivityVisibilityTracker> provider1, Provider<Boolean> provider2) {
    return new ActionParamsFactory(provider, provider1, provider2);
  }

  @Override
  public final Object get() {
    return new ResourceDependencies.ResourceDependenciesFactory(driveClientProvider, accountProvider, enabledProvider);
  }
}
