package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Chooses which TeamDriveSyncManager to supply through ShinyContentMigrator.selectProvider.
 */
public final class ProvidedStoreFactory implements Factory<TeamDriveSyncManager> {
  /** Module class wrapped by the factory. */
  private Provider2<ShinyContentMigrator> moduleProvider;

  private Provider2<TeamDriveSyncManager> databaseProvider;

  private Provider2<Optional<Lazy<TeamDriveSyncManager>>> lazyProvider;

  public ProvidedStoreFactory(
      Provider2<ShinyContentMigrator> moduleProvider,
      Provider2<TeamDriveSyncManager> databaseProvider,
      Provider2<Optional<Lazy<TeamDriveSyncManager>>> lazyProvider) {
    this.moduleProvider = moduleProvider;
    this.databaseProvider = databaseProvider;
    this.lazyProvider = lazyProvider;
  }

  @Override
  public TeamDriveSyncManager get() {
    // Both providers are wrapped as lazy values, so the one not chosen is never created.
    Lazy lazy = DoubleCheck.b(moduleProvider);
    Lazy lazy1 = DoubleCheck.b(databaseProvider);
    TeamDriveSyncManager provided = ShinyContentMigrator.selectProvider(lazy, lazyProvider.get(), lazy1);
    // A null result from the selection fails here, so callers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
