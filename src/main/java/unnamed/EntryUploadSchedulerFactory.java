/*
 * Builds a new EntryUploadScheduler from three providers on every get() call.
 */
package unnamed;

import dagger.internal.Factory;

public final class EntryUploadSchedulerFactory implements Factory {
  private Provider<LegacyEntryStore> entryRepositoryProvider;
  private Provider<EntrySyncStore> syncSchedulerProvider;
  private Provider<ContentSyncLauncher> listenerProvider;

  public EntryUploadSchedulerFactory(
      Provider<LegacyEntryStore> entryRepositoryProvider,
      Provider<EntrySyncStore> syncSchedulerProvider,
      Provider<ContentSyncLauncher> listenerProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final Object get() {
    // Each dependency is taken from its provider at call time, in constructor order: entry store,
    // sync store, then launcher.
    return new EntryUploadScheduler(
        entryRepositoryProvider.get(),
        syncSchedulerProvider.get(),
        listenerProvider.get());
  }
}
