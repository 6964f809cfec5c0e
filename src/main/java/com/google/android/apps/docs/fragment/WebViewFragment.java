package com.google.android.apps.docs.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import unnamed.ComponentUtils;
import unnamed.FragmentVisitor;
import unnamed.HostActivity;
import unnamed.LogConfig;
import unnamed.WebViewDestroyer;

/**
 * Fragment that holds a WebView and ties its lifecycle to that of the fragment.
 */
public class WebViewFragment extends BaseFragment {

  private BindingContextWrapper contextWrapper;

  /**
   * Handler that is used to post the delayed destruction of the WebView.
   */
  private Handler handler = new Handler();
  /**
   * WebView managed by this fragment. It is null before the view is created and after it has
   * been destroyed.
   */
  public WebView webView;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Built on the wrapper so every service the WebView binds can be unbound together in x_().
    webView = new WebView(contextWrapper);
    return webView;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Made on attach, before onCreateView needs it; a null host gives a wrapper around null.
    contextWrapper = new BindingContextWrapper(mHost == null ? null : (HostActivity) mHost.activity);
  }

  @Override
  protected final void inject(Activity activity) {
    ComponentUtils.getComponent(FragmentVisitor.class, activity).visitWebView(this);
  }

  @Override
  public final void onResume() {
    // Assumes the view exists; resuming without onCreateView would throw here.
    webView.onResume();
    super.onResume();
  }

  @Override
  public final void onPause() {
    super.onPause();
    webView.onPause();
  }

  @Override
  public final void onDestroyView() {
    // The field is cleared first so later calls skip this block and nothing else reaches the
    // WebView being torn down.
    if (webView != null) {
      final WebView webView = this.webView;
      this.webView = null;
      // Unbind anything that was bound to this view's context.
      contextWrapper.unbindAll();
      // The WebView is destroyed later, once the zoom controls timeout plus one second has passed.
      Runnable destroyWebView = new WebViewDestroyer(webView);
      long now = SystemClock.uptimeMillis();
      // For example, with a 3000 ms zoom timeout the WebView is destroyed 4000 ms from now on the
      // uptime clock.
      long destroyTime = now + ViewConfiguration.getZoomControlsTimeout() + 1000;
      handler.postAtTime(destroyWebView, destroyTime);
    }
    super.onDestroyView();
  }

  /**
   * ContextWrapper that keeps track of the bound ServiceConnections and allows them all to be
   * unbound in one call.
   *
   * <p>This implementation is not thread-safe.
   */
  static final class BindingContextWrapper extends ContextWrapper {
    private Set<ServiceConnection> boundConnections = new HashSet<ServiceConnection>();

    BindingContextWrapper(Context context) {
      super(context);
    }

    /**
     * Unbinds any active bindings that have been created using this ContextWrapper instance.
     */
    final void unbindAll() {
      // Calls super directly so the set is not changed while it is being iterated.
      for (ServiceConnection connection : boundConnections) {
        super.unbindService(connection);
      }
      boundConnections.clear();
    }

    @Override
    public final boolean bindService(Intent service, ServiceConnection conn, int flags) {
      boolean result = super.bindService(service, conn, flags);
      // Only successful bindings are tracked, so unbindAll never unbinds a connection that failed
      // to bind.
      if (result) {
        boundConnections.add(conn);
      }
      return result;
    }

    @Override
    public final void unbindService(ServiceConnection conn) {
      // A second unbind of the same connection is logged and ignored instead of reaching the
      // system.
      if (!boundConnections.contains(conn)) {
        if (5 >= LogConfig.level) {
          Log.w("ServiceConnectionContextWrapper", String.format(Locale.US,
              "Tried to unbind a service connection that has already been unbound: %s",
              new Object[] { conn }));
        }
      } else {
        boundConnections.remove(conn);
        super.unbindService(conn);
      }
    }
  }
}
