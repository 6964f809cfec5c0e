/*
 * Displays text content in a web view. onContentsAvailable starts a background HTML load and
 * attaches TextContentCallback, which fills the web view, creates the fade overlay and subscribes
 * to zoom changes. When the page finishes, configureWebView fits the body width, resets the
 * horizontal scroll and hides the overlay. destroyView drops the overlay and unsubscribes from
 * zoom before the base teardown.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.viewer.html.ScrollSharingWebView;

/**
 * Text viewer.
 * The viewer displays content using a WebView.
 */
public final class TextViewerFragment extends WebViewer implements NamedResumable {

    /**
     * Returned by getTitle, and null until something assigns it.
     */
    public String title;
    public FadeOverlay contentView;
    public ViewGroup.MarginLayoutParams contentMargins = new ViewGroup.MarginLayoutParams(0, 0);
    public Object contentSubscription;

    @Override
    public final String getTitle() {
        return title;
    }

    /**
     * Load and process content bytes.
     */
    @Override
    public final void onContentsAvailable(DisplayData displayData, Bundle bundle) {

        // Load the text via a background task and register a callback
        // that finalizes the loading process.
        String.format("Viewer TEXT (%s)", displayData.displayType);
        // The callback keeps this fragment and fills in contentView and contentSubscription once
        // the load completes.
        TextContentCallback callback = new TextContentCallback(this);
        ProgressFutures.submit(new TextHtmlLoader(this, displayData)).addCallback(callback);

    }

    @Override
    public final void onPageFinished() {
        // Runs before the base class handles the finished page.
        configureWebView();
        super.onPageFinished();
    }

    final void configureWebView() {

        // Resize the text to fit the device screen
        super.webView.evaluateJavascript("document.body.style.width = window.innerWidth;");

        ((ScrollSharingWebView) webView).scrollBounds.right = 1.0f / ((ScrollSharingWebView) webView).horizontalScrollRatio();
        ((ScrollSharingWebView) webView).setScrollX(0);
        // Requires the success callback to have already created contentView; if it is null this
        // throws NullPointerException.
        contentView.overlay.setVisibility(View.GONE);
    }

    @Override
    protected final String getViewerName() {
        return "TextViewer";
    }

    @Override
    public final void destroyView() {
        contentView = null;
        // Unsubscribes only when both the subscription and the web view exist, then clears the
        // field so a later load can subscribe again.
        if (!(contentSubscription == null || super.webView == null)) {
            ((ScrollSharingWebView) webView).zoomState.removeObserver(contentSubscription);
            contentSubscription = null;
        }
        // Local cleanup happens before the base class tears down the view.
        super.destroyView();
    }

    @Override
    public final DisplayType getDisplayType() {
        return DisplayType.TEXT;
    }
}
