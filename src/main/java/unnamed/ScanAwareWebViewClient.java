/*
 * Adds Cloud Print dialog messaging and QR scanning on top of the login interception. On the
 * dialog page it injects a listener that forwards window messages to the AndroidPrintDialog
 * JavaScript object. A zxing link launches the barcode scanner.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

public class ScanAwareWebViewClient extends LoginWebViewClient {

  private Activity activity;

  public ScanAwareWebViewClient(Activity activity, Account account) {
    super(account);
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView webView, String url) {
    // The listener passes each message's data to onPostMessage. PrintDialogJsBridge closes the
    // activity on "cp-dialog-on-close".
    if (url.startsWith("https://www.google.com/cloudprint/dialog.html")) {
      webView.loadUrl("javascript:window.addEventListener('message',"
          + "function(evt){window.AndroidPrintDialog.onPostMessage(evt.data)}, false)");
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    // Login handling runs first, so blocked or intercepted URLs never reach the scanner check.
    if (super.shouldOverrideUrlLoading(webView, url)) {
      return true;
    }

    if (url.startsWith("http://zxing.appspot.com")) {
      Intent intent = new Intent("com.google.zxing.client.android.SCAN");
      intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
      TrackerHelper.tracker.trackActivity("com.google.zxing.client.android.SCAN");
      // If no scanner app can take request code 65743, control falls through and the URL loads
      // normally.
      if (ActivityLauncher.tryStartForResult(activity, intent, 65743)) {
        return true;
      }
    }

    webView.loadUrl(url);
    return false;
  }
}
