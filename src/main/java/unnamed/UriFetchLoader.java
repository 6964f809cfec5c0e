/*
 * Loads a UriFetchSpec over HTTP with a per-account auth header. The spec's URI becomes a GlideUrl
 * carrying an AuthHeaderProvider, and the fetcher is wrapped so that a 401 or 403 error leads to a
 * rebuilt attempt through UriRetryFetcher. The first attempt and the retry share
 * createFetcherPair, so both use the same URL and header setup.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import com.google.android.apps.docs.entry.fetching.UriFetchSpec;
import com.google.android.apps.docs.net.glide.DocsGlideModule;

import java.io.InputStream;

final class UriFetchLoader implements LoaderRegistry {

  /**
   * Shared by all instances; it accepts only HTTP 401 and 403 errors for retry.
   */
  private static Predicate<Exception> retryPredicate;

  static {
    UriFetchLoader.retryPredicate = new AuthErrorRetryPredicate();
  }

  public final AuthHeaderProvider.Holder fetcherFactory;
  private LoaderPair<InputStream, GlideUrl> modelLoader;

  UriFetchLoader(AuthHeaderProvider.Holder fetcherFactory, LoaderPair<InputStream, GlideUrl> modelLoader) {
    this.modelLoader = modelLoader;

    if (fetcherFactory == null) {
      throw new NullPointerException();
    }
    this.fetcherFactory = fetcherFactory;
  }

  public static boolean isRetryable() {
    return true;
  }

  public final LoaderRegistry.LoadData buildUriLoadData(final UriFetchSpec uriFetchSpec) {
    final AccountId accountId = uriFetchSpec.accountId;

    // The URI provider is made once and stored on the spec, so later builds for the same spec
    // reuse it instead of calling createProvider again.
    if (uriFetchSpec.transientCache == null) {
      uriFetchSpec.transientCache = uriFetchSpec.uriWriters.createProvider(uriFetchSpec);
    }

    final Uri uri = uriFetchSpec.transientCache.getUri();

    final Pair<GlideUrl, DataFetcher<InputStream>> fetcherPair = this.createFetcherPair(accountId, uri);

    // The GlideUrl is the load key. The retry factory gets the same account and URI so it can
    // rebuild the pair.
    return new LoaderRegistry.LoadData((DataKey)fetcherPair.first,
      new RetryingDataFetcher<InputStream>((DataFetcher)fetcherPair.second, UriFetchLoader.retryPredicate,
        new UriRetryFetcher(this, accountId, uri)));
  }

  @Override
  public final LoaderRegistry.LoadData buildLoadData(final Object o, final int n, final int n2,
                                                     final DecodeOptions decodeOptions) {
    return this.buildUriLoadData((UriFetchSpec)o);
  }

  final Pair<GlideUrl, DataFetcher<InputStream>> createFetcherPair(AccountId accountId, Uri uri) {
    final GlideUrl glideUrl = new GlideUrl(uri.toString(), new AuthHeaderProvider(this.fetcherFactory.authorizer,
      uri, accountId));
    final LoaderPair<InputStream, GlideUrl> modelLoader = this.modelLoader;

    HttpExecutorDataFetcher.Callback o;
    // When disableHttpExecutor is set, the fetcher gets a null callback instead of the pair's
    // factory.
    if (DocsGlideModule.disableHttpExecutor) {
      o = null;
    } else {
      o = modelLoader.factory;
    }

    return Pair.<GlideUrl,DataFetcher<InputStream>>create(glideUrl,
      new HttpExecutorDataFetcher(modelLoader.fetcher, glideUrl, o));
  }

  @Override
  public final boolean handles(final Object o) {
    return true;
  }

  public static final class UriFetchLoaderFactory implements ModelLoaderFactory<UriFetchSpec, InputStream> {

    public final AuthHeaderProvider.Holder fetcherFactory;
    public final LoaderPair<InputStream, GlideUrl> modelLoader;

    public UriFetchLoaderFactory(AuthHeaderProvider.Holder fetcherFactory,
                                 LoaderPair<InputStream, GlideUrl> modelLoader) {
      this.fetcherFactory = fetcherFactory;
      this.modelLoader = modelLoader;
    }

    @Override
    public final LoaderRegistry build(final MultiModelLoaderFactory multiModelLoaderFactory) {
      return new UriFetchLoader(this.fetcherFactory, this.modelLoader);
    }
  }
}
