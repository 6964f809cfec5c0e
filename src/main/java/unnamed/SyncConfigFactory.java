/*
 * Dagger factory that constructs a new SyncConfig on each get() from its four providers. If a
 * provider returns null, the SyncConfig constructor throws NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class SyncConfigFactory implements Factory {

  private Provider<Clock> clockProvider;
  private Provider<FlagStore> flagStoreProvider;
  private Provider<AccountPreferencesFactory> accountPreferencesFactoryProvider;
  private Provider<EntryDatabase> entryDatabaseProvider;

  public SyncConfigFactory(
      Provider<Clock> clockProvider,
      Provider<FlagStore> flagStoreProvider,
      Provider<AccountPreferencesFactory> accountPreferencesFactoryProvider,
      Provider<EntryDatabase> entryDatabaseProvider) {
    this.clockProvider = clockProvider;
    this.flagStoreProvider = flagStoreProvider;
    this.accountPreferencesFactoryProvider = accountPreferencesFactoryProvider;
    this.entryDatabaseProvider = entryDatabaseProvider;
  }

  @Override
  public final Object get() {
    // Providers are asked in the constructor's argument order: clock, flags, preferences factory,
    // then entry database.
    return new SyncConfig(
        clockProvider.get(),
        flagStoreProvider.get(),
        accountPreferencesFactoryProvider.get(),
        entryDatabaseProvider.get());
  }
}
