package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity;

/** The {@link UrlLoadingView} of {@link WebViewOpenActivity}: its web view and its dialogs. */
public final class UrlLoadingViewImpl implements UrlLoadingView {
  private final WebViewOpenActivity activity;

  public UrlLoadingViewImpl(WebViewOpenActivity activity) {
    this.activity = activity;
  }

  @Override
  public UrlInfoSource getUrlInfo() {
    return activity.openRequest;
  }

  /** The task is bound to the progress dialog (id 100) when the activity prepares it. */
  @Override
  public void executeTask(SelectionCallbacks task) {
    activity.pendingTask = task;
    activity.showDialog(100);
  }

  @Override
  public void onLogout() {
    activity.finish();
  }

  @Override
  public void startActivity(Intent intent) {
    activity.startActivity(intent);
  }

  @Override
  public void showError(String messageText) {
    Toast.makeText(activity, messageText, Toast.LENGTH_LONG).show();
  }

  @Override
  public void loadUrl(String targetUrl) {
    activity.webView.loadUrl(targetUrl);
  }
}
