package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.empty.DocListEmptyViewProvider;
import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;

public final class DocListEmptyStateListener implements DocListEmptyViewProvider.StatusListener {
    private DocListRecyclerLayout layout;

    public DocListEmptyStateListener(DocListRecyclerLayout DocListRecyclerLayoutValue) {
        this.layout = DocListRecyclerLayoutValue;
    }

    @Override
    public final void onStatusChanged() {
        // 0 is View.VISIBLE: while the content shows there is no empty view to update; while it is
        // hidden, the empty view is made again for the new status.
        if (layout.contentContainer.getVisibility() == View.VISIBLE) {
            return;
        }

        layout.showEmptyView(true);
    }
}
