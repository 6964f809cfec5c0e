/*
 * Adapts a LegacyPrintActivity to the UrlLoadingView calls. Logout finishes the activity, while
 * navigation and URL loading go to the activity and its WebView. Background work runs on a
 * PrintCleanupTask thread, which is held in the activity's cleanupHandler field. getUrlInfo builds
 * the URL information from the activity's dialogUrl once and caches it in authCallback. showError
 * hides the loading view and renders a bundled HTML error page in the WebView, exposing a header
 * string and a message string to the page's script as errorRetriever.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.google.android.apps.docs.print.LegacyPrintActivity;
import com.google.android.apps.docs.utils.ToastErrorReporter;

import java.io.IOException;
import java.io.InputStream;

/**
 * {@link UrlLoadingView} backed by a {@link LegacyPrintActivity}.
 */
public final class LegacyPrintBridge implements UrlLoadingView {

  public final LegacyPrintActivity activity;

  public LegacyPrintBridge(LegacyPrintActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLogout() {
    ((Activity) activity).finish();
  }

  @Override
  public void startActivity(Intent intent) {
    ((LifecycleFragmentActivity) activity).startActivity(intent);
  }

  @Override
  public void executeTask(SelectionCallbacks task) {
    // Cancel the previous task thread before starting a new one.
    if (activity.cleanupHandler != null) {
      activity.cleanupHandler.requestCancel();
    }
    // The new task replaces the field before it starts; PrintCleanupTask sets this field back to
    // null when its run ends.
    activity.cleanupHandler = new PrintCleanupTask(this, task);
    activity.cleanupHandler.start();
  }

  @Override
  public void loadUrl(String url) {
    (new Object[1])[0] = url;
    activity.webView.loadUrl(url);
  }

  @Override
  public UrlInfoSource getUrlInfo() {
    String originalUrl = activity.dialogUrl;
    // Built only on the first call; after that, the cached object is returned as is, so later
    // changes to dialogUrl are not reflected.
    if (activity.authCallback == null) {
      activity.authCallback = new UrlInformation(originalUrl, null,
          activity.networkState.parse(Uri.parse(originalUrl)));
    }
    return activity.authCallback;
  }

  @Override
  public void showError(String errorType) {
    (new Object[1])[0] = errorType;
    LegacyPrintActivity printActivity = activity;
    printActivity.loadingView.setVisibility(View.INVISIBLE);
    String errorHeader = ((Activity) printActivity).getString(2131887423);
    (new Object[1])[0] = errorHeader;
    EntryHelper errorHandler = printActivity.documentLoader;
    WebView webView = printActivity.webView;
    ToastErrorReporter.ErrorRetriever retriever = new ToastErrorReporter.ErrorRetriever(
        errorHeader, errorHandler.context.getString(2131886834));
    // JavaScript has to be enabled for the page to reach the errorRetriever object added on the
    // next line.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.addJavascriptInterface(retriever, "errorRetriever");
    InputStream stream = errorHandler.context.getResources().openRawResource(2131296261);
    if (stream == null) {
      throw new NullPointerException(String.valueOf("The input stream is null."));
    }
    if (webView == null) {
      throw new NullPointerException(String.valueOf("The WebView is null."));
    }
    String html;
    try {
      html = StreamUtils.readStream(stream);
    } catch (IOException e) {
      // A read failure leaves html null, so the WebView keeps its current content and only the log
      // line records the failure.
      html = null;
      if (6 >= LogConfig.level) {
        Log.e("StreamToWebViewUtils", "Unable to load data from the stream.");
      }
    }
    if (html != null) {
      // The base URL points at the app's raw resources, so relative references in the page resolve
      // there.
      webView.loadDataWithBaseURL("file:///android_res/raw/", html, "text/html", "UTF8", "");
    }
    // The stream is closed whether or not the read succeeded, and a failure to close is ignored.
    try {
      stream.close();
    } catch (IOException e) {
    }
  }
}
