/*
 * Stateless and shared through INSTANCE; each get() makes a new controller, which creates its own
 * SingleItemListAdapter.
 */
package unnamed;

import dagger.internal.Factory;

public final class TeamDriveHeaderControllerFactory implements Factory<TeamDriveHeaderController> {
  public static final TeamDriveHeaderControllerFactory INSTANCE = new TeamDriveHeaderControllerFactory();

  @Override
  public TeamDriveHeaderController get() {
    return new TeamDriveHeaderController();
  }
}
