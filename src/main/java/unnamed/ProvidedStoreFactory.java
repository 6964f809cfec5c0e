/*
 * Supplies a TeamDriveSyncManager by passing ShinyContentMigrator.selectProvider two lazy wrappers
 * plus an optional lazy value. This way neither the module nor the database-backed manager is
 * created unless selection asks for it.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ProvidedStoreFactory implements Factory<TeamDriveSyncManager> {
  /** Module class wrapped by the factory. */
  private Provider<ShinyContentMigrator> moduleProvider;

  private Provider<TeamDriveSyncManager> databaseProvider;

  private Provider<Optional<Lazy<TeamDriveSyncManager>>> lazyProvider;

  public ProvidedStoreFactory(
      Provider<ShinyContentMigrator> moduleProvider,
      Provider<TeamDriveSyncManager> databaseProvider,
      Provider<Optional<Lazy<TeamDriveSyncManager>>> lazyProvider) {
    this.moduleProvider = moduleProvider;
    this.databaseProvider = databaseProvider;
    this.lazyProvider = lazyProvider;
  }

  @Override
  public TeamDriveSyncManager get() {
    // New lazies are made on every get, so their memoized values are shared only within one call.
    Lazy lazy = DoubleCheck.lazy(moduleProvider);
    Lazy lazy1 = DoubleCheck.lazy(databaseProvider);
    TeamDriveSyncManager provided = ShinyContentMigrator.selectProvider(lazy, lazyProvider.get(), lazy1);
    // A null selection is rejected with a NullPointerException instead of being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
