/*
 * Hosts a WebView owned elsewhere inside a cancelable dialog. The view is attached once both it
 * and the layout container exist, and a cancel callback is run when the dialog is canceled.
 */
package unnamed;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

/**
 * A simple wrapper around an externally controlled WebView, so it can be shown in an ad-hoc
 * dialog.
 */
public final class WebViewDialogFragment extends DialogFragment {
    public Runnable onCancelCallback;
    private ViewGroup container;
    public WebView webView;

    /**
     * Does nothing until both webView and container are set, so it can be called again after
     * setting webView once the view exists.
     */
    public final void attachWebView() {
        if (webView != null && container != null) {
            ViewParent parent = webView.getParent();
            // A View may have only one parent, so it is detached from any earlier one before
            // addView.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            final ViewGroup container = this.container;
            final WebView webView = this.webView;
            // Index 0 places the WebView beneath the container's other children, filling it in
            // both directions.
            container.addView(webView, 0, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /**
     * Runs onCancelCallback, if set, when the dialog is canceled, for example by back press or an
     * outside touch.
     */
    public final void onCancel(DialogInterface dif) {
        if (onCancelCallback != null) {
            onCancelCallback.run();
        }
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        View root = inflater.inflate(R.layout.survey, container, false);
        // The container must be captured before attachWebView, which otherwise skips attaching.
        this.container = (ViewGroup) root.findViewById(R.id.webview_container);
        attachWebView();
        return root;
    }
}
