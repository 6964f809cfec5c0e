/*
 * Closes the options menu of the activity hosting the owner's fragment. When the fragment has no
 * host, or the host has no activity, it does nothing.
 */
package unnamed;

import android.support.v4.app.Fragment;

final class OptionsMenuCloser implements Runnable {
    private ShowDrawerRunnable owner;

    OptionsMenuCloser(ShowDrawerRunnable owner) {
        this.owner = owner;
    }

    public final void run() {
        Fragment fragment = owner.fragment;
        HostActivity activity = fragment.mHost == null ? null : (HostActivity) fragment.mHost.activity;
        if(activity != null)
            activity.closeOptionsMenu();
    }
}
