package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory that creates a new SyncConfig on each get call from the four providers.
 */
public final class SyncConfigFactory implements Factory {

  private Provider2<Clock> clockProvider;
  private Provider2<FlagStore> flagStoreProvider;
  private Provider2<AccountPreferencesFactory> accountPreferencesFactoryProvider;
  private Provider2<EntryDatabase> entryDatabaseProvider;

  public SyncConfigFactory(
      Provider2<Clock> clockProvider,
      Provider2<FlagStore> flagStoreProvider,
      Provider2<AccountPreferencesFactory> accountPreferencesFactoryProvider,
      Provider2<EntryDatabase> entryDatabaseProvider) {
    this.clockProvider = clockProvider;
    this.flagStoreProvider = flagStoreProvider;
    this.accountPreferencesFactoryProvider = accountPreferencesFactoryProvider;
    this.entryDatabaseProvider = entryDatabaseProvider;
  }

  @Override
  public final Object get() {
    return new SyncConfig(
        clockProvider.get(),
        flagStoreProvider.get(),
        accountPreferencesFactoryProvider.get(),
        entryDatabaseProvider.get());
  }
}
