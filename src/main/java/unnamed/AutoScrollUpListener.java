/*
 * Starts and stops the overlay's AutoScroller from drag events, with the anchor view's bottom edge
 * as the reference (isBottomEdge true). Action 5 builds new params for this anchor, sets
 * scrolling, records the current uptime and calls one tick, which then reposts itself; this
 * happens only if the drag helper's started flag is clear. Actions 6 and 4 remove the queued tick,
 * set the current mode manager's height back to 0 and clear scrolling. The scroller is made the
 * first time an event needs it and is kept on the overlay, so each later event works on that same
 * object.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout;

public final class AutoScrollUpListener
    extends DragEventWrapper.Listener
{
    private SelectionOverlayLayout overlayLayout;
    private View anchorView;

    public AutoScrollUpListener(SelectionOverlayLayout overlayLayout, View anchorView)
    {
        this.overlayLayout = overlayLayout;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean canStart()
    {
        return true;
    }

    @Override
    public final boolean onEvent(DragEventWrapper dragEventWrapper)
    {
        switch (dragEventWrapper.getAction())
        {
            default:
                break;

            case 5:
                OverlayDragHelper dragInfo = overlayLayout.handleView.dragSession.shadowBuilder;
                // A drag helper whose started flag is set makes action 5 a no-op here.
                if (!dragInfo.started)
                {
                    // Both the start branch and the stop branch may come first, so each creates
                    // the scroller when the overlay has none yet.
                    if (overlayLayout.toolbar == null)
                    {
                        overlayLayout.toolbar = new AutoScroller(overlayLayout.presenter);
                    }
                    AutoScroller toolbar = overlayLayout.toolbar;
                    toolbar.params = new AutoScrollParams(
                        overlayLayout.handleView.dragSession.shadowBuilder,
                        this.anchorView, true);
                    toolbar.scrolling = true;
                    // Each tick schedules the next one 50 ms after lastScrollTime, so it is reset
                    // to now here; an old value would make postAtTime fire immediately and
                    // repeatedly until the schedule caught up.
                    toolbar.lastScrollTime = SystemClock.uptimeMillis();
                    toolbar.scrollTick();
                }
                break;

            case 6:
            case 4:
                if (overlayLayout.toolbar == null)
                {
                    overlayLayout.toolbar = new AutoScroller(overlayLayout.presenter);
                }
                AutoScroller toolbar = overlayLayout.toolbar;
                // Dropping the queued task ends the repeat; setting scrolling to false below stops
                // a tick already in progress from queuing another.
                toolbar.handler.removeCallbacks(toolbar.scrollTask);
                DocListViewModeManager currentModeManager = toolbar.host.currentManager;
                if (currentModeManager != null)
                {
                    // Reverts the height that scrollTick last derived from the touch point.
                    currentModeManager.setHeight(0);
                }
                toolbar.scrolling = false;
                break;
        }
        // All actions report true, whether or not the switch acted on them.
        return true;
    }
}
