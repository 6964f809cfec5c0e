package unnamed;

import dagger.internal.Factory;

/**
 * Creates a fresh dumper on every call, taking each dependency from its provider at that time.
 */
public final class DatabaseDumperFactory implements Factory {
  private Provider2<FlagStore> accountProvider;
  private Provider2<EntryHelper> handlerProvider;
  private Provider2<String> dbNameProvider;

  public DatabaseDumperFactory(Provider2<FlagStore> accountProvider,
                               Provider2<EntryHelper> handlerProvider,
                               Provider2<String> dbNameProvider) {
    this.accountProvider = accountProvider;
    this.handlerProvider = handlerProvider;
    this.dbNameProvider = dbNameProvider;
  }

  @Override
  public final Object get() {
    return new DatabaseDumper(accountProvider.get(), handlerProvider.get(), dbNameProvider.get());
  }
}
