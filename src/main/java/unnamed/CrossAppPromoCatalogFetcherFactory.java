package unnamed;

import dagger.internal.Factory;

public final class CrossAppPromoCatalogFetcherFactory implements Factory<CrossAppPromoCatalogFetcher> {
  private Provider<SyncSettings2> readerProvider;
  private Provider<CatalogParser> parserProvider;

  public CrossAppPromoCatalogFetcherFactory(
      Provider<SyncSettings2> readerProvider, Provider<CatalogParser> parserProvider) {
    this.readerProvider = readerProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public CrossAppPromoCatalogFetcher get() {
    return new CrossAppPromoCatalogFetcher(readerProvider.get(), parserProvider.get());
  }
}
