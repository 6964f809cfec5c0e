package unnamed;

import dagger.internal.Factory;

/**
 * Builds a new task on each get, taking fresh values from the three providers.
 */
public final class TeamDriveWipeoutTaskFactory implements Factory<TeamDriveWipeoutTask> {
  private Provider2<EntryDatabase> teamDriveStoreProvider;

  private Provider2<TeamDriveSyncManager> databaseProvider;

  private Provider2<FlagStore> settingsProvider;

  public TeamDriveWipeoutTaskFactory(
      Provider2<EntryDatabase> teamDriveStoreProvider,
      Provider2<TeamDriveSyncManager> databaseProvider,
      Provider2<FlagStore> settingsProvider) {
    this.teamDriveStoreProvider = teamDriveStoreProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TeamDriveWipeoutTask get() {
    return new TeamDriveWipeoutTask(
        teamDriveStoreProvider.get(), databaseProvider.get(),
        settingsProvider.get());
  }
}
