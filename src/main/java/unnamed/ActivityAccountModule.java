package unnamed;

import dagger.Provides;

/**
 * Module of an activity's component: the account the activity works for, as the activity itself
 * tells it ({@link ActivityContext#getAccount()}); null while it has none.
 */
public final class ActivityAccountModule {

  public ActivityAccountModule() {}

  @Provides
  static AccountId provideAccountId(ActivityContext activity) {
    return activity.getAccount();
  }
}
