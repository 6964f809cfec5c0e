/*
 * Adapts a DocListRecyclerLayout to FastScrollHost. Scroll bounds come from the layout's view
 * edges, and item counts and sections come from its sectioned cursor. Touches are passed to the
 * layout, and scroll requests go to its RecyclerView.
 */
package unnamed;

import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;

public final class DocListScrollHost implements FastScrollHost {
    private DocListRecyclerLayout layout;

    public DocListScrollHost(final DocListRecyclerLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public final int getScrollTop() {
        // This is the view's top edge in pixels relative to its parent, not a scroll offset inside
        // the list content.
        return ((FrameLayout)this.layout).getTop();
    }

    @Override
    public final void scrollToPosition(final int n) {
        final DocListRecyclerLayout layout = this.layout;
        int ready;
        // Scrolling requires the layout to have state; without it this throws
        // IllegalStateException instead of scrolling.
        if (layout.state != null) {
            ready = 1;
        }
        else {
            ready = 0;
        }
        if (ready == 0) {
            throw new IllegalStateException();
        }
        layout.recyclerView.smoothScrollToPosition(n);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        return this.layout.onTouchEvent(motionEvent);
    }

    @Override
    public final int getScrollBottom() {
        return ((FrameLayout)this.layout).getBottom();
    }

    @Override
    public final int getItemCount() {
        final DocListRecyclerLayout layout = this.layout;
        int count;
        // Reports zero items while no sectioned cursor is attached, otherwise the indexer's total
        // count.
        if (layout.sectionedCursor == null) {
            count = 0;
        }
        else {
            count = layout.sectionedCursor.sectionIndexer.totalCount;
        }
        return count;
    }

    @Override
    public final SectionIndexer getSectionIndexer() {
        // There is no null check here, so callers must ask for the indexer only once a sectioned
        // cursor exists, or this throws NullPointerException.
        return this.layout.sectionedCursor.sectionIndexer;
    }
}
