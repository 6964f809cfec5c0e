package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.webkit.WebView;

/**
 * WebView client to perform auto sign-in and auto load print dialog.
 */
public final class PrintDialogWebClient extends ScanAwareWebViewClient {
  private String initUrl;

  public PrintDialogWebClient(Activity activity, String initUrl, Account account) {
    super(activity, account);
    this.initUrl = initUrl;
  }

  @Override
  public final void onPageFinished(WebView webView, String url) {
    webView.loadUrl(initUrl);
    super.onPageFinished(webView, url);
  }
}
