/*
 * Dagger factory that, on every get, builds a new CrossAppQueryExecutor from the current
 * DatabaseInstance and LegacyEntryStore provider values; it does not create a PinnedEntryRow.
 */
package unnamed;

import dagger.internal.Factory;

public final class PinnedEntryRowFactory implements Factory {
  private Provider<DatabaseInstance> stateProvider;
  private Provider<LegacyEntryStore> cursorProvider;

  public PinnedEntryRowFactory(Provider<DatabaseInstance> aclStoreSqlDatabaseProvider, Provider<LegacyEntryStore> documentReferenceStoreProvider) {
    this.stateProvider = aclStoreSqlDatabaseProvider;
    this.cursorProvider = documentReferenceStoreProvider;
  }

  @Override
  public final Object get() {
    return new CrossAppQueryExecutor(this.stateProvider.get(), this.cursorProvider.get());
  }
}
