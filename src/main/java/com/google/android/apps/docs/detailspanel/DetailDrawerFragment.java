/*
 * Hosts the DrawerLayout that holds the entry's detail list. onCreateView reuses a DetailFragment
 * already registered under detail_list_fragment. Otherwise it creates a DetailListFragment and
 * posts an OpenDrawerRunnable carrying the uncommitted replace transaction. It then gives the
 * drawer its shadow, listener and options menu. onAction closes the drawer around the detail
 * fragment's view and clears an ACL flag on drawerDelegate. The activity calls it on Back, on
 * close and after opening trashed files. DrawerFactory is the interface DetailActivityDelegate
 * implements to receive slide and close events.
 */
package com.google.android.apps.docs.detailspanel;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.fragment.BaseFragment;
import com.google.android.apps.docs.fragment.DetailFragment;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.DetailInjector;
import unnamed.FragmentTransactionSafeWatcher;
import unnamed.DetailDrawerListener;
import unnamed.SharingPresenter;
import unnamed.FragmentTransactionBase;
import unnamed.FragmentTransactionCompat;
import unnamed.OpenDrawerRunnable;

public class DetailDrawerFragment extends BaseFragment implements DetailFragment.PendingAction {
    /**
     * Gravity.END (8388613) from API 17 on, which follows layout direction; plain Gravity.RIGHT
     * (5) before that.
     */
    public static final int DRAWER_GRAVITY;
    @Inject
    public DrawerFactory callback;
    @Inject
    public SharingPresenter drawerDelegate;
    /**
     * Null until onCreateView runs; the activity reads it directly and checks its ready flag.
     */
    public DetailFragment detailFragment;
    private DrawerLayout.DrawerListener drawerListener = new DetailDrawerListener(this);
    public DrawerLayout drawerLayout;
    @Inject
    public FragmentTransactionSafeWatcher fragmentFactory;
    public View rootView;

    public interface DrawerFactory {
        void onDrawerSlide(float f);

        void onDrawerClosed();
    }

    @Override // com.google.android.apps.docs.fragment.DetailFragment.PendingAction
    public final void onAction() {
        // Closing is skipped while the fragment, its view or the drawer is missing, but the ACL
        // flag is cleared in every case.
        if (!(this.detailFragment == null || ((Fragment) this.detailFragment).mView == null || this.drawerLayout == null)) {
            this.drawerLayout.closeDrawer(((Fragment) this.detailFragment).mView);
        }
        this.drawerDelegate.setAclFlag(false);
    }

    @Override // android.support.v4.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(2130968695, null);
        // From KitKat on this view does not fit system windows; DetailListFragment instead pads
        // its header by the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.rootView.setFitsSystemWindows(false);
        } else {
            this.rootView.setFitsSystemWindows(true);
        }
        // Reusing a registered fragment keeps recreation from adding a second list fragment.
        this.detailFragment = (DetailFragment) ((Fragment) this).getFragmentManager().findFragmentById(R.id.detail_list_fragment);
        if (this.detailFragment == null) {
            this.detailFragment = new DetailListFragment();
            FragmentTransactionBase transaction = ((Fragment) this).getFragmentManager().beginTransaction();
            transaction.replace(R.id.detail_list_fragment, this.detailFragment);
            // The transaction is not committed here; it is posted to the view's queue and runs
            // after onCreateView returns.
            this.rootView.post(new OpenDrawerRunnable(this, transaction));
        }
        this.drawerLayout = (DrawerLayout) this.rootView.findViewById(R.id.detail_list_fragment);
        this.drawerLayout.setDrawerShadow(2130837780, DRAWER_GRAVITY);
        this.drawerLayout.setDrawerListener(this.drawerListener);
        this.drawerLayout.setFocusable(false);
        Fragment fragment = (Fragment) this;
        // Same effect as setHasOptionsMenu(true): the flag is set once, and the host menu is
        // invalidated only while the fragment is added and not hidden.
        if (!fragment.mHasMenu) {
            fragment.mHasMenu = true;
            int i = 1;
            if (fragment.mHost == null || !fragment.mAdded) {
                i = 0;
            }
            if (i != 0 && !fragment.mHidden) {
                fragment.mHost.onInvalidate();
            }
        }
        return this.rootView;
    }

    @Override // com.google.android.apps.docs.fragment.BaseFragment
    protected final void inject(Activity activity) {
        // Fields come from the DetailInjector obtained through the host activity, so the
        // activity's component must exist first.
        ComponentUtils.getComponent(DetailInjector.class, activity).injectDrawerFragment(this);
    }

    static {
        int i;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            i = 8388613;
        } else {
            i = 5;
        }
        DRAWER_GRAVITY = i;
    }
}
