package unnamed;

import dagger.internal.Factory;

public final class CrossAppPromoCatalogFetcherFactory implements Factory<CrossAppPromoCatalogFetcher> {
  private Provider2<SyncSettings2> readerProvider;
  private Provider2<CatalogParser> parserProvider;

  public CrossAppPromoCatalogFetcherFactory(
      Provider2<SyncSettings2> readerProvider, Provider2<CatalogParser> parserProvider) {
    this.readerProvider = readerProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public CrossAppPromoCatalogFetcher get() {
    return new CrossAppPromoCatalogFetcher(readerProvider.get(), parserProvider.get());
  }
}
