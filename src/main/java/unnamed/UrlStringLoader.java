/*
 * Model loader for SizedUrlProvider. It asks the model for a URL at the requested size and, if one
 * is given, wraps it in a GlideUrl built from the URL alone and fetched through the shared
 * LoaderPair.
 */
package unnamed;

import com.google.android.apps.docs.net.glide.DocsGlideModule;

import java.io.InputStream;

public final class UrlStringLoader implements LoaderRegistry {
  private LoaderPair<InputStream, GlideUrl> urlLoader;

  UrlStringLoader(LoaderPair<InputStream, GlideUrl> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public final LoaderRegistry.LoadData buildLoadData(final Object o, final int n, final int n2, final DecodeOptions decodeOptions) {
    final String url = ((SizedUrlProvider) o).getUrl(n, n2);
    LoaderRegistry.LoadData loadData = null;
    // A null URL, which ImageUrlProvider returns for an invalid base, yields null load data
    // instead of an exception.
    if (url != null) {
      final GlideUrl glideUrl = new GlideUrl(url);
      final LoaderPair<InputStream, GlideUrl> urlLoader = this.urlLoader;
      final GlideUrl glideUrl2 = glideUrl;

      final HttpExecutorDataFetcher.Callback o2;
      // Same rule as UriFetchLoader: with disableHttpExecutor set, the fetcher gets a null
      // callback.
      if (DocsGlideModule.disableHttpExecutor) {
        o2 = null;
      } else {
        o2 = urlLoader.factory;
      }

      // The same GlideUrl serves as both the load key and the address that is fetched.
      loadData = new LoaderRegistry.LoadData(glideUrl, new HttpExecutorDataFetcher(urlLoader.fetcher, glideUrl2, o2));
    }
    return loadData;
  }

  @Override
  public final boolean handles(final Object o) {
    return true;
  }

  public static final class UrlStringLoaderFactory implements ModelLoaderFactory<SizedUrlProvider, InputStream> {

    private LoaderPair<InputStream, GlideUrl> modelLoader;

    public UrlStringLoaderFactory(LoaderPair<InputStream, GlideUrl> modelLoader) {
      this.modelLoader = modelLoader;
    }

    @Override
    public final LoaderRegistry<SizedUrlProvider, InputStream> build(final MultiModelLoaderFactory multiModelLoaderFactory) {
      return new UrlStringLoader(this.modelLoader);
    }
  }
}
