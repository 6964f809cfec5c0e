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

  /** The name of the activity's account, or null while it has none. */
  static String provideAccountName(ActivityContext activity) {
    AccountId account = activity.getAccount();
    return account == null ? null : account.name;
  }
}
