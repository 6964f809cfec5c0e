/*
 * When run, closes the drawer holding the given view, through the drawer layout of the owner's
 * fragment.
 */
package unnamed;

import android.view.View;

final class ViewRunnable implements Runnable {
    private View view;
    private ShowDrawerRunnable owner;

    ViewRunnable(ShowDrawerRunnable owner,View view) {
        this.owner = owner;
        this.view = view;
    }

    public final void run() {
        owner.fragment.drawerLayout.closeDrawer(view);
    }
}
