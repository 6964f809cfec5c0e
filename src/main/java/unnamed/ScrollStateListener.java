/*
 * Watches scrolling of the recycler view. When the end comes into view while loadRequested is
 * false, it sets that flag and asks the pending fetch holder's document handler to start on the
 * presenter's current results.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    private TeamDriveListModeManager owner;

    public ScrollStateListener(TeamDriveListModeManager controller) {
        this.owner = controller;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.Adapter adapter;
        RecyclerView.LayoutManager manager = this.owner.layoutManager;
        if (manager.mRecyclerView != null) {
            adapter = manager.mRecyclerView.mAdapter;
        } else {
            adapter = null;
        }
        // With no attached RecyclerView the count is 0, so even with no visible item (position -1)
        // the check below passes.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        int lastVisible = this.owner.layoutManager.findLastVisibleItemPosition();
        // Request the next page once the end of the list comes into view.
        if (!this.owner.loadRequested && itemCount <= lastVisible + 1) {
            // Set first, so later scroll callbacks do not repeat the request while the flag stays
            // true.
            this.owner.loadRequested = true;
            if (this.owner.pendingFetch != null) {
                DocListFragmentHolder fragmentHolder = this.owner.pendingFetch;
                DocListFragmentHolder.FragmentPresenterHolder callback = this.owner.fetchCallback;
                fragmentHolder.fragment.documentHandler.get().start(callback.presenter.currentResults, null);
            }
        }
    }
}
