package unnamed;

import com.google.android.apps.docs.doclist.empty.DocListEmptyViewProvider;
import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;

public final class DocListEmptyStateListener implements DocListEmptyViewProvider.StatusListener {
    private DocListRecyclerLayout layout;

    public DocListEmptyStateListener(DocListRecyclerLayout DocListRecyclerLayoutValue) {
        this.layout = DocListRecyclerLayoutValue;
    }

    @Override
    public final void onStatusChanged() {
        // 0 is View.VISIBLE, so the empty view is only shown when it is not already visible.
        if (layout.emptyContainer.getVisibility() == 0) {
            return;
        }

        layout.showEmptyView(true);
    }
}
