package unnamed;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the web view's loading progress in the activity's progress bar (FEATURE_PROGRESS). */
public final class WebViewOpenChromeClient extends WebChromeClient {
  private final Activity activity;

  public WebViewOpenChromeClient(Activity activity) {
    this.activity = activity;
  }

  /** The window's progress runs from 0 to 10000; the web view's from 0 to 100. */
  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    activity.setProgress(newProgress * 100);
  }
}
