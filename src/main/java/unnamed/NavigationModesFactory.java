/*
 * Builds a NavigationModes by taking one instance from each of four providers and passing them in
 * the constructor's order. Each get() builds a new NavigationModes. Whether the mode instances
 * inside it are new depends on the providers. Its map puts the collection, devices and
 * team-drive-roots modes first, then adds the base modes' entries.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Factory for NavigationModes.
 */
public final class NavigationModesFactory implements Factory<NavigationMode.NavigationModes> {
  private Provider<BaseNavigationModes> baseNavigationModesProvider;
  private Provider<CollectionNavigationMode> collectionNavigationModeProvider;
  private Provider<TeamDriveRootsNavigationMode> TeamDriveNavigationModeProvider;
  private Provider<DevicesNavigationMode> devicesNavigationModeProvider;

  public NavigationModesFactory(
      Provider<BaseNavigationModes> baseNavigationModesProvider,
      Provider<CollectionNavigationMode> collectionNavigationModeProvider,
      Provider<TeamDriveRootsNavigationMode> TeamDriveNavigationModeProvider,
      Provider<DevicesNavigationMode> devicesNavigationModeProvider) {
    this.baseNavigationModesProvider = baseNavigationModesProvider;
    this.collectionNavigationModeProvider = collectionNavigationModeProvider;
    this.TeamDriveNavigationModeProvider = TeamDriveNavigationModeProvider;
    this.devicesNavigationModeProvider = devicesNavigationModeProvider;
  }

  /**
   * Each provider's get() is called once per call to this method.
   */
  @Override
  public final NavigationMode.NavigationModes get() {
    return new NavigationMode.NavigationModes(baseNavigationModesProvider.get(),
        collectionNavigationModeProvider.get(),
        TeamDriveNavigationModeProvider.get(),
        devicesNavigationModeProvider.get());
  }
}
