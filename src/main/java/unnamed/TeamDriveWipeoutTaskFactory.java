/*
 * Builds a new TeamDriveWipeoutTask on each get from the entry database, team drive sync manager
 * and flag store its providers supply. No task is reused between calls.
 */
package unnamed;

import dagger.internal.Factory;

public final class TeamDriveWipeoutTaskFactory implements Factory<TeamDriveWipeoutTask> {
  private Provider<EntryDatabase> teamDriveStoreProvider;

  private Provider<TeamDriveSyncManager> databaseProvider;

  private Provider<FlagStore> settingsProvider;

  public TeamDriveWipeoutTaskFactory(
      Provider<EntryDatabase> teamDriveStoreProvider,
      Provider<TeamDriveSyncManager> databaseProvider,
      Provider<FlagStore> settingsProvider) {
    this.teamDriveStoreProvider = teamDriveStoreProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TeamDriveWipeoutTask get() {
    // Every call queries all three providers, in the same order as the task constructor's
    // parameters.
    return new TeamDriveWipeoutTask(
        teamDriveStoreProvider.get(), databaseProvider.get(),
        settingsProvider.get());
  }
}
