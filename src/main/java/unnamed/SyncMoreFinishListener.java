/*
 * When a sync-more run finishes, stores its finish state and the showMore flag given at
 * construction on the layout's empty view provider, then asks that provider to refresh its status.
 */
package unnamed;

import com.google.android.apps.docs.doclist.empty.DocListEmptyViewProvider;
import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;
import com.google.android.apps.docs.sync.more.SyncMoreFinishState;

public final class SyncMoreFinishListener implements SyncMoreManager.SyncMoreManagerCallback {
    private DocListRecyclerLayout layout;
    private boolean showMore;

    public SyncMoreFinishListener(DocListRecyclerLayout DocListRecyclerLayoutValue, boolean showMore) {
        super();
        this.layout = DocListRecyclerLayoutValue;
        this.showMore = showMore;
    }

    @Override
    public final void onFinished(SyncMoreFinishState syncState) {
        DocListEmptyViewProvider emptyViewProvider = this.layout.emptyViewProvider;
        boolean showMore = this.showMore;
        // Both fields are set before updateStatus, so the refresh sees the new state.
        emptyViewProvider.syncMoreState = syncState;
        emptyViewProvider.syncFinished = showMore;
        emptyViewProvider.updateStatus();
    }
}
