package unnamed;

/**
 * Holds account preferences for injection.
 */
final class AccountHolder {
  public final AccountPreferencesFactory account;

  @lyl
  public AccountHolder(AccountPreferencesFactory account) {
    this.account = account;
  }
}
