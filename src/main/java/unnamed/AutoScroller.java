/*
 * Runs drag auto-scroll as a tick that reschedules itself on a Handler. A caller sets params and
 * lastScrollTime, sets scrolling and calls scrollTick. Each tick then posts scrollTask 50 ms after
 * the previous scheduled time and gives the current mode manager a height derived from the touch
 * point's distance to an edge of the target view. To stop, a caller removes scrollTask from the
 * handler and clears scrolling.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;

import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;

public final class AutoScroller
{
    /**
     * Calls scrollTick on this scroller; both postAtTime and the stop path's removeCallbacks refer
     * to this one instance.
     */
    public Runnable scrollTask;

    public long lastScrollTime;

    public final ViewHolder host;

    /**
     * The no-argument Handler uses the looper of the thread that creates the scroller, so ticks
     * run on that thread.
     */
    public Handler handler = new Handler();
    public AutoScrollParams params;
    public boolean scrolling = false;

    public AutoScroller(ViewHolder viewHolder)
    {
        this.scrollTask = new AutoScrollTask(this);
        // A null host is rejected at construction, so ticks can read host.currentManager without
        // checking the host.
        if (viewHolder == null)
        {
            throw new NullPointerException();
        }
        this.host = viewHolder;
    }

    final void scrollTick()
    {
        if (this.scrolling)
        {
            // Reschedules itself every 50ms while scrolling is active
            this.lastScrollTime = this.lastScrollTime + 50L;
            // Posting before the height work keeps the loop going, and stepping from
            // lastScrollTime rather than from the current time keeps ticks on a fixed grid; a
            // start at 1000 posts at 1050, 1100 and so on.
            handler.postAtTime(scrollTask, this.lastScrollTime);
            ViewHolder host = this.host;
            AutoScrollParams params = this.params;
            Point touchPoint = params.selectionInfo.touchPoint;
            Rect autoScrollTargetRect = new Rect();
            Point autoScrollTargetOffsetVector = new Point();
            params.targetView.getGlobalVisibleRect(autoScrollTargetRect,
                autoScrollTargetOffsetVector);
            int newHeight;
            if (params.isBottomEdge)
            {
                // Bottom edge example: touch y 900 with rect bottom 800 gives 2.5 * 100 = 250; top
                // edge with touch y 120 and rect top 200 gives 2.5 * -80 = -200, so the sign shows
                // the side of the edge.
                newHeight = (int) (2.5f * (touchPoint.y - autoScrollTargetRect.bottom));
            }
            else
            {
                newHeight = (int) (2.5f * (touchPoint.y - autoScrollTargetRect.top));
            }
            DocListViewModeManager currentModeManager = host.currentManager;
            // With no current mode manager the tick still reschedules but changes no height.
            if (currentModeManager != null)
            {
                currentModeManager.setHeight(newHeight);
            }
        }
    }
}
