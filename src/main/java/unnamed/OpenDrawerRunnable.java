/*
 * Deferred step that commits a stored fragment transaction, but only while the drawer fragment is
 * still attached to a host activity and its fragmentFactory flag is enabled.
 */
package unnamed;

import com.google.android.apps.docs.detailspanel.DetailDrawerFragment;

public final class OpenDrawerRunnable implements Runnable {
    private FragmentTransactionBase listener;
    private DetailDrawerFragment fragment;

    public OpenDrawerRunnable(DetailDrawerFragment detailDrawerFragment, FragmentTransactionBase fragmentTransactionBase) {
        this.fragment = detailDrawerFragment;
        this.listener = fragmentTransactionBase;
    }

    @Override
    public final void run() {
        HostActivity hostActivity;
        DetailDrawerFragment detailDrawerFragment = this.fragment;
        // A fragment without a host gives a null activity, so the commit is skipped once it is
        // detached.
        if (detailDrawerFragment.mHost == null) {
            hostActivity = null;
        } else {
            hostActivity = (HostActivity) detailDrawerFragment.mHost.activity;
        }
        if (hostActivity != null && this.fragment.fragmentFactory.enabled) {
            this.listener.commit();
        }
    }
}
