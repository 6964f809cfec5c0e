// Stand-in for the device's web engine finishing a page load, which Robolectric's WebView never reports.
package unnamed;

import android.webkit.WebView;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Robolectric's WebView records what it is asked to load and, unless told otherwise, tells its
 * WebViewClient nothing. On a device a page load starts and finishes (onPageStarted,
 * onPageFinished on the main thread); a "javascript:" URL runs in the page and loads nothing. This
 * reports each load so, and serves the web sign-in page that the sign-in stand-in's tokens name
 * (signed in, it redirects to its continue URL). Registered in robolectric.properties.
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {

  /** The page that a web sign-in token names (SignInAccountManager): it goes on to its continue URL. */
  static final String SIGN_IN_PAGE = "https://accounts.localhost/MergeSession";

  @org.robolectric.annotation.RealObject private WebView view;

  @Implementation
  @Override
  protected void loadUrl(String url) {
    if (url.startsWith("javascript:")) {
      performNoPageLoadClientCallbacks();
    } else {
      performSuccessfulPageLoadClientCallbacks();
    }
    super.loadUrl(url);
    if (url.startsWith(SIGN_IN_PAGE + "?")) {
      // Signed in, the page redirects: the client may take the navigation, else the page loads.
      String next = android.net.Uri.parse(url).getQueryParameter("continue");
      if (getWebViewClient() == null || !getWebViewClient().shouldOverrideUrlLoading(view, next)) {
        view.loadUrl(next);
      }
    }
  }

  @Implementation
  @Override
  protected void loadUrl(String url, Map<String, String> headers) {
    if (url.startsWith("javascript:")) {
      performNoPageLoadClientCallbacks();
    } else {
      performSuccessfulPageLoadClientCallbacks();
    }
    super.loadUrl(url, headers);
  }

  @Implementation
  @Override
  protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
      String historyUrl) {
    performSuccessfulPageLoadClientCallbacks();
    super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
  }

  @Implementation
  @Override
  protected void loadData(String data, String mimeType, String encoding) {
    performSuccessfulPageLoadClientCallbacks();
    super.loadData(data, mimeType, encoding);
  }
}
