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
 * reports each load so. Registered in robolectric.properties.
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {

  @Implementation
  @Override
  protected void loadUrl(String url) {
    if (url.startsWith("javascript:")) {
      performNoPageLoadClientCallbacks();
    } else {
      performSuccessfulPageLoadClientCallbacks();
    }
    super.loadUrl(url);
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
