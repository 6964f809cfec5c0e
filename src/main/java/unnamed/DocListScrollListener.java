/*
 * Passes every scroll of the list on to the layout's fast scroller; the scroll deltas are ignored.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;

public final class DocListScrollListener extends RecyclerView.OnScrollListener {
    private DocListRecyclerLayout layout;

    public DocListScrollListener(DocListRecyclerLayout DocListRecyclerLayoutValue) {
        super();
        this.layout = DocListRecyclerLayoutValue;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // When the layout has no fast scroller, scrolls are dropped.
        if (this.layout.fastScroller != null) {
            this.layout.fastScroller.onScrolled();
        }
    }
}
