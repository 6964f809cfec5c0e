package unnamed;

import com.google.android.apps.viewer.viewer.html.SecureWebView;

// Observes the state of the WebView and signals the web viewer when the WebView
// has loaded its content.
final class WebViewStateObserver implements Observable.Observer {
    private WebViewer viewer;

    WebViewStateObserver(WebViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final void onChanged(Object oldState, Object newState) {
        // Only FINISHED matters; other states are ignored.
        if (((SecureWebView.WebViewState) newState) == SecureWebView.WebViewState.FINISHED) {
            this.viewer.onPageFinished();
        }
    }

    @Override
    public final String toString() {
        return "HtmlViewer#webViewStateObserver";
    }
}
