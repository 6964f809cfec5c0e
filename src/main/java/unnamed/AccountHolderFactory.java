/*
 * Dagger factory whose get builds a new AccountHolder each time, asking the stored provider for
 * the AccountPreferencesFactory on every call.
 */
package unnamed;

import dagger.internal.Factory;

public final class AccountHolderFactory implements Factory {
  private Provider<AccountPreferencesFactory> accountProvider;

  public AccountHolderFactory(Provider<AccountPreferencesFactory> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public final Object get() {
    return new AccountHolder(accountProvider.get());
  }
}
