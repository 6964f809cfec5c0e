/*
 * Delegates get() to the wrapped provider and throws NullPointerException instead of returning
 * null. It adds no caching, so each call returns whatever instance the wrapped provider yields.
 */
package unnamed;

import dagger.internal.Factory;

public final class TeamDriveDialogManagerProvider implements Factory<TeamDriveDialogManager> {
  private final Provider<TeamDriveDialogManager> dialogManagerProvider;

  public TeamDriveDialogManagerProvider(Provider<TeamDriveDialogManager> dialogManagerProvider) {
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public TeamDriveDialogManager get() {
    TeamDriveDialogManager result = dialogManagerProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
