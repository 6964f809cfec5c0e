/*
 * Wraps another provider and returns its result unchanged, throwing NullPointerException instead
 * of returning null. Each get() delegates with no caching, so repeated calls yield whatever the
 * wrapped provider yields.
 */
package unnamed;

import dagger.internal.Factory;

public final class TeamDriveHeaderControllerProvider
    implements Factory<TeamDriveHeaderController> {
  private final Provider<TeamDriveHeaderController> headerControllerProvider;

  public TeamDriveHeaderControllerProvider(
      Provider<TeamDriveHeaderController> headerControllerProvider) {
    this.headerControllerProvider = headerControllerProvider;
  }

  @Override
  public TeamDriveHeaderController get() {
    TeamDriveHeaderController result = headerControllerProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
