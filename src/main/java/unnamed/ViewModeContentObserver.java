/*
 * Watches for view mode changes. When the doc list fragment is active, it cancels the selection
 * controller's current mode manager, and it then always refreshes the doc list controller. Unlike
 * the other observers, it does its work directly in onChange instead of posting to the main
 * thread.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.fragment.BaseFragment;

public final class ViewModeContentObserver extends ContentObserver {
    private DocListActivity activity;

    public ViewModeContentObserver(DocListActivity docListActivity, Handler handler) {
        super(handler);
        this.activity = docListActivity;
    }

    @Override
    public final void onChange(boolean z) {
        BaseFragment baseFragment = this.activity.docListFragment;
        // The fragment counts as inactive when it is not created, stopped, destroyed or detached,
        // and in those states its selection controller is left alone.
        if (!ImmutableSet.construct(4, BaseFragment.FragmentState.NOT_CREATED, BaseFragment.FragmentState.STOPPED,
                BaseFragment.FragmentState.DESTROYED, BaseFragment.FragmentState.DETACHED).contains(baseFragment.state)) {
            DocListViewModeManager docListViewModeManager = this.activity.docListFragment.selectionController.currentManager;
            // A null manager means no mode is active and there is nothing to cancel.
            if (docListViewModeManager != null) {
                docListViewModeManager.cancel();
            }
        }
        // Runs even when the fragment is inactive, so the controller still sees every change.
        this.activity.doclistController.refresh();
    }
}
