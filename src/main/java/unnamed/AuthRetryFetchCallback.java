/*
 * Builds the replacement load that RetryingDataFetcher asks for after an authorization failure. It
 * first invalidates the stored token for the account and the URI's auth config, then asks
 * FetchSpecFetcher.createFetcher for a new GlideUrl and HTTP fetcher for the same account and URI.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import java.io.InputStream;

final class AuthRetryFetchCallback implements RetryingDataFetcher.Factory2<InputStream> {
  private FetchSpecFetcher fetcher;
  private AccountId account;
  private Uri uri;

  AuthRetryFetchCallback(FetchSpecFetcher fetcher, AccountId account, Uri uri) {
    this.fetcher = fetcher;
    this.account = account;
    this.uri = uri;
  }

  @Override
  public final LoaderRegistry.LoadData<InputStream> create() {
    try {
      FetchSpecFetcher fetcher = this.fetcher;
      AccountId account = this.account;
      Uri uri = this.uri;
      fetcher.authenticator.authorizer.tokenStore.invalidateToken(
          account, AuthConfig.forUri(uri));
    } catch (Exception e) {
      // The token store throws AuthenticatorException without declaring it.
      if (!(e instanceof AuthenticatorException)) {
        // Any exception other than AuthenticatorException propagates; an AuthenticatorException is
        // only logged, so a new fetcher is still built.
        throw (RuntimeException) e;
      }
      // 6 is the error level of android.util.Log, so this logs only when LogConfig.level is at or
      // below error.
      if (6 >= LogConfig.level) {
        Log.e("FetchSpecModelLoader", "Exception invalidating token on retry.", e);
      }
    }
    FetchSpecFetcher currentFetcher = this.fetcher;
    AccountId currentAccount = this.account;
    Uri currentUri = this.uri;
    Pair<GlideUrl, DataFetcher<InputStream>> fetcherPair = currentFetcher.createFetcher(currentAccount, currentUri);
    return new LoaderRegistry.LoadData<>(fetcherPair.first, fetcherPair.second);
  }
}
