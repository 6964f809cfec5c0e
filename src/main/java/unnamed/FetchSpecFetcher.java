/*
 * Turns a ResourceSpec and target size into a Glide load. The URL comes from uriBuilder and is
 * wrapped in a GlideUrl whose AuthHeaderProvider is tied to the spec's account, then paired with
 * an HttpExecutorDataFetcher. buildLoadData wraps that fetcher in a RetryingDataFetcher with the
 * shared auth-error predicate and an AuthRetryFetchCallback, which calls createFetcher again to
 * rebuild the pair for the same account and URL.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.net.glide.DocsGlideModule;

import java.io.InputStream;

public final class FetchSpecFetcher {
  public final AuthHeaderProvider.Holder authenticator;
  /**
   * Holds no state, so one instance serves every load.
   */
  private static Predicate<Exception> authErrorPredicate = new AuthErrorPredicate();
  private FifeUrlBuilder uriBuilder;
  private LoaderPair<InputStream, GlideUrl> dataFetcherFactory;

  public FetchSpecFetcher(AuthHeaderProvider.Holder holder, FifeUrlBuilder keyUriBuilder,
      LoaderPair<InputStream, GlideUrl> loaderPair) {
    this.authenticator = holder;
    this.uriBuilder = keyUriBuilder;
    this.dataFetcherFactory = loaderPair;
  }

  public final LoaderRegistry.LoadData buildLoadData(ResourceSpec resourceSpec, int width, int height) {
    if (resourceSpec == null) {
      if (6 >= LogConfig.level) {
        Log.e("FetchSpecModelLoader", "Unable to get thumbnail for fetch spec with null resource spec.");
      }
      // A null spec gives no load data instead of throwing.
      return null;
    }
    AccountId accountId = resourceSpec.accountId;
    Uri fifeUrl = this.uriBuilder.buildFifeUrl(resourceSpec.resourceId, width, height, true, true);
    Pair<GlideUrl, DataFetcher<InputStream>> fetcherPair = createFetcher(accountId, fifeUrl);
    // The key is the first GlideUrl; the retry callback captures the same account and URL, so a
    // rebuilt fetcher asks for the same resource.
    return new LoaderRegistry.LoadData<>(fetcherPair.first,
        new RetryingDataFetcher(fetcherPair.second, authErrorPredicate,
            new AuthRetryFetchCallback(this, accountId, fifeUrl)));
  }

  /**
   * Package-private so AuthRetryFetchCallback can build a fresh URL and fetcher pair on retry.
   */
  final Pair<GlideUrl, DataFetcher<InputStream>> createFetcher(AccountId accountId, Uri uri) {
    GlideUrl glideUrl = new GlideUrl(uri.toString(),
        new AuthHeaderProvider(this.authenticator.authorizer, uri, accountId));
    LoaderPair<InputStream, GlideUrl> loaderPair = this.dataFetcherFactory;
    CallFactory client = loaderPair.fetcher;
    HttpExecutorDataFetcher.Callback listener;
    // With the global flag set, the fetcher is built without the loader pair's callback.
    if (DocsGlideModule.disableHttpExecutor) {
      listener = null;
    } else {
      listener = loaderPair.factory;
    }
    return Pair.create(glideUrl, new HttpExecutorDataFetcher(client, glideUrl, listener));
  }
}
