package unnamed;

import android.widget.ListView;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;

/**
 * Scrolls the list so a position sits at a top offset, jumping instantly under touch exploration.
 */
public final class ScrollToPositionRunnable implements Runnable {
    public final int position;
    public final int offset;
    public final DocListView docListView;

    public ScrollToPositionRunnable(DocListView docListView, int i, int i2) {
        this.docListView = docListView;
        this.position = i;
        this.offset = i2;
    }

    @Override
    public final void run() {
        if (AccessibilityUtils.isTouchExplorationEnabled(this.docListView.getContext())) {
            ((ListView) this.docListView.listView).setSelectionFromTop(this.position, this.offset);
        } else {
            int firstVisiblePosition = ((ListView) this.docListView.listView).getFirstVisiblePosition();
            int abs = Math.abs(this.position - firstVisiblePosition);
            boolean z = this.position > firstVisiblePosition;
            // Duration grows 8 ms per row, capped at 40 rows: 10 rows gives 430 ms, and anything
            // over 40 gives 670 ms.
            int min = 350 + (Math.min(abs, 40) << 3);
            if (abs > 40) {
                // Jump to 40 rows before the target so the smooth scroll stays short.
                int i = z ? this.position - 40 : this.position + 40;
                ((ListView) this.docListView.listView).setSelectionFromTop(i, this.offset);
                ((ListView) this.docListView.listView).post(new DelayedScrollRunnable(this, min));
                return;
            }
            this.docListView.listView.smoothScrollToPositionFromTop(this.position, this.offset, min);
        }
    }
}
