/*
 * Runnable that closes the detail activity owning a DocumentOpenCallback: it asks the
 * DetailDrawerFragment found under a fixed id to act if there is one, sets result code 2 when the
 * delegate marked its entry removed and 0 otherwise, then finishes, the same steps
 * DetailEntryLoader takes when nothing loads.
 */
package unnamed;

import com.google.android.apps.docs.detailspanel.DetailActivityDelegate;
import com.google.android.apps.docs.detailspanel.DetailDrawerFragment;

public final class FinishDetailActivityRunnable implements Runnable {
    private DetailActivityDelegate.DocumentOpenCallback owner;

    public FinishDetailActivityRunnable(DetailActivityDelegate.DocumentOpenCallback documentOpenCallback) {
        this.owner = documentOpenCallback;
    }

    @Override
    public final void run() {
        DetailActivityDelegate detailActivityDelegate = this.owner.delegate;
        DetailDrawerFragment detailDrawerFragment = (DetailDrawerFragment) ((FragmentManager2) ((HostActivity) detailActivityDelegate).fragments.host.fragmentManager).findFragmentById(2131689968);
        if (detailDrawerFragment != null) {
            detailDrawerFragment.onAction();
        }
        // The result is set before finish so that it is the one handed back when the activity
        // closes.
        if (detailActivityDelegate.entryRemoved) {
            detailActivityDelegate.setResult(2);
        } else {
            detailActivityDelegate.setResult(0);
        }
        detailActivityDelegate.finish();
    }
}
