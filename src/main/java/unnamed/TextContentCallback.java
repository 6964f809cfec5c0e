/*
 * Completes text loading once the background HTML load returns. On success the string is read as
 * HTML content and loaded into the fragment's web view, with the raw string loaded instead if that
 * read fails. On the first success it also creates the fade overlay with its margins and click
 * listener, and it registers a zoom observer once. Any exception along that path, or a failed
 * load, puts the viewer in the ERROR state and hides the web view. On failure the throwable is
 * also passed to ViewerErrorLogger.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.viewer.viewer.Viewer;
import com.google.android.apps.viewer.viewer.html.ScrollSharingWebView;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Called when a content request completes, and finalizes
 * the loading process. Loads a snippet of HTML text into
 * a WebView.
 */
final class TextContentCallback extends Futures.SimpleCallback {

    private TextViewerFragment fragment;

    TextContentCallback(TextViewerFragment textViewerFragment) {
        this.fragment = textViewerFragment;
    }

    @Override
    public final void onSuccess(Object o) {
        // A result that is not a String throws here, and the outer catch turns that into the error
        // state.
        String str = (String) o;
        try {
            TextViewerFragment textViewerFragment = fragment;
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(str.getBytes());
            try {
                ((WebViewer) textViewerFragment).webView.loadAssets(WebContent.fromHtml(byteArrayInputStream));
            } catch (IOException e) {
                // Only an IOException falls back to raw HTML; any other exception reaches the
                // outer catch.
                Log.e("TextViewer", "Error reading HtmlBundle. Falling back to html String. ", e);
                ((WebViewer) textViewerFragment).webView.loadData(str, "text/html", "UTF-8");
            }
            // The overlay is created once, and later successful loads reuse it.
            if (fragment.contentView == null) {
                TextViewerFragment textViewerFragment2 = fragment;
                textViewerFragment2.contentView = new FadeOverlay(textViewerFragment2.getActivity(), ((Viewer) fragment).container);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) fragment.contentView.overlay.getLayoutParams();
                // Keeps the overlay's original margins so the bottom space is added to a fixed
                // base each time rather than piling up.
                fragment.contentMargins.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
                fragment.contentView.overlay.setOnClickListener(new TextViewerOverlayClickListener(fragment));
                if (fragment.contentView != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) fragment.contentView.overlay.getLayoutParams();
                    marginLayoutParams2.setMargins(fragment.contentMargins.leftMargin, fragment.contentMargins.topMargin, fragment.contentMargins.rightMargin, fragment.contentMargins.bottomMargin);
                    // A missing bottomSpace argument adds 0. A base bottom margin of 16 with a
                    // bottomSpace of 48 gives 64.
                    marginLayoutParams2.bottomMargin += ((Viewer) fragment).getArguments().getInt("bottomSpace", 0);
                    fragment.contentView.overlay.setLayoutParams(marginLayoutParams2);
                }
            }
            TextViewerFragment textViewerFragment3 = fragment;
            // At most one zoom observer is registered; destroyView unregisters it and sets the
            // field back to null.
            if (textViewerFragment3.contentSubscription == null) {
                textViewerFragment3.contentSubscription = ((ScrollSharingWebView) ((WebViewer) textViewerFragment3).webView).zoomState.addObserver(new ZoomChangeListener(fragment));
            }
        } catch (Exception e2) {
            Log.e("TextViewer", "Can't load text in WebView", e2);
            TextViewerFragment textViewerFragment4 = fragment;
            ((Viewer) textViewerFragment4).viewState.set(Viewer.ViewState.ERROR);
            ((WebViewer) textViewerFragment4).webView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        TextViewerFragment textViewerFragment = fragment;
        ((Viewer) textViewerFragment).viewState.set(Viewer.ViewState.ERROR);
        ((WebViewer) textViewerFragment).webView.setVisibility(View.GONE);
        // This path runs only after the error state has been set and the web view hidden.
        ViewerErrorLogger.logAndRethrow("TextViewer", "onContentsAvailable", th);
    }
}
