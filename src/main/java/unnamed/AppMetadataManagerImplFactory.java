/*
 * Supplies AppMetadataManagerImpl for injection: each get() takes one instance from each of the
 * three providers and builds a new manager in the constructor's order of storage, resolver and
 * metadata tables.
 */
package unnamed;

import dagger.internal.Factory;

public final class AppMetadataManagerImplFactory implements Factory {
  private Provider<NetworkMonitor> storageProvider;
  private Provider<EntryDatabase> appIdResolverProvider;
  private Provider<FileDatabase> appMetadataTablesProvider;

  public AppMetadataManagerImplFactory(Provider<NetworkMonitor> storageProvider, Provider<EntryDatabase> appIdResolverProvider, Provider<FileDatabase> appMetadataTablesProvider) {
        this.storageProvider = storageProvider;
        this.appIdResolverProvider = appIdResolverProvider;
        this.appMetadataTablesProvider = appMetadataTablesProvider;
    }

  @Override
  public final Object get() {
    return new AppMetadataManagerImpl(this.storageProvider.get(), this.appIdResolverProvider.get(), this.appMetadataTablesProvider.get());
    }
}
