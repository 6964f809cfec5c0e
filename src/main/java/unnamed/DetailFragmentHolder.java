/*
 * Opens the drawer onto the detail fragment's view when run.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.google.android.apps.docs.detailspanel.DetailDrawerFragment;

/**
 * Opens the details drawer once the detail fragment inside it has its view.
 */
public final class DetailFragmentHolder implements Runnable {
    private final DetailDrawerFragment drawerFragment;

    public DetailFragmentHolder(DetailDrawerFragment drawerFragment) {
        this.drawerFragment = drawerFragment;
    }

    @Override
    public final void run() {
        Fragment detailFragment = drawerFragment.detailFragment;
        // If the drawer layout, the fragment or its view is still missing, the run does nothing
        // and does not try again.
        if (drawerFragment.drawerLayout != null && detailFragment != null && detailFragment.mView != null) {
            drawerFragment.drawerLayout.openDrawer(detailFragment.mView);
        }
    }
}
