/*
 * Starts and stops the overlay's AutoScroller from drag events, measuring against the anchor
 * view's top edge (isBottomEdge false). On action 5 it gives the scroller fresh params for this
 * anchor, sets scrolling, stamps the current uptime and runs one tick, unless the drag helper's
 * started flag is set; that tick keeps rescheduling itself. On actions 6 and 4 it removes the
 * pending tick, resets the mode manager's height to 0 and clears scrolling. The scroller is
 * created on first use and stored on the overlay, so later events reuse the same instance.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.google.android.apps.docs.doclist.modemanager.DocListViewModeManager;
import com.google.android.apps.docs.doclist.selection.view.SelectionOverlayLayout;

public final class AutoScrollDownListener
    extends DragEventWrapper.Listener
{
    private SelectionOverlayLayout overlayLayout;
    private View anchorView;

    public AutoScrollDownListener(SelectionOverlayLayout overlayLayout,
        View anchorView)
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
                // When the drag helper's started flag is set, action 5 does nothing and no
                // scrolling begins.
                if (!dragInfo.started)
                {
                    // Either branch may be the first to need the scroller, so each one creates it
                    // if it is missing.
                    if (overlayLayout.toolbar == null)
                    {
                        overlayLayout.toolbar = new AutoScroller(overlayLayout.presenter);
                    }
                    AutoScroller toolbar = overlayLayout.toolbar;
                    toolbar.params = new AutoScrollParams(
                        overlayLayout.handleView.dragSession.shadowBuilder,
                        this.anchorView, false);
                    toolbar.scrolling = true;
                    // scrollTick schedules each post 50 ms after lastScrollTime, so it must be set
                    // to now first; a stale time would make Handler.postAtTime run the task at
                    // once, again and again, until the schedule caught up.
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
                // Removing the queued task stops the loop, and clearing scrolling below keeps any
                // tick that still runs from posting again.
                toolbar.handler.removeCallbacks(toolbar.scrollTask);
                DocListViewModeManager currentModeManager = toolbar.host.currentManager;
                if (currentModeManager != null)
                {
                    // Puts back the height that the last tick set from the touch position.
                    currentModeManager.setHeight(0);
                }
                toolbar.scrolling = false;
                break;
        }
        // Every action, including ones the switch ignores, is reported as handled.
        return true;
    }
}
