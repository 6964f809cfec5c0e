package unnamed;

import dagger.internal.Factory;

/**
 * Factory of the account name of an activity's component, from {@link ActivityAccountModule}; the
 * name is null while the activity has no account.
 */
public final class ActivityAccountNameFactory implements Factory<String> {
  private final Provider<ActivityContext> activityProvider;

  public ActivityAccountNameFactory(Provider<ActivityContext> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return ActivityAccountModule.provideAccountName(activityProvider.get());
  }
}
