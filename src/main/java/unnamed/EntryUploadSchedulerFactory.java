package unnamed;

import dagger.internal.Factory;

/**
 * Builds a new EntryUploadScheduler on every get call, fetching each dependency anew.
 */
public final class EntryUploadSchedulerFactory implements Factory {
  private Provider2<LegacyEntryStore> entryRepositoryProvider;
  private Provider2<EntrySyncStore> syncSchedulerProvider;
  private Provider2<ContentSyncLauncher> listenerProvider;

  public EntryUploadSchedulerFactory(
      Provider2<LegacyEntryStore> entryRepositoryProvider,
      Provider2<EntrySyncStore> syncSchedulerProvider,
      Provider2<ContentSyncLauncher> listenerProvider) {
    this.entryRepositoryProvider = entryRepositoryProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final Object get() {
    return new EntryUploadScheduler(
        entryRepositoryProvider.get(),
        syncSchedulerProvider.get(),
        listenerProvider.get());
  }
}
