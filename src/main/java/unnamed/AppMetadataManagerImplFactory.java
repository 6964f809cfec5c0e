package unnamed;

import dagger.internal.Factory;

public final class AppMetadataManagerImplFactory implements Factory {
  private lym<NetworkMonitor> storageProvider;
  private lym<EntryDatabase> appIdResolverProvider;
  private lym<FileDatabase> appMetadataTablesProvider;

  /**
   * Holds the three providers. Each one is resolved anew on every get() call.
   */
  public AppMetadataManagerImplFactory(lym<NetworkMonitor> storageProvider, lym<EntryDatabase> appIdResolverProvider, lym<FileDatabase> appMetadataTablesProvider) {
        this.storageProvider = storageProvider;
        this.appIdResolverProvider = appIdResolverProvider;
        this.appMetadataTablesProvider = appMetadataTablesProvider;
    }

  @Override
  public final Object get() {
    // Builds a new manager per call, so each instance holds its own lock.
    return new AppMetadataManagerImpl(this.storageProvider.get(), this.appIdResolverProvider.get(), this.appMetadataTablesProvider.get());
    }
}
