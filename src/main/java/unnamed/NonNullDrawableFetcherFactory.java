package unnamed;

import com.google.android.apps.docs.entry.fetching.FetchSpec;

import dagger.internal.Factory;

/**
 * Provides the pass-through fetcher.
 */
public final class NonNullDrawableFetcherFactory
    implements Factory<DrawableSource2<FetchSpec>> {
  private Provider<DrawableSource2<FetchSpec>> fetcherProvider;

  public NonNullDrawableFetcherFactory(Provider<DrawableSource2<FetchSpec>> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }


  @Override
  public final DrawableSource2<FetchSpec> get() {
    DrawableSource2<FetchSpec> fetcher = ThumbnailModule.provideFetcher(this.fetcherProvider.get());
    // Throws rather than return null, because the provider is not marked nullable.
    if (fetcher == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return fetcher;
  }
}
