/*
 * Adapts FetchSpecFetcher to the loader interface. Every model is accepted, and buildLoadData
 * takes the ResourceSpec out of a FetchSpecModel and hands it, with the size, to the fetcher. The
 * nested factory keeps the auth holder, URL builder and loader pair, and builds a new fetcher and
 * loader on each build call.
 */
package unnamed;

import java.io.InputStream;

public final class FetchSpecModelLoader implements LoaderRegistry {
  private FetchSpecFetcher fetcher;

  FetchSpecModelLoader(FetchSpecFetcher fetchSpecFetcher) {
    this.fetcher = fetchSpecFetcher;
  }

  @Override
  public final boolean handles(Object obj) {
    return true;
  }

  @Override
  public final LoaderRegistry.LoadData buildLoadData(
      Object fetchSpecModel, int width, int height, DecodeOptions decodeOptions) {
    // Decode options are ignored; because handles accepts anything, a model that is not a
    // FetchSpecModel fails here with ClassCastException.
    return this.fetcher.buildLoadData(((FetchSpecModel) fetchSpecModel).resourceSpec, width, height);
  }

  public static final class FetchSpecModelLoaderFactory implements ModelLoaderFactory<FetchSpecModel, InputStream> {
    private AuthHeaderProvider.Holder authenticator;
    private FifeUrlBuilder uriBuilder;
    private LoaderPair<InputStream, GlideUrl> dataFetcherFactory;

    public FetchSpecModelLoaderFactory(AuthHeaderProvider.Holder holder,
        FifeUrlBuilder keyUriBuilder, LoaderPair<InputStream, GlideUrl> loaderPair) {
      this.authenticator = holder;
      this.uriBuilder = keyUriBuilder;
      this.dataFetcherFactory = loaderPair;
    }

    @Override
    public final LoaderRegistry build(MultiModelLoaderFactory multiModelLoaderFactory) {
      return new FetchSpecModelLoader(new FetchSpecFetcher(this.authenticator, this.uriBuilder, this.dataFetcherFactory));
    }
  }
}
