/*
 * Forwards a swipe-to-refresh gesture to the SyncTrigger, so pulling the list starts a sync.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

public final class RefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {
    private SyncTrigger refreshCallback;

    public RefreshForwarder(SyncTrigger refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    @Override
    public final void onRefresh() {
        this.refreshCallback.triggerSync();
    }
}
