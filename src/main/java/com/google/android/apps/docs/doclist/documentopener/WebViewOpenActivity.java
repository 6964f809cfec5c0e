/*
 * Shows a document URL inside an embedded WebView. onCreate sets up analytics listeners, takes the
 * WebView from its fragment and configures it (JavaScript on, file access off, app cache in a
 * private "appcache" directory). It also computes a base user agent, then calls loadIntent.
 * loadIntent builds a WebViewOpenClient for the intent's account, adjusts scrolling or swipe
 * handling by the URL's parsed kind, picks a user agent and hands the URL to the client. The menu
 * can reload the URL, or on phones open the resource in an app through an async task.
 * onPrepareDialog binds the pending task to progress dialog 100, and cookies are synced across
 * pause and resume.
 */
package com.google.android.apps.docs.doclist.documentopener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.fragment.WebViewFragment;
import com.google.android.apps.docs.openurl.UrlType;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccountId;
import unnamed.UiEventTracker;
import unnamed.AsyncTaskRunner;
import unnamed.AuthTokenStore;
import unnamed.BaseDocActivity;
import unnamed.ComponentHolder;
import unnamed.SubcomponentProvider;
import unnamed.CooperateProgressDialog;
import unnamed.DocumentOpenerInjector;
import unnamed.FlagStore;
import unnamed.FragmentManager2;
import unnamed.ImpressionDescriptor;
import unnamed.LogConfig;
import unnamed.OpenInAppTask;
import unnamed.SelectionCallbacks;
import unnamed.SwipeGestureListener;
import unnamed.TouchListener;
import unnamed.UiAnalyticsTracker;
import unnamed.UrlInformation;
import unnamed.UrlLoadingView;
import unnamed.UrlLoadingViewImpl;
import unnamed.UrlLoadingWebViewClient;
import unnamed.UrlParser;
import unnamed.UrlDetails;
import unnamed.UserAgentBuilder;
import unnamed.WebViewOpenChromeClient;
import unnamed.WebViewOpenClient;

/**
 * An activity that opens a requested document URL in a web view.
 */
public class WebViewOpenActivity extends BaseDocActivity
    implements ComponentHolder, DocumentOpenerErrorDialogFragment.RetryListener {

  @Inject
  public AuthTokenStore entrySource;
  @Inject
  public FlagStore resourceLoader;
  @Inject
  public UiEventTracker eventLogger;
  @Inject
  public UrlParser urlResolver;
  @Inject
  public UserAgentBuilder userAgentFactory;
  @Inject
  public AsyncTaskRunner dialogManager;
  @Inject
  public Class<? extends Activity> fallbackActivity;
  @Inject
  public Class<? extends Activity> signInActivity;
  @Inject
  public UiAnalyticsTracker accountManager;
  /**
   * Taken from the WebViewFragment in onCreate, so it is null before onCreate and loadIntent must
   * not run earlier.
   */
  public WebView webView;
  /**
   * Set by loadIntent and cleared in onDestroy; the menu code reads its url and parsed resource
   * id.
   */
  public UrlInformation openRequest;
  /**
   * Read by onPrepareDialog, bound to dialog 100, then reset to null so it is bound at most once.
   */
  public SelectionCallbacks pendingTask = null;
  private DocumentOpenerInjector component;
  private UrlLoadingView clientCallback = new UrlLoadingViewImpl(this);
  private WebChromeClient chromeClient = new WebViewOpenChromeClient(this);
  private Handler handler = new Handler();
  /**
   * Null until loadIntent runs, and getAccount returns null in that window; each loadIntent call
   * replaces it.
   */
  private UrlLoadingWebViewClient webViewClient = null;
  private WebSettings webSettings;
  /**
   * Base user agent computed once in onCreate and reused by every loadIntent call for tablets and
   * for URLs without "present".
   */
  private String userAgent;

  /**
   * Builds a new client on each call, including retries, so account and settings always reflect
   * the given intent; the account is null when the intent has no "accountName" extra.
   */
  private final void loadIntent(Intent intent) {
    String accountName = intent.getStringExtra("accountName");
    this.webViewClient =
        new WebViewOpenClient(this, this, this.clientCallback,
            accountName == null ? null : new AccountId(accountName), this.resourceLoader,
                this.fallbackActivity, this.urlResolver,
                    getSharedPreferences("webview", 0), this.entrySource,
                        this.accountManager, this.handler, this.signInActivity);
    this.webView.setWebViewClient(this.webViewClient);
    this.webView.setWebChromeClient(this.chromeClient);
    Uri data = intent.getData();
    // With no data URI nothing can load: an error is logged when LogConfig.level is 6 or lower,
    // and the activity finishes before openRequest is set.
    if (data == null) {
      if (6 >= LogConfig.level) {
        Log.e("WebViewOpenActivity", "URL to load is not specified.");
      }
      finish();
      return;
    }
    String docListTitle = intent.getStringExtra("docListTitle");
    // The parser yields both the URI to load and a UrlType whose kind selects the view behavior
    // below.
    UrlDetails result = this.urlResolver.parse(data);
    Uri uri = result.uri;
    Kind kind = Kind.PRESENTATION;
    UrlType urlType = result.type;
    if (kind == null) {
      throw new NullPointerException();
    }
    // A type with a null kind counts as neither presentation nor file, so the WebView keeps its
    // defaults.
    boolean isPresentation = urlType.kind == null ? false
        : urlType.kind.equals(kind) ? true : false;
    if (isPresentation) {
      this.webView.setVerticalScrollBarEnabled(false);
      this.webView.setVerticalScrollbarOverlay(false);
    } else {
      Kind kind2 = Kind.FILE;
      UrlType urlType2 = result.type;
      if (kind2 == null) {
        throw new NullPointerException();
      }
      boolean isFile = urlType2.kind == null ? false
          : urlType2.kind.equals(kind2) ? true : false;
      // File URLs route touches through a GestureDetector with a swipe listener; presentations
      // instead lose the vertical scrollbar.
      if (isFile) {
        GestureDetector detector = new GestureDetector(this, new SwipeGestureListener());
        this.webView.setOnTouchListener(new TouchListener(detector));
      }
    }
    String url = uri.toString();
    this.openRequest = new UrlInformation(url, docListTitle, result);
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = url;
    // The match is a plain substring test anywhere in the URL. Such URLs get the fixed user-agent
    // string passed through userAgentFactory on phones only. The agent is set on every call
    // because webSettings persists across retries.
    if (url.contains("present")) {
      // Large screens and screens at least 600dp wide count as tablets.
      Resources resources = getResources();
      // The low four bits of screenLayout are the size class. For example, class 4 is a tablet at
      // once, class 2 with smallestScreenWidthDp 600 is a tablet, and class 2 with 360 is a phone.
      boolean isLargeScreen = (0xf & resources.getConfiguration().screenLayout) > 3;
      boolean isTablet;
      if (!isLargeScreen) {
        Configuration configuration = resources.getConfiguration();
        isTablet = (0xf & configuration.screenLayout) <= 3
            && configuration.smallestScreenWidthDp >= 600;
      } else {
        isTablet = true;
      }
      if (!isTablet) {
        this.webSettings.setUserAgentString(this.userAgentFactory.applyTo("Mozilla/5.0 (iPhone; U; CPU like Mac OS X; en) AppleWebKit/420+ (KHTML, like Gecko) Version/3.0 Mobile/1A543a Safari/419.3"));
      } else {
        this.webSettings.setUserAgentString(this.userAgent);
      }
    }
    else {
      this.webSettings.setUserAgentString(this.userAgent);
    }
    // The URL is loaded through the client rather than webView.loadUrl, so the client handles it
    // for the current account.
    this.webViewClient.loadUrlForAccount(url);
  }

  @Override
  public final AccountId getAccount() {
    return this.webViewClient == null ? null : this.webViewClient.currentAccount;
  }

  @Override
  public final Object getComponent() {
    return this.component;
  }

  @Override
  public final void onRetry() {
    // Reloads from the activity's original intent, rebuilding the client and reapplying view
    // settings.
    loadIntent(getIntent());
  }

  @Override
  protected final void injectMembers() {
    // Must run before the injected fields are used. The application context is assumed to be a
    // SubcomponentProvider, and the cast fails otherwise.
    this.component = ((DocumentOpenerInjector.Factory2) ((SubcomponentProvider) getApplicationContext()).getSubcomponent()).createDocumentOpenerInjector(this);
    // Fills the @Inject fields, so the trackers, parser and factories are usable afterward.
    this.component.injectWebView(this);
  }

  @Override
  public void onCreate(Bundle bundle)
  {
      // Window feature 2 is the progress feature; window features must be requested before content
      // is added, hence before super.onCreate and setContentView.
      requestWindowFeature(2);
      super.onCreate(bundle);
      // Registers a session-start listener and a view-event listener whose "/webOpen" event is
      // built from the launching intent.
      UiEventTracker.SessionStartListener sessionStartListener =
          new UiEventTracker.SessionStartListener(eventLogger, 35, null, true);
      listeners.addListener(sessionStartListener);
      UiEventTracker activityTracker = eventLogger;
      Intent intent = getIntent();
      UiEventTracker.ViewEventListener timeReferenceListener =
          new UiEventTracker.ViewEventListener(activityTracker,
              new ImpressionDescriptor("/webOpen", 1708, 35, null).buildEvent(intent, null));
      listeners.addListener(timeReferenceListener);
      setContentView(2130968955);
      // The fragment exists only after setContentView inflates the layout, so this lookup must
      // follow it.
      webView = ((WebViewFragment) ((FragmentManager2) fragments.host.fragmentManager).findFragmentById(2131690480)).webView;
      // Turns the window's progress indicator visible (-1 is the visibility-on value).
      getWindow().setFeatureInt(2, -1);
      // onResume and onPause call CookieSyncManager.getInstance, which needs this instance to
      // exist first.
      CookieSyncManager.createInstance(this);
      webSettings = webView.getSettings();
      webSettings.setJavaScriptEnabled(true);
      webSettings.setPluginState(WebSettings.PluginState.ON);
      webSettings.setBuiltInZoomControls(true);
      webSettings.setSupportZoom(true);
      webSettings.setDisplayZoomControls(false);
      webSettings.setAllowFileAccess(false);
      webSettings.setSupportMultipleWindows(false);
      webSettings.setLightTouchEnabled(true);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
      webSettings.setUseWideViewPort(true);
      webSettings.setAppCacheEnabled(true);
      String string = getApplicationContext().getDir("appcache", 0).getAbsolutePath();
      webSettings.setAppCachePath(string);
      // Caps the app cache at 0x400000 bytes, which is 4,194,304 bytes (4 MB).
      webSettings.setAppCacheMaxSize(0x400000L);
      webView.setClipToPadding(true);
      // The default WebView agent is passed through userAgentFactory; this must precede
      // loadIntent, which reads userAgent.
      userAgent = userAgentFactory.applyTo(webSettings.getUserAgentString());
      loadIntent(getIntent());
  }

  protected Dialog onCreateDialog(int id)
  {
      CooperateProgressDialog cooperateProgressDialog = null;
      // Only id 100 yields a non-cancelable progress dialog; other ids return null.
      if (id == 100)
      {
          cooperateProgressDialog = new CooperateProgressDialog(this);
          cooperateProgressDialog.setCancelable(false);
      }
      return cooperateProgressDialog;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
      getMenuInflater().inflate(2132017162, menu);
      MenuItem menuItem = menu.findItem(2131689541);
      Resources resources = getResources();
      // Same tablet test as loadIntent. The open-in-app item is shown only on phones, and only
      // when the parsed URL carried a resource id.
      boolean isLargeScreen = (0xf & resources.getConfiguration().screenLayout) > 3;
      boolean isTablet;
      if (!isLargeScreen)
      {
          Configuration configuration = resources.getConfiguration();
          isTablet = (0xf & configuration.screenLayout) <= 3
              && configuration.smallestScreenWidthDp >= 600;
      }
      else
      {
          isTablet = true;
      }
      boolean visible = false;
      if (!isTablet)
      {
          visible = openRequest.result.resourceId != null;
      }
      menuItem.setVisible(visible);
      return true;
  }

  @Override
  public void onDestroy()
  {
      openRequest = null;
      super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
      boolean consumed = true;
      if (item.getItemId() == 2131690563)
      {
          // Reload marks the client's first authentication as pending, then loads the stored URL
          // directly on the WebView.
          webViewClient.firstAuthPending = consumed;
          webView.loadUrl(openRequest.url);
      }
      else if (item.getItemId() == 2131689541)
      {
          String resourceId = openRequest.result.resourceId;
          AccountId account = getAccount();
          ResourceSpec spec;
          // Without an account no ResourceSpec can be built, so the item does nothing.
          if (account == null)
          {
              Object[] arrayOfObject2 = new Object[1];
              arrayOfObject2[0] = resourceId;
              spec = null;
          }
          else
          {
              spec = new ResourceSpec(account, resourceId);
          }
          if (spec != null)
          {
              AsyncTaskRunner runner = dialogManager;
              // The task runs through dialogManager; the flag is false while touch exploration is
              // on.
              runner.execute(new OpenInAppTask(this, spec),
                  !AccessibilityUtils.isTouchExplorationEnabled(runner.context));
          }
      }
      else
      {
          consumed = super.onOptionsItemSelected(item);
      }
      return consumed;
  }

  @Override
  public void onPause()
  {
      // Flushes cookies to storage before pausing and stops background syncing until onResume.
      CookieSyncManager.getInstance().sync();
      CookieSyncManager.getInstance().stopSync();
      super.onPause();
  }

  protected void onPrepareDialog(int id, Dialog dialog)
  {
      // Binding happens only for dialog 100 while a task is pending; otherwise the dialog is shown
      // as is.
      if ((id == 100) && (pendingTask != null))
      {
          CooperateProgressDialog cooperateProgressDialog = (CooperateProgressDialog)dialog;
          cooperateProgressDialog.message = pendingTask.getTitle();
          if (cooperateProgressDialog.handler != null)
          {
              // The dialog's handler, when present, is poked so it picks up the new message.
              cooperateProgressDialog.handler.sendEmptyMessage(0);
          }
          SelectionCallbacks task = pendingTask;
          // The dialog may only be bound once.
          if (cooperateProgressDialog.progressState != null)
          {
              throw new IllegalStateException();
          }
          if (cooperateProgressDialog.stateMachine != null)
          {
              throw new IllegalStateException();
          }
          cooperateProgressDialog.progressState = task;
          task.setSelection(cooperateProgressDialog);
          cooperateProgressDialog.startStateMachine();
          pendingTask = null;
      }
  }

  @Override
  public void onResume()
  {
      super.onResume();
      // Restarts the cookie syncing stopped in onPause.
      CookieSyncManager.getInstance().startSync();
  }

  public static final class Holder {}
}
