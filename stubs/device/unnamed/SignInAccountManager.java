// Stand-in for the device's sign-in: the account authenticator for type com.google.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;

import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * The framework's AccountManager under Robolectric, with an authenticator for type
 * {@code com.google} that hands out a token for any scope to each account of that type on the
 * device (a new one after the old is invalidated), as the device's sign-in does; a web sign-in
 * ({@code weblogin:}) token is the address of the sign-in page ({@link HostWebView} serves it). Registered in
 * robolectric.properties, so the start and every test have it.
 */
@Implements(AccountManager.class)
public class SignInAccountManager extends ShadowAccountManager {
  private int issued;

  {
    addAuthenticator(LaunchRun.ACCOUNT_TYPE);
  }

  @Implementation
  @Override
  protected synchronized String blockingGetAuthToken(Account account, String authTokenType,
      boolean notifyAuthFailure) {
    String token = super.blockingGetAuthToken(account, authTokenType, notifyAuthFailure);
    if (token == null && LaunchRun.ACCOUNT_TYPE.equals(account.type)
        && Arrays.asList(getAccounts()).contains(account)) {
      token = "token-" + (++issued) + "-" + account.name;
      if (authTokenType.startsWith("weblogin:")) {
        // A web sign-in's token is the sign-in page that signs the web view in and goes on to
        // the scope's continue URL (the scope is "service=...&continue=...", or that encoded
        // with "&de=1").
        String scope = authTokenType.substring("weblogin:".length());
        if (scope.endsWith("&de=1")) {
          scope = android.net.Uri.decode(scope.substring(0, scope.length() - 5));
        }
        String next = android.net.Uri.parse("x:/?" + scope).getQueryParameter("continue");
        token = HostWebView.SIGN_IN_PAGE + "?uberauth=" + token + "&continue=" + android.net.Uri.encode(next);
      }
      setAuthToken(account, authTokenType, token);
    }
    return token;
  }
}
