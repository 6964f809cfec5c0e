/*
 * Drawer callbacks for a DetailDrawerFragment: slide progress is forwarded to the fragment's
 * callback, and closing hides the fragment's root view and tells that callback. A state change to
 * idle while the drawer is not open goes through the same close path, and opening does nothing.
 */
package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.google.android.apps.docs.detailspanel.DetailDrawerFragment;

public final class DetailDrawerListener implements DrawerLayout.DrawerListener {
    private DetailDrawerFragment fragment;

    public DetailDrawerListener(DetailDrawerFragment detailDrawerFragment) {
        this.fragment = detailDrawerFragment;
    }

    @Override
    public final void onDrawerOpened(View view) {
    }

    @Override
    public final void onDrawerStateChanged(int i) {
        View view = this.fragment.drawerLayout.findDrawerWithGravity(DetailDrawerFragment.DRAWER_GRAVITY);
        // A drawer view that cannot be found counts as not open.
        boolean drawerOpen = view != null && DrawerLayout.isDrawerViewOpen(view);
        // Treat the drawer as closed once it settles while not open.
        if (!drawerOpen && i == 0) {
            // State 0 is DrawerLayout's idle state; passing null is fine because onDrawerClosed
            // never reads its view argument.
            onDrawerClosed(null);
        }
    }

    @Override
    public final void onDrawerSlide(View view, float f) {
        // The callback is optional; f is the slide offset reported by DrawerLayout, from 0 when
        // closed to 1 when fully open.
        if (this.fragment.callback != null) {
            this.fragment.callback.onDrawerSlide(f);
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        this.fragment.rootView.setVisibility(View.INVISIBLE);
        if (this.fragment.callback != null) {
            this.fragment.callback.onDrawerClosed();
        }
    }
}
