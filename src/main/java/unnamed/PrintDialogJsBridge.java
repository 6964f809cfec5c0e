package unnamed;

import android.webkit.JavascriptInterface;

import com.google.android.apps.viewer.action.print.PrintDialogActivity;

/**
 * JavascriptInterface to communicate with the web view
 */
public final class PrintDialogJsBridge {

  private PrintDialogActivity.DialogLayout owner;

  public PrintDialogJsBridge(PrintDialogActivity.DialogLayout owner) {
    this.owner = owner;
  }

  /**
   * Handler for message callback.
   */
  @JavascriptInterface
  public final void onPostMessage(String message) {
    if (message.startsWith("cp-dialog-on-close")) {
      owner.activity.finish();
    }
  }
}
