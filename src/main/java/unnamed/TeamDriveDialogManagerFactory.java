/*
 * Builds a new TeamDriveDialogManager on each get(). The activity provider is resolved at once,
 * but the account provider is passed as a provider, so the manager reads the optional account id
 * later, each time it calls get().
 */
package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

public final class TeamDriveDialogManagerFactory implements Factory<TeamDriveDialogManager> {
  private final Provider<Activity> activityProvider;
  private final Provider<Optional<AccountId>> accountIdProvider;

  public TeamDriveDialogManagerFactory(
      Provider<Activity> activityProvider,
      Provider<Optional<AccountId>> accountIdProvider) {
    this.activityProvider = activityProvider;
    this.accountIdProvider = accountIdProvider;
  }

  @Override
  public TeamDriveDialogManager get() {
    return new TeamDriveDialogManager(
        activityProvider.get(),
        accountIdProvider
        );
  }
}
