/*
 * Dagger-style factory that builds a new SyncResultHandlerFactory on each get() call, using the
 * EntrySaver and CachedSearchStore its providers supply at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class SyncResultHandlerFactoryProvider implements Factory {
  private Provider<EntrySaver> entrySaverProvider;
  private Provider<CachedSearchStore> storeProvider;

  public SyncResultHandlerFactoryProvider(Provider<EntrySaver> entrySaverProvider,
      Provider<CachedSearchStore> storeProvider) {
    this.entrySaverProvider = entrySaverProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    return new SyncResultHandler.SyncResultHandlerFactory(
        entrySaverProvider.get(), storeProvider.get());
  }
}
