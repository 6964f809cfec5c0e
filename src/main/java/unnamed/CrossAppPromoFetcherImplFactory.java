/*
 * Dagger factory that creates a new CrossAppPromoFetcherImpl on each get call from the
 * ManifestManager its provider supplies.
 */
package unnamed;

import dagger.internal.Factory;

public final class CrossAppPromoFetcherImplFactory implements Factory {
  private Provider<ManifestManager> cacheProvider;
  
  public CrossAppPromoFetcherImplFactory (Provider<ManifestManager> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final Object get() {
    return new CrossAppPromoFetcherImpl(cacheProvider.get());
  }
}
