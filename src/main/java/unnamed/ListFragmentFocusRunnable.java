/*
 * Runnable that tells the fragment's list view that a focusable view is available, passing the
 * list itself.
 */
package unnamed;

import android.support.v4.app.ListFragment;

public final class ListFragmentFocusRunnable implements Runnable {
    private ListFragment fragment;

    public ListFragmentFocusRunnable(ListFragment listFragment) {
        this.fragment = listFragment;
    }

    @Override
    public final void run() {
        this.fragment.mList.focusableViewAvailable(this.fragment.mList);
    }
}
