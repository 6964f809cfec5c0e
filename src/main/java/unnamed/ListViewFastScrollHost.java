package unnamed;

import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * An implementation of {@code FastScrollHost} that works with a {@code ListView} instance.
 */
public final class ListViewFastScrollHost implements FastScrollHost {
    private ListView listView;
    private int headerCount;

    public ListViewFastScrollHost(ListView listView) {
        this.headerCount = 0;
        this.listView = listView;
    }

    /**
     * Returns the top of the {@code ListView}.
     */
    @Override
    public int getScrollTop() {
        return listView.getTop();
    }

    /**
     * Returns the bottom of the {@code ListView}.
     */
    @Override
    public int getScrollBottom() {
        return listView.getBottom();
    }

    /**
     * Returns the result of calling {@code getCount} on the {@code ListView}.
     */
    @Override
    public int getItemCount() {
        return listView.getCount();
    }

    @Override
    public SectionIndexer getSectionIndexer() {
        ListAdapter listAdapter = listView.getAdapter();
        // Header wrappers are looked through, and their header count is recorded so
        // scrollToPosition can skip the headers.
        if (listAdapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) listAdapter;
            listAdapter = headerViewListAdapter.getWrappedAdapter();
            // headerCount is set only when this method is called, and is not reset if the adapter
            // later has no header wrapper.
            headerCount = headerViewListAdapter.getHeadersCount();
        }

        SectionIndexer sectionIndexer = null;
        if (listAdapter instanceof SectionIndexer) {
            sectionIndexer = (SectionIndexer) listAdapter;
        }

        return sectionIndexer;
    }

    /**
     * Forwards the call to {@code setSelectionFromTop} on the wrapped {@code ListView}.
     */
    @Override
    public void scrollToPosition(int position) {
        // Scrolls to adapter positions, shifted past any headers counted by the last
        // getSectionIndexer call.
        listView.setSelectionFromTop(position + headerCount, 0);
    }

    /**
     * Forwards this call to {@code onTouchEvent} on the wrapped {@code ListView}.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return listView.onTouchEvent(motionEvent);
    }
}
