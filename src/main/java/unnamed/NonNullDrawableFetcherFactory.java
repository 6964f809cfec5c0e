/*
 * Factory that passes the supplier from its provider through ThumbnailModule.provideFetcher, which
 * returns it unchanged.
 */
package unnamed;

import com.google.android.apps.docs.entry.fetching.FetchSpec;

import dagger.internal.Factory;

public final class NonNullDrawableFetcherFactory
    implements Factory<DrawableSupplier<FetchSpec>> {
  private Provider<DrawableSupplier<FetchSpec>> fetcherProvider;

  public NonNullDrawableFetcherFactory(Provider<DrawableSupplier<FetchSpec>> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }


  @Override
  public final DrawableSupplier<FetchSpec> get() {
    DrawableSupplier<FetchSpec> fetcher = ThumbnailModule.provideFetcher(this.fetcherProvider.get());
    // A null from the provider reaches this point unchanged and becomes a NullPointerException, so
    // a null is never injected.
    if (fetcher == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return fetcher;
  }
}
