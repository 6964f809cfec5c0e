/*
 * Dagger factory that builds a new ShinyContentMigrator on each get call. The feature checker and
 * flags are resolved immediately. The network monitor, entry database and database are wrapped
 * through DoubleCheck as lazies, so each is fetched from its provider only when first asked for
 * and then reused within that lazy.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class ShinyContentMigratorFactory implements Factory {
  public ShinyContentMigratorFactory(
      Provider<FeatureChecker> contextProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<EntryDatabase> contentStoreProvider,
      Provider<DatabaseInstance> databaseProvider,
      Provider<Optional<Boolean>> flagsProvider) {
    this.contextProvider = contextProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.contentStoreProvider = contentStoreProvider;
    this.databaseProvider = databaseProvider;
    this.flagsProvider = flagsProvider;
  }

  @Override
  public final Object get() {
    return new ShinyContentMigrator(
      contextProvider.get(),
      DoubleCheck.lazy(networkMonitorProvider),
      DoubleCheck.lazy(contentStoreProvider),
      DoubleCheck.lazy(databaseProvider),
      flagsProvider.get());
  }

  private Provider<FeatureChecker> contextProvider;
  private Provider<NetworkMonitor> networkMonitorProvider;
  private Provider<EntryDatabase> contentStoreProvider;
  private Provider<DatabaseInstance> databaseProvider;
  private Provider<Optional<Boolean>> flagsProvider;
}
