package unnamed;

import dagger.internal.Factory;

/**
 * Factory of the account of an activity's component, from {@link ActivityAccountModule}; the
 * account may be null while the activity has none.
 */
public final class ActivityAccountFactory implements Factory<AccountId> {
  private final Provider<ActivityContext> activityProvider;

  public ActivityAccountFactory(Provider<ActivityContext> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AccountId get() {
    return ActivityAccountModule.provideAccountId(activityProvider.get());
  }
}
