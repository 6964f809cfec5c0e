package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the survey page: the page itself loads in place, links the user follows out of
 * it open in the browser.
 */
public final class WebViewHandler extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
