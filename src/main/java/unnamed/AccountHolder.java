/*
 * Injectable holder that exposes the AccountPreferencesFactory passed to its constructor.
 */
package unnamed;

import javax.inject.Inject;

final class AccountHolder {
  public final AccountPreferencesFactory account;

  @Inject
  public AccountHolder(AccountPreferencesFactory account) {
    this.account = account;
  }
}
