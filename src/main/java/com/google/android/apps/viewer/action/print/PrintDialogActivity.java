/*
 * Shows a cloud print dialog in a WebView sized to the screen. onCreate reads the document's URI,
 * type and name from the launching intent and uses the first account of type com.google. File and
 * content URIs are read by a PrintDocumentLoader, and a CloudPrintDialogCallback turns its result
 * into the outcome future; any other URI is passed as the content parameter of the cloud print
 * dialog page. Either way the outcome future gets a PrintErrorHandler. DialogLayout wires the
 * WebView's JavaScript bridge and margins, and SizeLimitException builds a size message in
 * kilobytes.
 */
package com.google.android.apps.viewer.action.print;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.webkit.WebView;

import com.google.android.apps.viewer.R;

import unnamed.ProgressFutures;
import unnamed.Workarounds.MenuKeyActivity;
import unnamed.CloudPrintDialogCallback;
import unnamed.ContentResolverWrapper;
import unnamed.ContextHolder;
import unnamed.ProgressFuture;
import unnamed.Futures;
import unnamed.GmsModule;
import unnamed.GmsModuleHolder;
import unnamed.PrintDialogJsBridge;
import unnamed.PrintDocumentLoader;
import unnamed.PrintErrorHandler;
import unnamed.DebugConfig;
import unnamed.ScanAwareWebViewClient;
import unnamed.TrackerHelper;

public class PrintDialogActivity extends MenuKeyActivity {
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // Runs before super.onCreate so the debug configuration is in place for the rest of creation.
    DebugConfig.install(getApplicationContext());

    super.onCreate(savedInstanceState);
    final Intent intent = getIntent();
    intent.getIntExtra("pages", 0);
    final String title = intent.getStringExtra("name");
    final Uri uri = intent.getData();
    final String mimeType = intent.getType();

    TrackerHelper.tracker.trackActivity("CloudPrintDialog");
    setContentView(R.layout.activity_print_dialog);

    DialogLayout layout = new DialogLayout(this);
    final AccountManager am = AccountManager.get(
        new ContextHolder(layout.activity.getApplicationContext()).context);
    final Account[] accounts = am.getAccountsByType("com.google");
    // With no matching account, null is passed to the callbacks and the web view client.
    final Account account = accounts.length > 0 ? accounts[0] : null;

    final String scheme = uri.getScheme();
    // Only these two schemes are read locally; every other scheme is left for the web page to
    // fetch.
    final boolean needsRead = "file".equals(scheme) || "content".equals(scheme);
    final ProgressFuture<Boolean> result;
    if (needsRead) {
      // Read the file data from a file:// or content:// and send that to the UI.
      final Futures.SettableFuture<Boolean> f1 = new Futures.SettableFuture<Boolean>();
      ProgressFutures.submit(new PrintDocumentLoader(layout, uri, mimeType, title))
          .addCallback(new CloudPrintDialogCallback(layout, account, f1));
      result = f1;
    } else {
      // Fetch th url in the web UI by giving the right url to the dialog.html page
      ScanAwareWebViewClient webViewClient = new ScanAwareWebViewClient(layout.activity, account);
      final Uri.Builder urlBuilder = Uri.parse("https://www.google.com/cloudprint/dialog.html")
          .buildUpon();
      urlBuilder.appendQueryParameter("skin", "holo");
      urlBuilder.appendQueryParameter("title", title);
      urlBuilder.appendQueryParameter("contentType", "url");
      String content = uri.toString();
      urlBuilder.appendQueryParameter("content", content);
      String url = urlBuilder.build().toString();
      layout.webView.setWebViewClient(webViewClient);

      // The GMS module must have been installed before this activity starts; otherwise creation
      // fails with this exception.
      final GmsModule module = GmsModuleHolder.instance;
      if (module == null) {
        throw new NullPointerException("Must call GMSModule.installGMS first.");
      }
      module.initialize(layout.activity.getApplicationContext());
      layout.webView.loadUrl(url);
      // The URL path reports success at once, so the error handler sees true whatever the page
      // load does.
      result = new Futures.ImmediateFuture<Boolean>(true);
    }
    result.addCallback(new PrintErrorHandler(this));
  }

  public static final class DialogLayout {
    public WebView webView;
    public final ContentResolverWrapper printHelper;

    private DialogLayout(Activity activity, ContentResolverWrapper printHelper, WebView webView) {
      this.activity = activity;
      this.printHelper = printHelper;
      this.webView = webView;

      // JavaScript is enabled so the loaded page can call the bridge exposed under the name
      // AndroidPrintDialog.
      webView.getSettings().setJavaScriptEnabled(true);
      webView.addJavascriptInterface(new PrintDialogJsBridge(this),
          "AndroidPrintDialog");

      Point point = new Point();
      this.activity.getWindowManager().getDefaultDisplay().getSize(point);
      final int w = point.x, h = point.y;
      final Resources resources = this.activity.getResources();
      boolean landscape = resources.getConfiguration().orientation
          == Configuration.ORIENTATION_LANDSCAPE;
      // True only for screen size classes above LARGE.
      boolean extraRoom = (resources.getConfiguration().screenLayout
          & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE;
      // Margins are fractions of the display size, e.g. a 1000x600 landscape screen without extra
      // room gets 30 px top and bottom and 100 px left and right.
      if (landscape && extraRoom) {
        applyMargins(webView, 0.15 * h, 0.2 * w);
      } else if (landscape) {
        applyMargins(webView, 0.05 * h, 0.1 * w);
      } else if (extraRoom) {
        applyMargins(webView, 0.2 * h, 0.2 * w);
      } else {
        applyMargins(webView, 0.05 * h, 0.05 * w);
      }
    }

    /**
     * Needs the view's layout params to be MarginLayoutParams, or the cast throws; fractional
     * margins are truncated by the int cast.
     */
    private static void applyMargins(View container, double marginVert, double marginHoriz) {
      MarginLayoutParams lp = (MarginLayoutParams) container.getLayoutParams();
      lp.leftMargin = (int) marginHoriz;
      lp.rightMargin = (int) marginHoriz;
      lp.topMargin = (int) marginVert;
      lp.bottomMargin = (int) marginVert;
    }

    /**
     * Looks up the web view in the current content view, so it must run after setContentView, as
     * onCreate does.
     */
    public DialogLayout(Activity activity) {
      this(activity, new ContentResolverWrapper(activity),
          (WebView) activity.findViewById(R.id.web_layout));
    }

    public final Activity activity;
  }

  public static final class SizeLimitException extends Exception {
    /**
     * Size is in bytes and divided with integer division, e.g. 5000 bytes shows as 4.
     */
    public SizeLimitException(Resources res, String name, long size) {
      super(res.getString(
          R.string.file_too_big_placeholder_2, name, (size / 1024)));
    }
  }
}
