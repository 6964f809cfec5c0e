/*
 * Handles the result of a future that yields a start URL for the Cloud Print dialog. On success it
 * installs a PrintDialogWebClient built from that URL, loads the dialog page into the owner's
 * WebView and completes the settable future with true. On failure it passes the cause on to the
 * same future.
 */
package unnamed;

import android.accounts.Account;
import android.net.Uri;
import android.webkit.WebView;

import com.google.android.apps.viewer.action.print.PrintDialogActivity;

public final class CloudPrintDialogCallback extends Futures.SimpleCallback {

  private PrintDialogActivity.DialogLayout owner;
  private Account account;
  private Futures.SettableFuture future;

  public CloudPrintDialogCallback(
      PrintDialogActivity.DialogLayout owner, Account account,
      Futures.SettableFuture future) {
    this.owner = owner;
    this.account = account;
    this.future = future;
  }

  @Override
  public final void onSuccess(Object url) {
    PrintDialogWebClient webClient =
        new PrintDialogWebClient(owner.activity, (String) url, account);
    Uri.Builder builder =
        Uri.parse("https://www.google.com/cloudprint/dialog.html").buildUpon();
    builder.appendQueryParameter("skin", "holo");
    String destinationUrl = builder.build().toString();
    PrintDialogActivity.DialogLayout owner = this.owner;
    WebView webView = owner.webView;
    // The client is set before loading, so the dialog page's sign-in redirects and page-finished
    // hooks go through it.
    webView.setWebViewClient(webClient);
    GmsModule gmsModule = GmsModuleHolder.instance;
    // If the GMS module was never installed, this throws before any page loads, and the future is
    // left unset.
    if (gmsModule == null) {
      throw new NullPointerException("Must call GMSModule.installGMS first.");
    } else {
      gmsModule.initialize(owner.activity.getApplicationContext());
      owner.webView.loadUrl(destinationUrl);
      future.set(Boolean.valueOf(true));
    }
  }

  @Override
  public final void onFailure(Throwable cause) {
    future.setException(cause);
  }
}
