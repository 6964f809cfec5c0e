package unnamed;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Provides the account the activity works for: the one it tells as an {@link ActivityContext},
 * else the account named in the intent that started it; absent when there is none.
 */
public final class AccountIdFactory implements Factory<Optional<AccountId>> {
  private final Provider<Activity> activityProvider;

  public AccountIdFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Optional<AccountId> get() {
    Activity activity = activityProvider.get();
    if (activity instanceof ActivityContext) {
      return Optional.fromNullable(((ActivityContext) activity).getAccount());
    }
    String accountName = IntentUtils.getAccountName(activity, activity.getIntent());
    return Optional.fromNullable(accountName == null ? null : new AccountId(accountName));
  }
}
