/*
 * Destroys the held WebView when run, so that destruction can be scheduled as a Runnable task.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewDestroyer implements Runnable {
    private WebView webView;

    public WebViewDestroyer(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        this.webView.destroy();
    }
}
