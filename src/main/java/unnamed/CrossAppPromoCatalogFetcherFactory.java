package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new CrossAppPromoCatalogFetcher on each get call from the reader
 * and parser providers.
 */
public final class CrossAppPromoCatalogFetcherFactory implements Factory<CrossAppPromoCatalogFetcher> {
  private Provider<CatalogReader> readerProvider;
  private Provider<CatalogParser> parserProvider;

  public CrossAppPromoCatalogFetcherFactory(
      Provider<CatalogReader> readerProvider, Provider<CatalogParser> parserProvider) {
    this.readerProvider = readerProvider;
    this.parserProvider = parserProvider;
  }

  @Override
  public CrossAppPromoCatalogFetcher get() {
    // Both providers are asked again on each call, so whether reader and parser are shared depends
    // on their bindings.
    return new CrossAppPromoCatalogFetcher(readerProvider.get(), parserProvider.get());
  }
}
