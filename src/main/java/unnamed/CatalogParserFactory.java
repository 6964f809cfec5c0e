/*
 * Dagger factory that builds a new CatalogParser on each get call, passing the version its
 * provider supplies.
 */
package unnamed;

import dagger.internal.Factory;

public final class CatalogParserFactory implements Factory {
  private Provider<Integer> versionProvider;
  
  public CatalogParserFactory(Provider<Integer> versionProvider) {
    this.versionProvider = versionProvider;
  }

  @Override
  public final Object get() {
    return new CatalogParser(versionProvider.get());

  }
}
