/*
 * Keeps the sticky header in step with data changes in the doc list's empty-view adapter.
 */
package unnamed;

import android.database.DataSetObserver;
import android.widget.AbsListView;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;
import com.google.android.apps.docs.view.stickyheader.StickyHeaderView;

public final class StickyHeaderAdapterObserver extends DataSetObserver {
    private DocListView docListView;

    public StickyHeaderAdapterObserver(DocListView docListView) {
        this.docListView = docListView;
    }

    @Override
    public final void onChanged() {
        // When that adapter reports zero items, the header gets a synthetic onScroll built from
        // the list's first visible row, child count and item count. Otherwise the header is
        // collapsed unless it is marked always expanded.
        if (this.docListView.emptyViewProviderHolder.get().getCount() == 0) {
            StickyHeaderView stickyHeaderView = this.docListView.stickyHeader;
            AbsListView absListView = this.docListView.listView;
            stickyHeaderView.onScroll(absListView, absListView.getFirstVisiblePosition(), absListView.getChildCount(), absListView.getCount());
        } else if (!this.docListView.stickyHeader.alwaysExpanded) {
            this.docListView.stickyHeader.setViewState(StickyHeaderView.ViewState.COLLAPSED);
        }
    }
}
