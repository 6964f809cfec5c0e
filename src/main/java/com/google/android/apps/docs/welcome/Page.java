/*
 * Hosts one welcome page in a WebView loaded from the "page-uri" argument and links its script to
 * the app through five JavaScript interfaces. Script calls either set fields directly or hand work
 * to the UI thread through handler or the host activity. Results of native flows go back to the
 * page as script run through jsBridge. TextStore, shared through injection, maps each attached
 * page's id to its fragment tag. onCreateView must run before any bridge or result call, because
 * it creates webView, jsBridge and contentDescriber.
 */
package com.google.android.apps.docs.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.apps.docs.neocommon.annotations.KeepAfterProguard;
import com.google.android.libraries.docs.inject.app.DaggerFragment;

import javax.inject.Inject;

import org.json.JSONObject;

import unnamed.AccountId;
import unnamed.ComponentHolder;
import unnamed.ComponentUtils;
import unnamed.ConsoleLogChromeClient;
import unnamed.ConsumingLongClickListener;
import unnamed.DelayedDialogTask;
import unnamed.DelayedTwoArgDialogTask;
import unnamed.DeviceIdProvider;
import unnamed.HostActivity;
import unnamed.PackageInfoHelper;
import unnamed.PageCacheClearTask;
import unnamed.PageScriptTask;
import unnamed.PageWebViewClient;
import unnamed.SettableFuture;
import unnamed.VoucherApi;
import unnamed.WebViewScriptRunner;
import unnamed.WelcomeComponent;

public class Page extends DaggerFragment implements RedeemVoucherController.Listener {
  /**
   * Joins the initial text and the exported text into the WebView's content description, so
   * "Intro" plus "Page" gives "IntroPage". Nothing is set until exportedText arrives, and a null
   * initial text would show as "null".
   */
  final class ContentDescriber {
    private String initialText;
    public String exportedText;
    private Page owner;

    public ContentDescriber(String text) {
      this.owner = Page.this;
      if (owner.webView == null) {
        throw new NullPointerException();
      }
      this.initialText = text;
      updateContentDescription();
    }

    final void updateContentDescription() {
      if (exportedText != null) {
        owner.webView.setContentDescription("" + initialText + exportedText);
      }
    }
  }

  /**
   * Registered as "pageLoadListener"; the page's call completes pageLoaded with true.
   */
  final class PageLoadListener {
    private Page page;

    PageLoadListener() {
      this.page = Page.this;
    }

    @JavascriptInterface
    @KeepAfterProguard
    public final void onPageLoaded() {
      page.pageLoaded.set(Boolean.valueOf(true));
    }
  }

  /**
   * One injected map keyed by page id; onAttach adds an entry and onDetach removes it.
   */
  public static final class TextStore {
    public SparseArray<String> texts;

    @Inject
    public TextStore() {
      this.texts = new SparseArray<String>();
    }
  }

  /**
   * Registered as "stringExporter"; both labels stay null until the page calls it.
   */
  final class ButtonTextExporter {
    private Page page;

    ButtonTextExporter() {
      this.page = Page.this;
    }

    @JavascriptInterface
    @KeepAfterProguard
    public final void exportButtonTexts(String positiveAction, String negativeAction) {
      page.positiveButtonText = positiveAction;
      page.negativeButtonText = negativeAction;
    }
  }

  /**
   * Registered as "welcomeOffer". Each dialog or cache method runs its task on the UI thread only
   * while the fragment has a host activity; calls made while detached are dropped.
   */
  public final class VoucherBridge {
    /** The page this bridge belongs to. */
    public final Page owner = Page.this;

    VoucherBridge() {}

    @JavascriptInterface
    @KeepAfterProguard
    public final void clearWebviewCache() {
      Fragment fragment = Page.this;
      HostActivity host;
      if (fragment.mHost == null) {
        host = null;
      } else {
        host = (HostActivity) fragment.mHost.activity;
      }
      if (host != null) {
        Fragment fragment2 = Page.this;
        Activity activity;
        if (fragment2.mHost == null) {
          activity = null;
        } else {
          activity = (HostActivity) fragment2.mHost.activity;
        }
        activity.runOnUiThread(new PageCacheClearTask(this));
      }
    }

    @JavascriptInterface
    @KeepAfterProguard
    public final void claimVoucher(String voucherCode) {
      Fragment fragment = Page.this;
      HostActivity host;
      if (fragment.mHost == null) {
        host = null;
      } else {
        host = (HostActivity) fragment.mHost.activity;
      }
      if (host != null) {
        Fragment fragment2 = Page.this;
        Activity activity;
        if (fragment2.mHost == null) {
          activity = null;
        } else {
          activity = (HostActivity) fragment2.mHost.activity;
        }
        activity.runOnUiThread(new DelayedDialogTask(this, voucherCode));
      }
    }

    @JavascriptInterface
    @KeepAfterProguard
    public final void claimVoucherForAccount(String str, String str2) {
      Fragment fragment = Page.this;
      HostActivity host;
      if (fragment.mHost == null) {
        host = null;
      } else {
        host = (HostActivity) fragment.mHost.activity;
      }
      if (host != null) {
        Fragment fragment2 = Page.this;
        Activity activity;
        if (fragment2.mHost == null) {
          activity = null;
        } else {
          activity = (HostActivity) fragment2.mHost.activity;
        }
        activity.runOnUiThread(new DelayedTwoArgDialogTask(this, str, str2));
      }
    }

    @JavascriptInterface
    @KeepAfterProguard
    public final int hasBeenGranted(String voucherCode) {
      // Answers on the calling thread with the status code from presenter.
      return Page.this.presenter.fetchStatus(voucherCode).code;
    }
  }

  /**
   * Registered as "welcomeReader".
   */
  final class TextExportBridge {
    private Page page;

    TextExportBridge() {
      this.page = Page.this;
    }

    @JavascriptInterface
    @KeepAfterProguard
    public final void exportText(final String text) {
      // Script bridge methods run off the main thread; the description is set on the UI thread.
      // Requires onCreateView to have created the describer before the page can call this.
      page.handler.post(new Runnable() {
        @Override
        public void run() {
          page.contentDescriber.exportedText = text;
          page.contentDescriber.updateContentDescription();
        }
      });
    }
  }

  /**
   * Handed to PageWebViewClient and also registered as "windowLoadListener". A window-load call
   * runs PageScriptTask on the UI thread only while the page is attached.
   */
  public final class WindowLoadBridge {
    /** The page this bridge belongs to. */
    public final Page owner = Page.this;

    WindowLoadBridge() {}

    @JavascriptInterface
    @KeepAfterProguard
    public final void onWindowLoaded() {
      Fragment fragment = Page.this;
      HostActivity host;
      if (fragment.mHost == null) {
        host = null;
      } else {
        host = (HostActivity) fragment.mHost.activity;
      }
      if (host != null) {
        Fragment fragment2 = Page.this;
        Activity activity;
        if (fragment2.mHost == null) {
          activity = null;
        } else {
          activity = (HostActivity) fragment2.mHost.activity;
        }
        activity.runOnUiThread(new PageScriptTask(this));
      }
    }
  }

  @Inject
  public TextStore textStore;

  public String positiveButtonText;

  public String negativeButtonText;

  public String screenType;

  public String localeQualifier;

  /**
   * Bound to the looper of the thread that constructs the page; TextExportBridge posts to it.
   */
  public final Handler handler;

  public final SettableFuture<Boolean> pageLoaded;

  public WebView webView;

  public ContentDescriber contentDescriber;

  @Inject
  public VoucherApi presenter;

  /**
   * Created in onCreateView and used by both result callbacks, which would throw
   * NullPointerException before that.
   */
  private WebViewScriptRunner jsBridge;
  private int pageId;

  public Page() {
    this.positiveButtonText = null;
    this.negativeButtonText = null;
    this.handler = new Handler();
    this.pageLoaded = new SettableFuture<Boolean>();
  }

  public static WebViewScriptRunner getJsBridge(Page page) {
    return page.jsBridge;
  }

  @Override
  public final void onAccountSelected(AccountId accountId) {
    if (webView != null) {
      webView.clearCache(true);
    }
    // The value is quoted as a JavaScript string literal so that it cannot break out of the call.
    jsBridge.runScript(new StringBuilder()
        .append("offerClaimGranted(").append(JSONObject.quote(String.valueOf(accountId.name)))
        .append(")").toString());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Registers this page's text under its id while attached; onDetach removes it again so stale
    // pages do not keep entries.
    this.pageId = this.getArguments().getInt("page-id");
    // If a page with this id is already registered, SparseArray.append replaces its entry, so the
    // last tag wins.
    textStore.texts.append(this.pageId, ((Fragment) this).mTag);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Bundle args = this.getArguments();
    String uri = args.getString("page-uri");
    // onAttach, which runs earlier, has already read the same id from the arguments.
    pageId = args.getInt("page-id");
    screenType = args.getString("screenType");
    // Replaces every underscore, so an id such as "ab_CD" becomes "ab-rCD".
    localeQualifier = DeviceIdProvider.getId().replaceAll("_", "-r");
    // Needs a non-null container for its context.
    webView = new WebView(container.getContext());
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);
    webView.setFocusable(true);
    webView.setFocusableInTouchMode(true);
    jsBridge = new WebViewScriptRunner(webView);
    // Must come after webView is assigned, because the describer's constructor throws if webView
    // is null.
    contentDescriber = new ContentDescriber(args.getString("page-text"));
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAppCacheEnabled(false);
    webSettings.setCacheMode(2);
    webSettings.setSupportZoom(false);
    // With network loads blocked, the page and its resources must be reachable without network
    // access.
    webSettings.setBlockNetworkLoads(true);
    WindowLoadBridge bridge = new WindowLoadBridge();
    webView.setWebViewClient(new PageWebViewClient(this, bridge));
    if (PackageInfoHelper.getCurrentMode().loggingEnabled) {
      webView.setWebChromeClient(new ConsoleLogChromeClient());
    }
    webView.setOnLongClickListener(new ConsumingLongClickListener());
    // These names are the globals the page script calls, so they must match it.
    webView.addJavascriptInterface(new ButtonTextExporter(), "stringExporter");
    webView.addJavascriptInterface(new TextExportBridge(), "welcomeReader");
    webView.addJavascriptInterface(new VoucherBridge(), "welcomeOffer");
    webView.addJavascriptInterface(bridge, "windowLoadListener");
    webView.addJavascriptInterface(new PageLoadListener(), "pageLoadListener");
    // Loaded only after every interface is added, so all of them are present for this load.
    webView.loadUrl(uri);
    return webView;
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (webView != null) {
      webView.destroy();
    }
  }

  @Override
  public final void onDetach() {
    super.onDetach();
    // Uses the id read in onAttach, so the entry that was added is the one removed.
    textStore.texts.delete(this.pageId);
  }

  @Override
  public final void onRedeemResult(boolean isSuccess, String errorMessage) {
    if (webView != null) {
      webView.clearCache(true);
    }
    // The message is quoted as a JavaScript string literal so that it cannot break out of the call.
    jsBridge.runScript(String.format("offerClaimDeclined(%b, %s)", isSuccess,
        JSONObject.quote(String.valueOf(errorMessage))));
  }

  @Override
  protected final void inject(Activity activity) {
    // Rejects activities that do not implement ComponentHolder before the WelcomeComponent fills
    // textStore and presenter.
    if (!(activity instanceof ComponentHolder)) {
      throw new IllegalArgumentException();
    }
    ComponentUtils.getComponent(WelcomeComponent.class, activity).inject(this);
  }
}
