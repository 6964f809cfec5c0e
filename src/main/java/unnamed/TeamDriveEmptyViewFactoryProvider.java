/*
 * Builds a new TeamDriveEmptyViewFactory on every get(). Activity, feedback reporter and flag
 * store are resolved at once, but the account id provider is passed unresolved. The factory's
 * constructor reads it twice to look up the two flag values, and the holders it creates later keep
 * it for the help dialog.
 */
package unnamed;

import dagger.internal.Factory;

public final class TeamDriveEmptyViewFactoryProvider implements Factory<TeamDriveEmptyViewFactory> {
  private final Provider<HostActivity> activityProvider;
  private final Provider<FeedbackReporter> dialogHelperProvider;
  private final Provider<AccountId> accountIdProvider;
  private final Provider<FlagStore> stringsProvider;

  public TeamDriveEmptyViewFactoryProvider(
      Provider<HostActivity> activityProvider,
      Provider<FeedbackReporter> dialogHelperProvider,
      Provider<AccountId> accountIdProvider,
      Provider<FlagStore> stringsProvider) {
    this.activityProvider = activityProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.accountIdProvider = accountIdProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public TeamDriveEmptyViewFactory get() {
    return new TeamDriveEmptyViewFactory(
        activityProvider.get(), dialogHelperProvider.get(), accountIdProvider, stringsProvider.get());
  }
}
