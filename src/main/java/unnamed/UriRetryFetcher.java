/*
 * Builds the retry attempt for a URI load. It first invalidates the account's token for the URI's
 * auth config, then makes a fresh GlideUrl and fetcher pair through
 * UriFetchLoader.createFetcherPair.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import java.io.InputStream;

final class UriRetryFetcher implements RetryingDataFetcher.Factory2<InputStream> {

  private AccountId account;
  private Uri uri;
  private UriFetchLoader loader;

  UriRetryFetcher(UriFetchLoader loader, AccountId account, Uri uri) {
    this.loader = loader;
    this.account = account;
    this.uri = uri;
  }

  @Override
  public final LoaderRegistry.LoadData<InputStream> create() {
    try {
      loader.fetcherFactory.authorizer.tokenStore.invalidateToken(
        account, AuthConfig.forUri(uri));
    } catch (AuthenticatorException e) {
      // A failed invalidation is only logged, and the retry still goes ahead.
      if (6 >= LogConfig.level) {
        Log.e("FetchSpecUriModelLoader", "Exception invalidating token on retry.", e);
      }
    }

    final Pair<GlideUrl, DataFetcher<InputStream>> fetcherPair = loader.createFetcherPair(account, uri);
    return new LoaderRegistry.LoadData<>((DataKey) fetcherPair.first, fetcherPair.second);
  }
}
