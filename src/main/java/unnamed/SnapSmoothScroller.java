/*
 * Smooth scroller that moves a carousel horizontally by one fixed distance in a single step, with
 * deceleration and a duration that grows with the distance. The target position is
 * Integer.MAX_VALUE and onTargetFound does nothing, so the movement comes only from the distance
 * set in the first seek step.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.google.android.apps.docs.driveintelligence.quickaccess.carousel.LeadingEdgeSnapRecyclerView;

public final class SnapSmoothScroller extends RecyclerView.SmoothScroller {
    private int scrollDx;
    private boolean started;
    private LeadingEdgeSnapRecyclerView recyclerView;

    public SnapSmoothScroller(LeadingEdgeSnapRecyclerView recyclerView, int scrollDx) {
        this.recyclerView = recyclerView;
        this.scrollDx = scrollDx;
        mTargetPosition = Integer.MAX_VALUE;
    }

    @Override // android.support.v7.widget.RecyclerView.SmoothScroller
    protected final void onStop() {
    }

    @Override // android.support.v7.widget.RecyclerView.SmoothScroller
    protected final void onSeekTargetStep(int dx, int dy, RecyclerView.SmoothScroller.Action action) {
        // started ensures that only the first seek step configures the action; later steps leave
        // it unchanged.
        if (!this.started) {
            this.started = true;
            int distance = this.scrollDx;
            action.changed = true;
            action.mDx = distance;
            // The duration is 400 ms plus 275 times the square root of the distance divided by the
            // carousel width. For example, scrolling half the width adds about 194, for 594 ms in
            // total.
            int extraDuration = (int) (275.0d * Math.sqrt(((double) Math.abs(this.scrollDx)) / ((double) ((ViewGroup) this.recyclerView).getWidth())));
            action.changed = true;
            action.mDuration = extraDuration + 400;
            // A factor of 2 makes the slowdown stronger than the default decelerate curve.
            DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2.0f);
            action.changed = true;
            action.mInterpolator = decelerateInterpolator;
        }
    }

    @Override // android.support.v7.widget.RecyclerView.SmoothScroller
    protected final void onTargetFound(View view, RecyclerView.SmoothScroller.Action action) {
    }
}
