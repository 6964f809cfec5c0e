/*
 * Creates a CachedImageLoader per get() call, resolving the image cache at once while deferring
 * the account lookup.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/** Provides CachedImageLoader with injected fields. */
public final class CachedImageLoaderFactory implements Factory {

  private Provider<ImageCache> cacheProvider;
  private Provider<Optional<AccountId>> accountProvider;

  public CachedImageLoaderFactory(Provider<ImageCache> cacheProvider, Provider<Optional<AccountId>> accountProvider) {
    this.cacheProvider = cacheProvider;
    this.accountProvider = accountProvider;
  }
  
  @Override
  public Object get() {
    // DoubleCheck.lazy wraps the account provider so it is asked at most once, the first time the
    // Lazy is read.
    return new CachedImageLoader(cacheProvider.get(), DoubleCheck.lazy(accountProvider));
  }
}
