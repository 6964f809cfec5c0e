/*
 * Dagger factory that builds a DatabaseDumper from three providers: the flag store, the entry
 * helper and the database name.
 */
package unnamed;

import dagger.internal.Factory;

public final class DatabaseDumperFactory implements Factory {
  private Provider<FlagStore> accountProvider;
  private Provider<EntryHelper> handlerProvider;
  private Provider<String> dbNameProvider;

  public DatabaseDumperFactory(Provider<FlagStore> accountProvider,
                               Provider<EntryHelper> handlerProvider,
                               Provider<String> dbNameProvider) {
    this.accountProvider = accountProvider;
    this.handlerProvider = handlerProvider;
    this.dbNameProvider = dbNameProvider;
  }

  @Override
  public final Object get() {
    // Each call returns a fresh instance and fetches all three dependencies anew.
    return new DatabaseDumper(accountProvider.get(), handlerProvider.get(), dbNameProvider.get());
  }
}
