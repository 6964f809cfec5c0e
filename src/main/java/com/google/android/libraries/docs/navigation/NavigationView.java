/*
 * Implements a FrameLayout that holds a navigation drawer view, its list pieces and the listeners
 * other code assigns to its public fields. closeDrawer runs an action either at once or after
 * closing the drawer, then always notifies the presenter's observers.
 */
package com.google.android.libraries.docs.navigation;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.AccountSwitcherContract;
import unnamed.CardAdapter;

public class NavigationView extends FrameLayout {
  private Handler handler;
  private View drawer;
  public AdapterWrapper adapterWrapper;
  public AccountSwitcherContract.OnAccountSelectedListener listener;
  public RecyclerView recyclerView;
  public CardAdapter presenter;

  public AccountSwitcherContract.AccountSwitcherView itemListener;

  public NavigationView(Context context) {
    this(context, null);
  }

  public NavigationView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // A Handler created without a Looper binds to the constructing thread's Looper, so delayed
    // actions run on that thread.
    handler = new Handler();
  }

  public final void closeDrawer(Runnable runnable) {
    // The action runs immediately when no drawer was set or the drawer's parent is not a
    // DrawerLayout, since there is nothing to close.
    if (drawer == null || !(drawer.getParent() instanceof DrawerLayout)) {
      runnable.run();
    } else {
      // Let the drawer close before running the action.
      ((DrawerLayout) drawer.getParent()).closeDrawer(drawer);
      // The delay is 300 ms.
      handler.postDelayed(runnable, 300L);
    }
    // This runs right away, before any delayed action. presenter must be assigned before
    // closeDrawer is called.
    presenter.mObservable.notifyChanged();
  }

  public void setDrawer(View drawer) {
    this.drawer = drawer;
  }

  public void setNavigationViewListener(AccountSwitcherContract.OnAccountSelectedListener listener) {
    this.listener = listener;
  }

  public static final class AdapterWrapper {
    public final RecyclerView.Adapter<?> adapter;

    public AdapterWrapper(RecyclerView.Adapter<?> adapter) {
      this.adapter = adapter;
    }
  }
}
