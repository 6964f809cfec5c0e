package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.libraries.docs.utils.uri.DasherUriHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

/**
 * WebViewClient which provides methods for doing redirects and following the login process.
 *
 * <p>Most functionality related to parsing URLs is handled in the
 * {@link #shouldOverrideUrlLoading(WebView, String)} method as requests come in. Requests for
 * account switching and login are handled, document URLs are opened in the default activity,
 * other urls are opened in another activity or external browser.
 *
 * <p>We also save the account when it changes.
 *
 */
public class UrlLoadingWebViewClient extends WebViewClient {

  public final Context context;

  private static Flags.ValueFlag<String> IS_GAIA_LOGIN_PATH_FLAG =
      Flags.stringFlag("gaiaLoginPathPattern", ".*/ServiceLogin$").asValueFlag();
  private static Flags.ValueFlag<String> IS_GAIA_LOGOUT_PATH_FLAG =
      Flags.stringFlag("gaiaLogoutPathPattern", ".*/logout$").asValueFlag();
  private static Flags.ValueFlag<String> IS_HOME_PATH_FLAG =
      Flags.stringFlag("homePath", "/(m?|(fe/m)?)").asValueFlag();
  private static Flags.ValueFlag<String> WEBLOGIN_ENCODED_CONTINUE_URL_FLAG =
      Flags.stringFlag("webloginEncodedContinueUrl",
          URLEncoder.encode("https://drive.google.com/?androidweblogin")).asValueFlag();
  private static Flags.ValueFlag<String> WEBLOGIN_ALTERNATE_CONTINUE_URL_REGEX_FLAG =
      Flags.stringFlag("webloginAlternateContinueUrlRegex", null).asValueFlag();
  private static Flags.ValueFlag<String> WHITELIST_PATH_PATTERN_FLAG =
      Flags.stringFlag("whitelistPath", "(/TokenAuth|/accounts(?:/.+)?)").asValueFlag();
  private static Flags.ValueFlag<String> WHITELIST_URL_PATTERN_FLAG =
      Flags.stringFlag("whitelistUrl", "https://accounts\\.google(\\.co(m?))?(\\.\\w{2})?/.*").asValueFlag();
  private static Flags.ValueFlag<Boolean> WEBVIEW_ACCEPT_HTTP_FLAG
      = Flags.booleanFlag("webviewAcceptHttp", true).asValueFlag();
  private UiAnalyticsTracker eventTracker;

  public final UrlLoadingView view;

  /** @see {@link #shouldOverrideUrlLoading(WebView, String)} */
  private Pattern whitelistUrlMatcher;

  /** @see {@link #shouldOverrideUrlLoading(WebView, String)} */
  private Pattern whitelistPathMatcher;

  private Pattern homePathMatcher;

  /** Filter for gaia service login pages. */
  private Pattern gaiaLoginPathMatcher;

  /** Filter for gaia logout pages. */
  private Pattern gaiaLogoutPathMatcher;

  /** If false, http URLs are opened externally. */
  private boolean acceptHttp;

  /** The account to use for web login; may be {@code null}. */
  private AccountId webloginAccount;

  /** Store the last account information received from a successful login action. */
  public AccountId currentAccount;

  /** If this is the first authentication attempted. */
  public boolean firstAuthPending = true;

  /**
   * Stores the UrlParser used during navigation to parse incoming URLs.
   */
  private UrlParser urlParser;

  public final SharedPreferences preferences;

  /** Provides the web login URI for an account. */
  public final AuthTokenStore authUrlBuilder;

  /** Handler used to post results back. */
  public final Handler handler;

  /** Act as a mailbox holding the URL to continue to after local auth login redirects. */
  public final AtomicReference<String> pendingContinueUrl = new AtomicReference<>(null);

  /**
   * The continue URL passed to the web login request. This comes from Flags, so we only fetch it
   * once.
   */
  public final String webloginContinueUrl;

  /**
   * Matches the URL that web login continues to, after which the pending continue URL is loaded.
   */
  private Predicate<Uri> authLoginUrlMatcher;

  /** The activity opened for the home path. */
  private Class<? extends Activity> previewActivityClass;

  /** The activity that handles view intents. */
  private Class<? extends Activity> defaultActivityClass;

  public UrlLoadingWebViewClient(Context context, UrlLoadingView view, AccountId accountName,
      FlagStore contentResolverManager, Class<? extends Activity> webloginActivityClass,
      UrlParser urlParser, SharedPreferences sharedPreferences, AuthTokenStore authUrlBuilder,
      UiAnalyticsTracker eventTracker, Handler contentThreadHandler,
      Class<? extends Activity> docListActivityClass) {

    // Crash checks.
    if (context == null) {
      throw new NullPointerException();
    }
    if (view == null) {
      throw new NullPointerException();
    }
    if (contentResolverManager == null) {
      throw new NullPointerException();
    }
    if (webloginActivityClass == null) {
      throw new NullPointerException();
    }
    if (urlParser == null) {
      throw new NullPointerException();
    }
    if (sharedPreferences == null) {
      throw new NullPointerException();
    }
    if (authUrlBuilder == null) {
      throw new NullPointerException();
    }
    if (contentThreadHandler == null) {
      throw new NullPointerException();
    }
    if (docListActivityClass == null) {
      throw new NullPointerException();
    }

    this.context = context;
    this.view = view;
    this.eventTracker = eventTracker;
    // Every pattern is compiled once here from the per-account flags; a flag change needs a new
    // client.
    this.whitelistUrlMatcher = Pattern.compile(
        contentResolverManager.getFlagValue(WHITELIST_URL_PATTERN_FLAG, accountName));
    this.whitelistPathMatcher = Pattern.compile(
        contentResolverManager.getFlagValue(WHITELIST_PATH_PATTERN_FLAG, accountName));
    this.homePathMatcher = Pattern.compile(
        contentResolverManager.getFlagValue(IS_HOME_PATH_FLAG, accountName));
    this.gaiaLoginPathMatcher = Pattern.compile(
        contentResolverManager.getFlagValue(IS_GAIA_LOGIN_PATH_FLAG, accountName));
    this.gaiaLogoutPathMatcher = Pattern.compile(
        contentResolverManager.getFlagValue(IS_GAIA_LOGOUT_PATH_FLAG, accountName));
    this.acceptHttp = contentResolverManager.getFlagValue(WEBVIEW_ACCEPT_HTTP_FLAG, accountName);
    this.webloginAccount = accountName;
    this.previewActivityClass = webloginActivityClass;

    this.urlParser = urlParser;

    this.preferences = sharedPreferences;
    this.authUrlBuilder = authUrlBuilder;
    this.handler = contentThreadHandler;

    this.webloginContinueUrl = contentResolverManager.getFlagValue(
        WEBLOGIN_ENCODED_CONTINUE_URL_FLAG, accountName);
    // The continue URL flag is stored encoded and decoded only to build the matcher.
    Uri uri = Uri.parse(URLDecoder.decode(this.webloginContinueUrl));
    authLoginUrlMatcher = new AuthLoginUrlMatcher(
        contentResolverManager.getFlagValue(WEBLOGIN_ALTERNATE_CONTINUE_URL_REGEX_FLAG, accountName),
        uri);

    defaultActivityClass = docListActivityClass;

    // The previously saved account is restored so a session started before survives recreation.
    String savedAccountName = this.preferences.getString("currentAccount", null);
    currentAccount = savedAccountName == null ? null : new AccountId(savedAccountName);
  }

  /**
   * Loads the given URL with the "ncl=true" query param appended.
   *
   * @param uri The URI to load.
   */
  private final void appendNclAndLoad(Uri uri) {
    Uri.Builder uriBuilder = uri.buildUpon();
    uriBuilder.appendQueryParameter("ncl", "true");
    this.view.loadUrl(uriBuilder.build().toString());
  }

  /**
   * Returns whether the given Uris are considered to point to the same "target": same authority
   * and path, and the second has all query parameter names of the first.
   */
  static boolean isSameTarget(Uri uri0, Uri uri1) {
    // Authority and path must be equal, both null counting as equal, and every query parameter
    // name of the first must appear in the second; extra names in the second are allowed.
    boolean result = ((uri0.getAuthority() == uri1.getAuthority()) ||
                      ((uri0.getAuthority() != null) && uri0.getAuthority().equals(uri1.getAuthority()))) &&
                     ((uri0.getPath() == uri1.getPath()) ||
                      ((uri0.getPath() != null) && uri0.getPath().equals(uri1.getPath()))) &&
                      uri1.getQueryParameterNames().containsAll(uri0.getQueryParameterNames());

    return result;
  }

  /**
   * Handles URLs that point to a Drive document.
   *
   * @param url The URL to potentially load.
   * @param uri The URI.
   * @return True if the URL was handled by this method, false otherwise.
   */
  private final boolean handleDriveUrl(String url, Uri uri) {
    UrlDetails result = this.urlParser.parse(uri);
    UrlLoadingView.UrlInfoSource urlInfo = this.view.getUrlInfo();
    // The current URL info is assumed non-null here; shouldOverrideUrlLoading only gets this far
    // when getUrlInfo returned a value.
    Object[] messageArgs = {urlInfo.getResult().resourceId, uri, result.resourceId};
    if (result.resourceId == null) {
      return false;
    }
    else if (!result.resourceId.equals(urlInfo.getResult().resourceId)) {
      // A presentation opened from within another presentation with a much longer id is
      // reloaded with "ncl=true".
      boolean isPresentation = Kind.PRESENTATION.equals(result.type.kind);
      if (isPresentation) {
        boolean isInnerPresentation = Kind.PRESENTATION.equals(urlInfo.getResult().type.kind);

        // Uses a fixed margin of 10 characters: a current id of 44 characters forces ncl only for
        // a new id shorter than 34.
        if (isInnerPresentation && result.resourceId.length() <
            (urlInfo.getResult().resourceId.length() - 10)) {
          appendNclAndLoad(uri);
          return true;
        }
      }

      // Links from one spreadsheet to another are left to the WebView.
      boolean isSpreadsheet = Kind.SPREADSHEET.equals(result.type.kind);
      if (isSpreadsheet) {
        boolean isInnerSpreadsheet = Kind.SPREADSHEET.equals(urlInfo.getResult().type.kind);

        // Don't force if we are looking at a spreadsheet.
        if (isInnerSpreadsheet) {
          return false;
        }
      }

      // Open other documents in the default activity.
      Intent activityIntent = new Intent(Intent.ACTION_VIEW, uri);
      activityIntent.setClass(context, defaultActivityClass);
      activityIntent.putExtra("accountName",
          this.webloginAccount == null ? null : this.webloginAccount.name);
      activityIntent.putExtra("requestCameFromExternalApp", false);
      // If no activity resolves, the exception is swallowed and false is returned, so the WebView
      // loads the URL itself.
      try {
        view.startActivity(activityIntent);
        return true;
      }
      catch (android.content.ActivityNotFoundException ex) {
      }
    }
    else {
      // If we're dealing with a presentation, force "ncl=true".
      boolean isPresentation = Kind.PRESENTATION.equals(result.type.kind);
      // The contains checks stop the reload loop: the rewritten URL comes back through here
      // already carrying the parameter.
      if (isPresentation && !url.contains("ncl=true")) {
        appendNclAndLoad(uri);
        return true;
      }

      // Force "source=cm" for documents.
      boolean isDocument = Kind.DOCUMENT.equals(result.type.kind);
      if (isDocument && !url.contains("source=cm")) {
        Uri.Builder uriBuilder = uri.buildUpon();
        uriBuilder.appendQueryParameter("source", "cm");
        uriBuilder.appendQueryParameter("viewopt", "33");
        this.view.loadUrl(uriBuilder.build().toString());
        return true;
      }
    }

    return false;
  }

  /**
   * Invokes the appropriate activity for viewing the given URL in an external app (occurs if
   * another app has registered a filter for the given URL; otherwise, the OS handles the URL
   * in-browser).
   * @param url The URL to open externally.
   */
  private final void openExternally(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    try {
      view.startActivity(intent);
    }
    catch (ActivityNotFoundException e) {
      // Absorb exception and let WebView show error that navigation failed.
    }
  }

  /**
   * Loads the given URL, first switching the web session to the web login account if it differs
   * from the current account.
   * @param url The URL to load.
   */
  public final void loadUrlForAccount(String url) {
    // Loads directly when no login account is set or it is already the current one; otherwise
    // cookies are cleared first so the old session cannot carry over.
    if (this.webloginAccount == null || this.webloginAccount.equals(this.currentAccount)) {
      // The account is correct, no switching required. Just load the URL.
      this.view.loadUrl(url);
    }
    else {
      // Clear the existing cookies before switching accounts.
      CookieSyncManager.createInstance(context);
      CookieManager cookieManager = CookieManager.getInstance();
      cookieManager.removeAllCookie();

      // Schedule the request.
      WebloginTask task = new WebloginTask(
          this, this.webloginAccount, null, url, url);
      this.view.executeTask(task);
    }
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    super.onReceivedSslError(view, handler, error);
    Context context0 = this.context;
    String url = error.getUrl();
    int primaryError = error.getPrimaryError();
    String host;
    if (url == null) {
      // A null URL yields an empty host, and a URL with no parsable host is shown whole.
      host = "";
    } else {
      host = Uri.parse(url).getHost();
      if (host == null) {
        host = url;
      }
    }
    int resourceId = 0;
    switch (primaryError) {
      // Code 1 (SSL_EXPIRED) gets the expired message, 3 (SSL_UNTRUSTED) untrusted and all others
      // (not yet valid, name mismatch, bad date, invalid) get invalid; the message format takes
      // the code and the host.
      case 1:
        resourceId = R.string.web_error_expired_certificate;
        break;
      case 3:
        resourceId = R.string.web_error_untrusted_certificate;
        break;
      default:
        resourceId = R.string.web_error_invalid_certificate;
        break;
    }
    String errorMessage = context0.getString(resourceId);
    String errorMessage0 = String.format(errorMessage, new Object[]{Integer.valueOf(primaryError), host});
    this.view.showError(errorMessage0);
  }

  /**
   * Filter navigation for the given URL. Handles a large number of situations based on the URL.
   * @param aview The view the URL is to be loaded into
   * @param arg The URL to navigate to
   * @return True if the page was handled here, false otherwise
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView aview, String arg) {
    boolean flag = false;

    Uri uri = Uri.parse(arg);
    boolean matches = authLoginUrlMatcher.apply(uri);
    if (matches) {
      // getAndSet empties the mailbox, so a stored continue URL is loaded at most once.
      String s = pendingContinueUrl.getAndSet(null);
      if (s != null) {
        (new Object[2])[0] = arg;
        (new Object[2])[1] = s;
        view.loadUrl(s);
      } else {
        if (6 >= LogConfig.level) {
          Log.e("UrlLoadingWebViewClient",
              "Correct targetUrl unknown when attempting to load AUTH_LOGIN_URL");
        }
      }
      flag = true;
    }

    else if (this.view.getUrlInfo() == null) {
      // The view has no URL information yet; let the WebView load the URL.
    }

    else {
      Object[] loadingUrlParams = {arg};

      String path = DasherUriHelper.getPath(uri);
      // True when the path alone decides how the URL is handled.
      boolean decidedByPath = true;
      if ((uri.getHost() != null) && DasherUriHelper.isDocsHostUri(uri) && (path != null)) {
        // Force redirect of /url? target URLs from in-app pages back into this method.
        if (path.equals("/url")) {
          // The "q" target is passed back through this method so it gets the same filtering; a
          // missing "q" leaves the URL to the WebView.
          String target = uri.getQueryParameter("q");
          flag = target != null && shouldOverrideUrlLoading(aview, target);
        }

        // Handle logout.
        else
        if (this.gaiaLogoutPathMatcher.matcher(path).matches()) {
          this.view.onLogout();
          flag = true;
        }

        else
        if (this.gaiaLoginPathMatcher.matcher(path).matches()) {
          // The weblogin is started only once per client; later login pages fall through to the
          // WebView.
          boolean b = (this.webloginAccount != null) && this.firstAuthPending;
          if (b) {
            this.firstAuthPending = false;
            AccountId accountName = this.webloginAccount;
            String targetUrl = uri.getQueryParameter("continue");
            String service = uri.getQueryParameter("service");
            String continueUrl = uri.toString();
            WebloginTask task = new WebloginTask(this, accountName, service, targetUrl, continueUrl);
            this.view.executeTask(task);
            flag = true;
          } else {
            flag = false;
          }
        }

        else
        if (path.equals("/cloudprint/client/mobile.html")) {
          Object[] params = loadingUrlParams;
          flag = false;
        }

        else
        if (path.startsWith("/fusiontables")) {
          (new Object[1])[0] = arg;
          flag = false;
        }

        else
        if (this.whitelistPathMatcher.matcher(path).matches()) {
          Object[] params = loadingUrlParams;
          flag = false;
        } else {
          decidedByPath = false;
        }
      }

      else {
        decidedByPath = false;
      }

      // Runs only when the host check or path rules above did not settle the URL.
      if (!decidedByPath) {
        // Whitelist certain URLs to prevent common processing.
        if (this.whitelistUrlMatcher.matcher(arg).matches()) {
          (new Object[1])[0] = arg;
          flag = false;
        }

        else
        if (arg.startsWith(DocListProvider.ContentUri.FILES.getUri().toString())) {
          (new Object[1])[0] = arg;
          flag = false;
        }

        else
        if (path != null && // Continue processing if we've got a proper path.
            (DasherUriHelper.isPrimaryHost(uri) || DasherUriHelper.isSecondaryHost(uri)) // Verify domain.
            ) {
          if (this.homePathMatcher.matcher(path).matches()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setClass(this.context, previewActivityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            intent.putExtra("preserveOriginalIntent", true);
            intent.putExtra("accountName", this.webloginAccount == null ? null : this.webloginAccount.name);
            this.view.startActivity(intent);
            flag = true;
          } else {
            // Let the Drive document handling decide.
            flag = this.handleDriveUrl(arg, uri);
          }
        }

        else {
          // Invoke activity to open link as opposed to in-webview.
          openExternally(arg);
          // Cookies are synced before leaving the WebView so the external handler sees the current
          // session.
          CookieSyncManager cookieManager0 = CookieSyncManager.getInstance();
          cookieManager0.sync();
          flag = true;

        }
      }
    }

    // Anything still unhandled with scheme "http" is opened externally when the accept-http flag
    // is off.
    if (!flag) {
      boolean matches0 = "http".equalsIgnoreCase(uri.getScheme());
      if (matches0) {
        eventTracker.sendTimeSpanEvent("documentPreview", "nonHttpRequest", uri.getScheme(), null);
        RuntimeException nonHttpWarningForChainedOpenBugs = new RuntimeException();
        (new Object[1])[0] = uri;
        if (!acceptHttp) {
          openExternally(arg);
          flag = true;
        }
      }
    }
    return flag;
  }

}
