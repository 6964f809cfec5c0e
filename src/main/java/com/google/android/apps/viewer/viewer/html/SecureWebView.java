package com.google.android.apps.viewer.viewer.html;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.LinkHelper;
import unnamed.ObservableSupport;
import unnamed.WebContent;

/**
 * A WebView restricted for sandboxed content. It:
 * <ol>
 * <li>Only loads URIs with an allowed scheme.</li>
 * <li>Cannot navigate to other URI's once one has been set.</li>
 * <li>Does not follow links itself; external links are opened elsewhere only when enabled.</li>
 * <li>Cannot use a different WebViewClient.</li>
 * </ol>
 */
public class SecureWebView extends ScrollSharingWebView {

    /** Schemes that we will load */
    private static Set<String> ALLOWED_SCHEMES = new HashSet<String>();
    static {
        // Any scheme outside this set, including a null scheme from a relative string, is rejected
        // with an exception on the first load.
        ALLOWED_SCHEMES.add("file");
        ALLOWED_SCHEMES.add("data");
        ALLOWED_SCHEMES.add("https");
        ALLOWED_SCHEMES.add("content");
    }
    public static final WebResourceResponse EMPTY_RESPONSE
            = new WebResourceResponse("", "", null /* stream */);

    public final ObservableSupport.BooleanListenerSet<WebViewState> state
            = new ObservableSupport.BooleanListenerSet<WebViewState>(WebViewState.CREATED);

    public WebContent assetBundle;

    /** Stores the URL this WebView has loaded */
    public Uri url;

    public boolean externalLinksEnabled;

    public SecureWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setWebViewClient(new SecureWebViewClient());
    }

    public SecureWebView(Context context, AttributeSet attributes) {
        super(context, attributes);
        super.setWebViewClient(new SecureWebViewClient());
    }

    public SecureWebView(Context context) {
        super(context);
        super.setWebViewClient(new SecureWebViewClient());
    }

    /**
     * Validates that a URL is one we can actually load, and sets our internal state accordingly.
     *
     * @param uriStr the URL we should attempt to load
     * @returns true if the URL is one we can load; false otherwise
     */
    private final boolean validateAndSetUrl(String uriStr) {
      if (uriStr == null) {
        throw new IllegalArgumentException("SecureWebView cannot load null URI");
      }
      Uri uri = Uri.parse(uriStr);
      // SecureWebView is not designed for re-use and cannot change URL after it has been set.
      if (url != null) {
        if (!url.equals(uri)) {
          Log.w("SecureWebView", "SecureWebView cannot change URI once it has been set");
          return false;
        }
      } else {
        String scheme = uri.getScheme();
        if (!ALLOWED_SCHEMES.contains(scheme)) {
            throw new IllegalArgumentException("SecureWebView cannot load scheme: " + scheme);
        }
        url = uri;
        state.set(WebViewState.URL_SET);
      }
      return true;
    }

    public final void loadAssets(WebContent assetBundle) {
      // Asset bundles are served under this fixed base, so requests for the same scheme and
      // authority map to paths in the bundle.
      if (validateAndSetUrl("https://localhost")) {
        this.assetBundle = assetBundle;
        super.loadDataWithBaseURL("https://localhost",
                this.assetBundle.getText("index.html"),
                "text/html",
                "UTF-8",
                null /* historyUrl */);
      }
    }

    public final void evaluateJavascript(String js) {
        // Runs the script through a javascript: URL, enabling JavaScript only for this call.
        boolean enabledJavascript = getSettings().getJavaScriptEnabled();
        getSettings().setJavaScriptEnabled(true);
        super.loadUrl("javascript:(function(){" + js + "})();");
        getSettings().setJavaScriptEnabled(enabledJavascript);
    }

// WebView.load* methods

    @Override
    public final void loadData(String data, String mimeType, String encoding) {
        // All raw data loads share one placeholder URL, so a second loadData call is permitted but
        // a later load of a different URL is not.
        if (validateAndSetUrl("data:,")) {
          super.loadData(data, mimeType, encoding);
        }
    }

    @Override
    public final void loadDataWithBaseURL(
            String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        if (validateAndSetUrl(baseUrl)) {
          super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @Override
    public final void loadUrl(String url) {
        if (validateAndSetUrl(url)) {
          super.loadUrl(url);
        }
    }

    @Override
    public final void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (validateAndSetUrl(url)) {
          super.loadUrl(url, additionalHttpHeaders);
        }
    }

    @Override
    public final void setWebViewClient(WebViewClient client) {
        // Overriding is blocked so the request filtering in SecureWebViewClient cannot be
        // replaced; the constructors install it via super.
        throw new UnsupportedOperationException("SecureWebView cannot use a different WebViewClient");
    }

    public void setEnableExternalLinks(boolean enabled) {
        this.externalLinksEnabled = enabled;
    }

/// Inner Classes

    final class SecureWebViewClient extends WebViewClient {

      private SecureWebView owner = SecureWebView.this;

      @Override
      public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (owner.assetBundle != null) {
          // Using a local assets bundle; only load URI's in assets bundle
          Uri uri = Uri.parse(url);
          // Same-origin requests are reduced to their path for lookup in the bundle; other URLs
          // are looked up by their full string, and anything absent gets an empty response.
          if (owner.url.getScheme().equals(uri.getScheme())
                  && owner.url.getAuthority().equals(uri.getAuthority())) {
            url = uri.getPath();
          }
          byte[] bytes = owner.assetBundle.entries.get(WebContent.normalizeEntryName(url));
          ByteArrayInputStream asset = null;
          if (bytes != null) {
            asset = new ByteArrayInputStream(bytes);
          }
          if (asset != null) {
            return new WebResourceResponse(
                    "" /* mimeType */,
                    "" /* encoding */,
                    asset);
          } else {
            return EMPTY_RESPONSE;
          }
        } else {
          // Not using assets bundle; only load URI's with the same scheme
          Uri uri = Uri.parse(url);
          // Returning null lets the WebView load the request normally; other schemes get an empty
          // response.
          if (owner.url.getScheme().equals(uri.getScheme())) {
            return null;
          } else {
            return EMPTY_RESPONSE;
          }
        }
      }

      @Override
      public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (owner.externalLinksEnabled) {
          LinkHelper.openLink(url, (Activity) owner.getContext());
        }
        // Always reports the navigation as handled, so this view never leaves its URL; the link is
        // opened externally only when enabled.
        return true;
      }

      @Override
      public final void onPageFinished(WebView view, String url) {
        owner.state.set(WebViewState.FINISHED);
      }

      @Override
      public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        owner.state.set(WebViewState.STARTED);
      }
    }

  public static enum WebViewState {
    CREATED,
    URL_SET,
    STARTED,
    FINISHED;
  }
}
