/*
 * Intercepts WebView navigation to sign a Google account in automatically. When a Google
 * ServiceLogin page is requested, it asks the account manager for a weblogin token and loads the
 * result instead. It remembers the login's continue URL and resumes there once the fixed marker
 * URL is reached. Non-whitelisted URLs are blocked and logged.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Pattern;

public class LoginWebViewClient extends WebViewClient {
  /**
   * Holds the whitelisted "continue" target of the last intercepted ServiceLogin URL, or null. It
   * is loaded when the marker URL appears.
   */
  private String continueUrl;
  private Account account;
  private static Pattern WHITELIST_PATTERN = Pattern.compile("https://\\w*\\.(google|youtube)(\\.co(m?))?(\\.\\w{2})?/.*");
  private static Pattern SERVICE_LOGIN_PATTERN = Pattern.compile(".*/ServiceLogin$");

  /**
   * A null account is accepted and turns interception off. A non-null account must be of type
   * "com.google".
   */
  public LoginWebViewClient(Account account) {
    if (account != null && !account.type.equals("com.google"))
      throw new IllegalArgumentException("Require Google account");
    this.account = account;
  }

  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    if (account == null) {
      return false;
    }
    Uri uri = Uri.parse(url);
    // The marker is the continue value placed in the token type below. Reaching it means the web
    // login finished, so the saved target is loaded.
    if (url.equals("https://viewer.google.com/?androidweblogin")) {
      webView.loadUrl(continueUrl);
      return true;
    }
    if (url.equals(continueUrl)) {
      return false;
    }
    String path = uri.getPath();
    // Only a path ending exactly in /ServiceLogin on a whitelisted host triggers auto sign-in.
    if (path != null && WHITELIST_PATTERN.matcher(url).matches()
        && SERVICE_LOGIN_PATTERN.matcher(path).matches()) {
      String continueParam = uri.getQueryParameter("continue");
      continueUrl = continueParam != null && WHITELIST_PATTERN.matcher(continueParam).matches()
          ? continueParam : null;
      Account account = this.account;
      String accountName = String.valueOf(account.name);
      if (accountName.length() != 0)
        "Auto-sign-in with ".concat(accountName);
      else
        new String("Auto-sign-in with ");
      String authTokenType =
          String.format("weblogin:service=%s&continue=%s",
              uri.getQueryParameter("service"), "https://viewer.google.com/?androidweblogin");
      AccountManager accountManager1 = AccountManager.get(new ContextHolder(webView.getContext()).context);
      // The token request is made without failure notification, callback or handler.
      // AuthTokenLoadTask reads the result in the background and falls back to loading this
      // ServiceLogin uri.
      AuthTokenLoadTask authTokenLoadTask = new AuthTokenLoadTask(accountManager1.getAuthToken(account, authTokenType, null, false, null, null), webView, uri);
      ((AsyncTask) authTokenLoadTask).execute(new Void[0]);
      // Returning true stops the WebView from loading the login page itself while the token is
      // fetched.
      return true;
    }
    // A blocked URL is logged by scheme and host only, and returning true keeps the WebView from
    // loading it.
    if (!WHITELIST_PATTERN.matcher(url).matches()) {
      String message = String.format("Attempt to load non-whitelisted (%s : %s)",
          uri.getScheme(), uri.getHost());
      ViewerErrorLogger.sink.log(String.format("%s: %s", "LoginWebViewClient", message));
      Log.e("LoginWebViewClient", message);
      return true;
    }
    return false;
  }
}
