package unnamed;

import dagger.internal.Factory;

/**
 * Creates a new fetcher on every get().
 */
public final class CrossAppPromoFetcherImplFactory implements Factory {
  private lym<ManifestManager> cacheProvider;
  
  public CrossAppPromoFetcherImplFactory (lym<ManifestManager> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public final Object get() {
    return new CrossAppPromoFetcherImpl(cacheProvider.get());
  }
}
