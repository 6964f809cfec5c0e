/*
 * Shows an about dialog: a new WebView renders an HTML raw resource inside an AlertDialog with a
 * title and a positive button that only dismisses. The item is refused when the configured package
 * equals the hard-coded package name. With no file action, the dispatcher decides by isEnabledFor
 * alone.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;

import java.net.URLEncoder;

final class AboutActionHandler extends ActionHandler {

  private Activity activity;

  AboutActionHandler(Activity activity) {
    this.activity = activity;
  }

  @Override
  protected final ActionCode getActionCode(FileRecord fileRecord) {
    return ActionCode.ACTION_ABOUT;
  }

  @Override
  protected final String getName() {
    return "AboutActionHandler";
  }

  @Override
  public final boolean isEnabledFor(FileRecord fileRecord, Resumable resumable) {
    return !"com.google.android.apps.docs".equals(DebugConfig.instance.packageName);
  }

  @Override
  public final int getMenuId() {
    return 2131690574;
  }

  @Override
  public final boolean execute(FileRecord fileRecord, Resumable resumable) {
    WebView webView = new WebView(this.activity);
    // URLEncoder writes spaces as '+', which loadData would show literally, so each '+' is
    // replaced by %20 before the page is loaded.
    webView.loadData(URLEncoder.encode(IOUtils.readString(this.activity.getResources().openRawResource(2131296270))).replaceAll("\\+", "%20"), "text/html", "UTF-8");
    new AlertDialog.Builder(this.activity).setTitle(2131886985).setView(webView).setPositiveButton(2131886268, null).create().show();
    return true;
  }

  @Override
  protected final FileAction getFileAction() {
    return null;
  }
}
