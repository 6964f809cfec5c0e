/*
 * Model loader for ThumbnailFetchSpec that passes the spec's resource spec and the requested size
 * to a FetchSpecFetcher, which builds the load data. The nested factory exposes its auth holder,
 * URL builder and LoaderPair as public fields, which FetchSpecLoader reads to build the same
 * fetcher itself.
 */
package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;

import java.io.InputStream;

final class ThumbnailFetchLoader implements LoaderRegistry {

  public final FetchSpecFetcher fetcher;

  public ThumbnailFetchLoader(FetchSpecFetcher fetcher) {
    this.fetcher = fetcher;
  }

  @Override
  public final LoaderRegistry.LoadData buildLoadData(final Object o, final int n, final int n2,
                                                     final DecodeOptions decodeOptions) {
    // Decode options are dropped, and only the resource spec and size reach the fetcher. A model
    // that is not a ThumbnailFetchSpec fails with ClassCastException.
    final ResourceSpec resourceSpec = ((ThumbnailFetchSpec)o).resourceSpec;
    return this.fetcher.buildLoadData(resourceSpec, n, n2);
  }

  @Override
  public final boolean handles(final Object o) {
    return true;
  }

  public static final class ThumbnailFetchLoaderFactory implements ModelLoaderFactory<ThumbnailFetchSpec, InputStream> {

    public final AuthHeaderProvider.Holder authenticator;
    public final LoaderPair<InputStream, GlideUrl> dataFetcherFactory;
    public final FifeUrlBuilder uriBuilder;

    public ThumbnailFetchLoaderFactory(AuthHeaderProvider.Holder authenticator, FifeUrlBuilder uriBuilder,
                                       LoaderPair<InputStream, GlideUrl> dataFetcherFactory) {
      this.authenticator = authenticator;
      this.uriBuilder = uriBuilder;
      this.dataFetcherFactory = dataFetcherFactory;
    }

    @Override
    public final LoaderRegistry build(final MultiModelLoaderFactory multiModelLoaderFactory) {
      return new ThumbnailFetchLoader(new FetchSpecFetcher(this.authenticator, this.uriBuilder, this.dataFetcherFactory));
    }
  }
}
