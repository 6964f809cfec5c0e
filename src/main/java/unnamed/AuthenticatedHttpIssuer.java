package unnamed;

import android.accounts.AuthenticatorException;
import android.util.Log;

import com.google.android.libraries.docs.net.http.YahRequest;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Request issuer implementation that authenticates request.
 *
 */
@Singleton
public final class AuthenticatedHttpIssuer implements HttpIssuer {

  /**
   * This {@link AuthHeaderHelper} is used to fetch auth token for a given account.
   */
  private AuthHeaderHelper credentialStore;

  /**
   * Used to invalidate any outdated auth token.
   */
  private AuthTokenStore tokenRefresher;

  /**
   * The underlying request issuer for actual work.
   */
  private HttpIssuer delegate;

  /** Configuration settings for the issuer. */
  public final AuthConfig config;

  @Inject
  public AuthenticatedHttpIssuer(AuthHeaderHelper credentialStore,
      AuthTokenStore tokenRefresher, HttpIssuer delegate, AuthConfig config) {
    this.credentialStore = credentialStore;
    this.tokenRefresher = tokenRefresher;
    this.delegate = delegate;
    this.config = config;
  }

  /**
   * Helper method that apply authentication header using the given request
   * URL.
   */
  private YahResponse applyAuthHeaders(AccountId account, YahRequest request,
      String url) throws IOException, AuthenticatorException, AccountException {
    // Apply authentication header.
    if (url != null && account != null) {
      // Headers are fetched only when both a URL and an account are present; otherwise the request
      // goes out unauthenticated.
      for (Map.Entry entry :
        credentialStore.getAuthHeaders(account, url, tokenRefresher, false).entrySet()) {
        String name = (String) entry.getKey();
        String value = (String) entry.getValue();
        // Names are lower-cased with a fixed locale so lookups are case-insensitive and do not
        // depend on the device locale.
        request.headers.map.put(name.toLowerCase(Locale.US), value);
      }
    }

    // Issue the http request.
    YahResponse response = delegate.issue(request);
    return response;
  }

  /**
   * Issues an authenticated request, retrying once with a fresh token if the
   * server answers with 401.
   */
  public YahResponse issueAuthenticated(AccountId account, YahRequest request,
      String url) throws IOException, AuthenticatorException, AccountException {
    YahResponse response = applyAuthHeaders(account, request, url);
    // Check to see if auth token needs to be refreshed. However, do not do
    // this in a loop to prevent an infinite recursion in case of bad response
    if (url != null && response.getStatusCode() == 401) {
      if (5 >= LogConfig.level) {
        Log.w("DefaultAuthenticatedHttpIssuer", String.format(Locale.US,
            "Request was unauthorised for %s", request.url));
      }
      // The first response is drained and released before retrying, since the delegate holds one
      // active request per thread.
      delegate.consumeEntity();
      delegate.close();
      // The stale token is dropped so the next header fetch obtains a fresh one.
      tokenRefresher.invalidateToken(account, url);
      (new Object[1])[0] = request.url;
      response = applyAuthHeaders(account, request, url);
      if (response.getStatusCode() == 401) {
        (new Object[1])[0] = request.url;
        // Reaching here means the fresh token was also rejected.
        throw new AuthFailureException(response.getStatusMessage());
      }
    }
    return response;
  }

  @Override
  public YahResponse issue(YahRequest request)
      throws IOException {
    // Plain issue adds no authentication headers.
    return delegate.issue(request);
  }

  @Override
  public void consumeEntity() {
    delegate.consumeEntity();
  }

  @Override
  public void close() {
    delegate.close();
  }

  @Override
  public Closeable detach() {
    return delegate.detach();
  }

  @Override
  public void reset() {
    delegate.reset();
  }
}
