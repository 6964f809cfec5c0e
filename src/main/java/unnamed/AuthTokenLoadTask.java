/*
 * Fetches an auth token from the account manager off the main thread, then points a WebView at the
 * returned string or, if none comes back, at the original URI. doInBackground blocks on the future
 * and onPostExecute loads the page on the main thread.
 */
package unnamed;

import android.accounts.AccountManagerFuture;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;

final class AuthTokenLoadTask extends AsyncTask<Void, Void, String> {
  private AccountManagerFuture future;
  private WebView webView;
  private Uri uri;

  AuthTokenLoadTask(AccountManagerFuture future, WebView webView, Uri uri) {
    super();
    this.future = future;
    this.webView = webView;
    this.uri = uri;
  }

  @Override
  protected final String doInBackground(Void... params) {
    String authTokenResult;

    authTokenResult = getAuthToken();
    return authTokenResult;
  }

  @Override
  protected final void onPostExecute(String authToken) {
    if (authToken != null) {
      webView.loadUrl(authToken);
    } else {
      WebView webView = this.webView;
      String uri = this.uri.toString();
      webView.loadUrl(uri);
    }
  }

  private final String getAuthToken() {
    Bundle resultBundle0;
    try {
      // getResult blocks until the account manager answers, so it must stay in doInBackground. Any
      // failure, including cancellation, becomes an unchecked IllegalStateException.
      resultBundle0 = (Bundle) future.getResult();
    } catch (Exception ex) {
      throw new IllegalStateException(ex);
    }
    String authToken =
        resultBundle0.getString("authtoken", null /* default */);
    return authToken;

  }
}
