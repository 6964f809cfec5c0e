/*
 * Scroll listener that, while the carousel has snapping enabled, settles the carousel on an item
 * after scrolling and records which item it settled on. On every state other than settling, it
 * refreshes the carousel's settle distance. On the first move to idle, it scrolls by that
 * distance, then picks the visible non-leading item whose centre is nearest its target and stores
 * it as the carousel's snap position. The carousel's scrollIdle field carries the previous idle
 * state from one call to the next.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.driveintelligence.quickaccess.carousel.LeadingEdgeSnapRecyclerView;

public final class LeadingEdgeSnapScrollListener extends RecyclerView.OnScrollListener {
    private LeadingEdgeSnapRecyclerView carousel;

    public LeadingEdgeSnapScrollListener(LeadingEdgeSnapRecyclerView carousel) {
        this.carousel = carousel;
    }

    @Override // android.support.v7.widget.RecyclerView.l
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        boolean idle = true;
        if (this.carousel.isSnapEnabled()) {
            // State 2 is SCROLL_STATE_SETTLING, so the settle distance is recomputed on idle and
            // dragging but not while settling.
            if (newState != 2) {
                this.carousel.updateSettleScroll(true, true);
            }
            if (newState != 0) {
                idle = false;
            }
            // Only a change from non-idle to idle triggers the settle scroll, so repeated idle
            // callbacks do not scroll again.
            if (idle && !this.carousel.scrollIdle) {
                ((RecyclerView) this.carousel).smoothScrollBy(this.carousel.settleScrollDx, 0);
            }
            this.carousel.scrollIdle = idle;
            if (idle) {
                LeadingEdgeSnapRecyclerView leadingEdgeSnapRecyclerView = this.carousel;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) ((RecyclerView) leadingEdgeSnapRecyclerView).mLayout;
                // When no item is visible, the search is skipped and the existing snap position is
                // kept.
                int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                int bestDistance = 0;
                int bestPosition = -1;
                int snapIndex;
                findClosest: {
                    if (firstVisible != -1) {
                        int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                        int itemCount = ((RecyclerView) leadingEdgeSnapRecyclerView).mAdapter.getItemCount();
                        for (int position = firstVisible; position <= lastVisible; position++) {
                            // Positions below getLeadingItemCount() are leading children and are never snap
                            // candidates.
                            if (position >= leadingEdgeSnapRecyclerView.getLeadingItemCount()) {
                                View itemView = linearLayoutManager.findViewByPosition(position);
                                int targetCenter;
                                // The first non-leading item is measured from just past the
                                // leading children. If leading children exist and this item is
                                // itself the first visible one, the leading children have scrolled
                                // off, so this case does not apply.
                                if (position == leadingEdgeSnapRecyclerView.getLeadingItemCount()
                                        && (leadingEdgeSnapRecyclerView.getLeadingItemCount() == 0 || position != firstVisible)) {
                                    // Centre right after the visible leading children.
                                    int leadingWidth = 0;
                                    // Adds up the width plus horizontal margins of each leading
                                    // child still on screen, with child indexes taken relative to
                                    // the first visible position. For example, with 2 leading
                                    // items and first visible position 1, only child 0 (position
                                    // 1) is added.
                                    for (int index = firstVisible; index < leadingEdgeSnapRecyclerView.getLeadingItemCount(); index++) {
                                        View child = ((ViewGroup) leadingEdgeSnapRecyclerView).getChildAt(index - firstVisible);
                                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                                        leadingWidth += child.getWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                                    }
                                    targetCenter = leadingWidth + itemView.getWidth() / 2;
                                } else if (position == itemCount - 1) {
                                    // Centre measured back from the trailing edge.
                                    int trailingWidth = 0;
                                    for (int index = 0; index <= lastVisible - itemCount; index++) {
                                        View child = ((ViewGroup) leadingEdgeSnapRecyclerView)
                                                .getChildAt(((ViewGroup) leadingEdgeSnapRecyclerView).getChildCount() - 1 - index);
                                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                                        trailingWidth += child.getWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
                                    }
                                    // The last item's target centre is half its width in from the
                                    // carousel's right edge, less the trailing width summed above.
                                    targetCenter = ((ViewGroup) leadingEdgeSnapRecyclerView).getWidth() - trailingWidth - itemView.getWidth() / 2;
                                } else {
                                    // Other items target a centre half their width past the
                                    // carousel's leading edge offset.
                                    targetCenter = itemView.getWidth() / 2 + leadingEdgeSnapRecyclerView.leadingEdgeOffset;
                                }
                                // The item's current centre is compared with its target. For
                                // example, an item spanning 100 to 300 has centre 200, so with a
                                // target of 150 it is 50 away.
                                int distance = Math.abs(((itemView.getRight() + itemView.getLeft()) / 2) - targetCenter);
                                // The first candidate is always taken, and later ones replace it
                                // only when strictly closer, so a tie keeps the earlier position.
                                if (bestPosition < 0 || distance < bestDistance) {
                                    bestDistance = distance;
                                    bestPosition = position;
                                }
                            }
                        }
                        // bestPosition stays -1 when no visible position is a non-leading item.
                        // That fails this test, so the previous snap position is reused.
                        if (bestPosition >= leadingEdgeSnapRecyclerView.getLeadingItemCount()) {
                            snapIndex = bestPosition - leadingEdgeSnapRecyclerView.getLeadingItemCount();
                            break findClosest;
                        }
                    }
                    // Converts the stored adapter position into an index among non-leading items,
                    // or -1 if it points at a leading item.
                    snapIndex = leadingEdgeSnapRecyclerView.snapPosition >= leadingEdgeSnapRecyclerView.getLeadingItemCount()
                            ? leadingEdgeSnapRecyclerView.snapPosition - leadingEdgeSnapRecyclerView.getLeadingItemCount() : -1;
                }
                // Turns the index back into an adapter position. For example, with 2 leading
                // items, index 3 is stored as position 5, and -1 stays -1.
                leadingEdgeSnapRecyclerView.snapPosition = snapIndex >= 0 ? snapIndex + leadingEdgeSnapRecyclerView.getLeadingItemCount() : -1;
            }
            // Called only when snapping is on, so other listener logic is skipped otherwise.
            super.onScrollStateChanged(recyclerView, newState);
        }
    }
}
