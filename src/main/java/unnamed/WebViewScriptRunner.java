/*
 * Runs a JavaScript snippet in the WebView by loading a javascript: URL that wraps it in an
 * immediately invoked function. For example, "f()" becomes javascript:(function(){f()})();, and a
 * null script is inserted as the text null.
 */
package unnamed;

import android.webkit.WebView;

/**
 * Handles dispatching scripts into WebView.
 */
public final class WebViewScriptRunner {
    private WebView webView;

    public WebViewScriptRunner(WebView webView) {
        this.webView = webView;
    }

    public final void runScript(String script) {
        webView.loadUrl(
                new StringBuilder(28 + String.valueOf(script).length())
                        .append("javascript:(function(){").append(script)
                        .append("})();").toString());
    }
}
