package unnamed;

import dagger.internal.Factory;

public final class SyncResultHandlerFactoryProvider implements Factory {
  private Provider2<EntrySaver> entrySaverProvider;
  private Provider2<CachedSearchStore> storeProvider;

  public SyncResultHandlerFactoryProvider(Provider2<EntrySaver> entrySaverProvider,
      Provider2<CachedSearchStore> storeProvider) {
    this.entrySaverProvider = entrySaverProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    return new SyncResultHandler.SyncResultHandlerFactory(
        entrySaverProvider.get(), storeProvider.get());
  }
}
