/*
 * Supplies CachedStoryShop instances through Dagger's Factory interface. Each get() call pulls the
 * context, file-utility and temp-file values from their providers and builds a new shop from them,
 * so the shop gets no caching or sharing from this class.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class CachedStoryShopFactory implements Factory {

  private Provider<Context> contextProvider;
  private Provider<FileUtils> readerProvider;
  private Provider<CatalogReader> syncSettingsProvider;
  private Provider<TempFileStore> tempFileStoreProvider;

  public CachedStoryShopFactory(Provider<Context> context,
      Provider<FileUtils> reader, Provider<CatalogReader> syncSettings,
      Provider<TempFileStore> tempFileStore) {
    this.contextProvider = context;
    this.readerProvider = reader;
    this.syncSettingsProvider = syncSettings;
    this.tempFileStoreProvider = tempFileStore;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    FileUtils fileUtils = readerProvider.get();
    syncSettingsProvider.get();
    return new CachedStoryShop(context, fileUtils,
        tempFileStoreProvider.get());
  }

}
