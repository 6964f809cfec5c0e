package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Dagger factory that builds a new ShinyContentMigrator on each get() call.
 */
public final class ShinyContentMigratorFactory implements Factory {
  public ShinyContentMigratorFactory(
      Provider2<FeatureChecker> contextProvider,
      Provider2<NetworkMonitor> networkMonitorProvider,
      Provider2<EntryDatabase> contentStoreProvider,
      Provider2<SqlDatabase> databaseProvider,
      Provider2<Optional<Boolean>> flagsProvider) {
    this.contextProvider = contextProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.contentStoreProvider = contentStoreProvider;
    this.databaseProvider = databaseProvider;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public final Object get() {
    // The feature checker and flags are resolved now; the other three are wrapped lazily so they
    // are created only if the constructor's gating reaches the migration scan.
    return new ShinyContentMigrator(
      contextProvider.get(),
      DoubleCheck.lazy(networkMonitorProvider),
      DoubleCheck.lazy(contentStoreProvider),
      DoubleCheck.lazy(databaseProvider),
      flagsProvider.get());
  }

  private Provider2<FeatureChecker> contextProvider;
  private Provider2<NetworkMonitor> networkMonitorProvider;
  private Provider2<EntryDatabase> contentStoreProvider;
  private Provider2<SqlDatabase> databaseProvider;
  private Provider2<Optional<Boolean>> flagsProvider;
}
