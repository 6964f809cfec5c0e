package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class CachedStoryShopFactory implements Factory {

  private Provider2<Context> contextProvider;
  private Provider2<FileUtils> readerProvider;
  private Provider2<SyncSettings2> syncSettingsProvider;
  private Provider2<TempFileStore> tempFileStoreProvider;

  public CachedStoryShopFactory(Provider2<Context> context,
      Provider2<FileUtils> reader, Provider2<SyncSettings2> syncSettings,
      Provider2<TempFileStore> tempFileStore) {
    this.contextProvider = context;
    this.readerProvider = reader;
    this.syncSettingsProvider = syncSettings;
    this.tempFileStoreProvider = tempFileStore;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    FileUtils fileUtils = readerProvider.get();
    // The sync settings value is fetched but not passed on, since the constructor does not take
    // it.
    syncSettingsProvider.get();
    return new CachedStoryShop(context, fileUtils,
        tempFileStoreProvider.get());
  }

}
