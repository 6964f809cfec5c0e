package unnamed;

import dagger.internal.Factory;

/**
 * Factory for NavigationModes.
 */
public final class NavigationModesFactory implements Factory<NavigationMode.NavigationModes> {
  private Provider2<BaseNavigationModes> baseNavigationModesProvider;
  private Provider2<CollectionNavigationMode> collectionNavigationModeProvider;
  /**
   * Each provider is called again on every get, so every call builds a fresh NavigationModes.
   */
  private Provider2<ActivityPresenter2> TeamDriveNavigationModeProvider;
  private Provider2<DevicesNavigationMode> devicesNavigationModeProvider;

  public NavigationModesFactory(
      Provider2<BaseNavigationModes> baseNavigationModesProvider,
      Provider2<CollectionNavigationMode> collectionNavigationModeProvider,
      Provider2<ActivityPresenter2> TeamDriveNavigationModeProvider,
      Provider2<DevicesNavigationMode> devicesNavigationModeProvider) {
    this.baseNavigationModesProvider = baseNavigationModesProvider;
    this.collectionNavigationModeProvider = collectionNavigationModeProvider;
    this.TeamDriveNavigationModeProvider = TeamDriveNavigationModeProvider;
    this.devicesNavigationModeProvider = devicesNavigationModeProvider;
  }

  @Override
  public final NavigationMode.NavigationModes get() {
    // Arguments are passed in the constructor's order: base, collection, team drive, devices.
    return new NavigationMode.NavigationModes(baseNavigationModesProvider.get(),
        collectionNavigationModeProvider.get(),
        TeamDriveNavigationModeProvider.get(),
        devicesNavigationModeProvider.get());
  }
}
