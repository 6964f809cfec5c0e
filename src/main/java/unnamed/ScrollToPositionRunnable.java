/*
 * Scrolls the doc list to a row and pixel offset, jumping instantly when touch exploration is on
 * and smooth-scrolling otherwise. Long smooth scrolls are split into a jump to within 40 rows and
 * a posted DelayedScrollRunnable that reads this object's fields.
 */
package unnamed;

import android.widget.ListView;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;

public final class ScrollToPositionRunnable implements Runnable {
    public final int position;
    public final int offset;
    public final DocListView docListView;

    public ScrollToPositionRunnable(DocListView docListView, int targetPosition, int targetOffset) {
        this.docListView = docListView;
        this.position = targetPosition;
        this.offset = targetOffset;
    }

    @Override
    public final void run() {
        // With touch exploration on there is no animation at all.
        if (AccessibilityUtils.isTouchExplorationEnabled(this.docListView.getContext())) {
            ((ListView) this.docListView.listView).setSelectionFromTop(this.position, this.offset);
        } else {
            int firstVisiblePosition = ((ListView) this.docListView.listView).getFirstVisiblePosition();
            int rowDistance = Math.abs(this.position - firstVisiblePosition);
            boolean targetBelow = this.position > firstVisiblePosition;
            // Duration is 350 ms plus 8 ms per row, counting at most 40 rows. So 10 rows give 430
            // ms, and 40 or more rows give 670 ms.
            int durationMs = 350 + (Math.min(rowDistance, 40) << 3);
            if (rowDistance > 40) {
                // Jump to 40 rows before the target so the smooth scroll stays short.
                int jumpPosition = targetBelow ? this.position - 40 : this.position + 40;
                ((ListView) this.docListView.listView).setSelectionFromTop(jumpPosition, this.offset);
                ((ListView) this.docListView.listView).post(new DelayedScrollRunnable(this, durationMs));
                return;
            }
            this.docListView.listView.smoothScrollToPositionFromTop(this.position, this.offset, durationMs);
        }
    }
}
