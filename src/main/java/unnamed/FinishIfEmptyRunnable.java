/*
 * Finishes the activity, but only once its fragment back stack holds no entries.
 */
package unnamed;

import com.google.android.apps.docs.doclist.unifiedactions.UnifiedActionsActivity;

public final class FinishIfEmptyRunnable implements Runnable {
    private UnifiedActionsActivity activity;

    public FinishIfEmptyRunnable(UnifiedActionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int backStackCount = ((FragmentManager2) ((HostActivity) this.activity).fragments.host.fragmentManager).getBackStackEntryCount();
        // Any entry keeps the activity open. For example, a count of 1 returns early, and only a
        // count of 0 reaches finish().
        if (backStackCount > 0) {
            Object[] args = {Integer.valueOf(backStackCount)};
            return;
        }
        this.activity.finish();
    }
}
