/*
 * Dagger factory that builds a new DocumentPinOperationFactory on each get call, passing the four
 * held providers as they are rather than their values. Nothing is checked here. A null provider
 * fails only when the factory's constructor throws NullPointerException, and the providers are
 * first read when createPinOperation runs.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class DocumentPinOperationFactoryProvider implements Factory {
  private Provider<ContentResolverHelper> serviceProvider;
  private Provider<ContentSyncTaskHandler> dataStoreProvider;
  private Provider<EntryRepository<EntrySpec>> entryStoreProvider;
  private Provider<PackageInstallChecker> stateSyncerProvider;
  public DocumentPinOperationFactoryProvider(
      Provider<ContentResolverHelper> serviceProvider,
      Provider<ContentSyncTaskHandler> dataStoreProvider,
      Provider<EntryRepository<EntrySpec>> entryStoreProvider,
      Provider<PackageInstallChecker> stateSyncerProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.entryStoreProvider = entryStoreProvider;
    this.stateSyncerProvider = stateSyncerProvider;
  }

  @Override
  public final Object get() {
    return new DocumentPinOperationFactory(
        serviceProvider,
        dataStoreProvider,
        entryStoreProvider,
        stateSyncerProvider);
  }
}
