/*
 * Dagger factory that takes a fresh flag store and optional account from its providers on each get
 * call and builds a new EmptyDevicesLayout from them.
 */
package unnamed;

import dagger.internal.Factory;

public final class EmptyDevicesLayoutFactory implements Factory {
  private Provider<Optional<AccountId>> accountProvider;
  private Provider<FlagStore> prefsProvider;

  public EmptyDevicesLayoutFactory(Provider<FlagStore> prefsProvider, Provider<Optional<AccountId>> accountProvider) {
    this.prefsProvider = prefsProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public final Object get() {
    FlagStore prefs = this.prefsProvider.get();
    Optional<AccountId> accountIdOptional = accountProvider.get();
    return new EmptyDevicesLayout(prefs, accountIdOptional);
  }
}
