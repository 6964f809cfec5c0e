/*
 * Main-thread callback for the html read job. It lets the viewer's prepareEntries adjust the
 * entries, then loads index.html into the web view. Zipped content is loaded from the unpacked
 * assets; otherwise the page is loaded as a string with the file's URI as its base. A missing
 * index.html, a load exception or a read failure each log a warning, set ERROR and hide the web
 * view.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.apps.viewer.viewer.Viewer;

/**
 * Loads the read web content into the viewer's web view, or shows an error state.
 */
final class HtmlLoadCallback extends Futures.SimpleCallback {
    private DisplayData file;
    private WebViewer viewer;

    HtmlLoadCallback(WebViewer viewer, DisplayData file) {
        this.viewer = viewer;
        this.file = file;
    }

    @Override
    public final void onSuccess(Object result) {
        WebContent content = (WebContent) result;
        // This must run before the index.html check, because subclasses may add that entry here,
        // such as the generated sheet list.
        this.viewer.prepareEntries(this.file, content);
        if (content.entries.containsKey(WebContent.normalizeEntryName("index.html"))) {
            try {
                if (content.isZipped) {
                    this.viewer.webView.loadAssets(content);
                } else {
                    this.viewer.webView.loadDataWithBaseURL(this.file.uri.toString(), content.getText("index.html"), "text/html", "UTF-8", null);
                }
            } catch (Exception e) {
                Log.w(this.viewer.getViewerName(), "Can't load html in WebView", e);
                this.viewer.viewState.set(Viewer.ViewState.ERROR);
                this.viewer.webView.setVisibility(View.GONE);
            }
        } else {
            Log.w(this.viewer.getViewerName(), "No index.html");
            this.viewer.viewState.set(Viewer.ViewState.ERROR);
            this.viewer.webView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Throwable error) {
        Log.w(this.viewer.getViewerName(), "Error reading HTML file", error);
        this.viewer.viewState.set(Viewer.ViewState.ERROR);
        this.viewer.webView.setVisibility(View.GONE);
    }
}
