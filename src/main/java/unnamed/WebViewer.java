package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.viewer.Viewer;
import com.google.android.apps.viewer.viewer.html.ScrollSharingWebView;
import com.google.android.apps.viewer.viewer.html.SecureWebView;
import com.google.android.apps.viewer.widget.ZoomView;

/**
 * A {@link WebView}-based viewer implementation for html typed docs. The file is read on a
 * background thread, optionally prepared by subclasses, and then loaded into the web view.
 */
public class WebViewer extends ViewerFragment implements ViewportListener, FullScreenController.FullScreenControllable {
  /** The web view that houses the html content */
  public SecureWebView webView;
  /**
   * A zoom observer that arrives before the web view exists is held here until applySettings.
   */
  private Observable.Observer<ZoomView.ZoomScroll> pendingZoomListener;
  /**
   * A non-null token means an observer is registered; a second one is ignored until onReset.
   */
  private Object zoomListenerToken;
  public FullScreenController fullScreenControl;
  private Uri uri = null;
  /**
   * The same observer instance is used for adding and removing.
   */
  private Observable.Observer<SecureWebView.WebViewState> webViewStateObserver = new WebViewStateObserver(this);

  // Receives clicks reported by the page's JavaScript.
  public final class JsClickBridge {
    /**
     * Called by page JavaScript on a background thread, so work is posted to the main thread.
     */
    @JavascriptInterface
    public final void onClick() {
      ClickRunnable fullScreen = new ClickRunnable(this);
      MainThreadUtils.mainHandler.post(fullScreen);
    }

    WebViewer getViewer() {
      return WebViewer.this;
    }
  }

  /** 
   * @see ViewportListener#onScrollChanged(int, int)
   */
  @Override
  public final void onScrollChanged(int topSpace, int bottomSpace) {
    Bundle arguments = getArguments();
    // Kept in the arguments so applySettings can reapply the top padding to a later web view.
    arguments.putInt("topSpace", topSpace);
    arguments.putInt("bottomSpace", bottomSpace);
    if (webView != null) {
      webView.setTitlePaddingPx(topSpace);
    }
  }

  /**
   * Runs on view creation and again on loadContent, since the result may depend on the uri set
   * there.
   */
  private void configureWebView() {
    if (webView != null) {
      webView.getSettings().setJavaScriptEnabled(isJavaScriptEnabled());
      if (isJavaScriptEnabled()) {
        // The bridge name must match the script injected in onPageFinished.
        webView.addJavascriptInterface(new JsClickBridge(), "onClickCallback");
        // With JavaScript, taps are reported through the bridge, so the native tap listener is
        // cleared to avoid toggling twice.
        webView.setSingleTapListener(null);

      } else {
        webView.setSingleTapListener(new ScrollSharingWebView.SingleTapListener(this));
        webView.removeJavascriptInterface("onClickCallback");
      }
    }
  }

  /**
   * By default, javascript is only enabled for https documents on a docs host. Child classes
   * can override this method.
   */
  protected boolean isJavaScriptEnabled() {
    // The uri is null until loadContent, so JavaScript is off until then.
    return uri != null
        && DriveUriUtils.isDocsHost(uri.toString())
        && uri.getScheme().equalsIgnoreCase("https");
  }
  
  /**
   * Configures scroll bars, title padding, zoom, state and zoom observers, javascript
   * and file access of the given web view.
   *
   * @param webView The {@link WebView} instance in context.
   * @param webSettings WebView's settings, will be used to tweak the display
   */
  protected void applySettings(SecureWebView webView, WebSettings webSettings) {
    webView.setHorizontalScrollBarEnabled(true);
    webView.setVerticalScrollBarEnabled(true);
    webView.setTitlePaddingPx(getArguments().getInt("topSpace"));
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(true);
    // This observer triggers onPageFinished.
    webView.state.addObserver(webViewStateObserver);
    if (pendingZoomListener != null) {
      zoomListenerToken = webView.zoomState.addObserver(pendingZoomListener);
      // The pending observer is moved onto this web view only once.
      pendingZoomListener = null;
    }
    configureWebView();
    webView.setEnableExternalLinks(true);
    webSettings.setAllowFileAccess(false);
    // API 16 is the level that brought these settings.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      // Keeps pages with a file URL origin from accessing content from other origins.
      webSettings.setAllowUniversalAccessFromFileURLs(false);
      webSettings.setAllowFileAccessFromFileURLs(false);
    }  
  }
  
  /**
   * Reads the file on a background thread and loads it into the web view.
   */
  @Override
  public void onContentsAvailable(DisplayData file, Bundle savedInstanceState) {
    String.format("Viewer HTML (%s)", file.displayType);
    // The uri must be set before configureWebView so the JavaScript check sees it.
    this.uri = file.uri;
    configureWebView();
    ProgressFutures.submit(new HtmlLoadTask(this, file)).addCallback(new HtmlLoadCallback(this, file));
  }
  
  /**
   * A hook that runs on the main thread before loading; it may add or replace entries, and
   * index.html must exist afterwards.
   */
  protected void prepareEntries(DisplayData file, WebContent content) {
  };

  /** {@inheritDoc} */
  @Override
  public final void onZoomChanged(Observable.Observer<ZoomView.ZoomScroll> observer) {
    // The observer is required.
    if (observer == null) {
      throw new NullPointerException(null);
    }
    if (zoomListenerToken == null) {
      if (webView != null) {
        zoomListenerToken = webView.zoomState.addObserver(observer);
      } else {
        pendingZoomListener = observer;
      }
    }
  }

  public void onPageFinished() {
    if (isJavaScriptEnabled()) {
      // Clicks on anything but links toggle full screen; links keep their normal behaviour.
      webView.evaluateJavascript("document.addEventListener('click', function(event) {"
          + "  if (event.target instanceof HTMLAnchorElement == false) {"
          + "    event.stopPropagation();"
          + "    window.onClickCallback.onClick();"
          + "  }"
          + "});");
    }
    // Moves to ready only from VIEW_CREATED, so later finishes or an earlier error are left alone.
    if (viewState.value == Viewer.ViewState.VIEW_CREATED) {
      viewState.set(Viewer.ViewState.VIEW_READY);
    }
  }

  /** {@inheritDoc} */
  @Override
  public final void onReset() {
    if (webView != null && zoomListenerToken != null) {
      webView.zoomState.removeObserver(zoomListenerToken);
    }
    // Cleared even with no web view, so a new observer can be registered.
    zoomListenerToken = null;
  }

  /** {@inheritDoc} */
  @Override
  protected String getViewerName() {
    return "HtmlViewer";
  }

  /** {@inheritDoc} */
  @Override
  public void destroyView() {
    if (webView != null) {
      webView.state.removeObserver(webViewStateObserver);
    }
    // Set to null after the observer is removed; callbacks arriving later would hit null.
    webView = null;
    super.destroyView();
  }

  /** {@inheritDoc} */
  @Override
  public DisplayType getDisplayType() {
    return DisplayType.HTML;
  }

  /**
   * @see com.google.android.apps.viewer.viewer.Viewer#onCreateView(LayoutInflater, ViewGroup, Bundle)
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.html_web_view, (ViewGroup) null);
    webView = (SecureWebView) view.findViewById(R.id.viewer_webview_html);
    // Settings are applied as soon as the view exists; the uri may still be null here.
    applySettings(webView, webView.getSettings());
    return view;
  }

  @Override
  public void setFullScreenControl(FullScreenController fullScreenControl) {
    if (fullScreenControl == null) {
      throw new NullPointerException(null);
    }
    this.fullScreenControl = fullScreenControl;
  }
}
