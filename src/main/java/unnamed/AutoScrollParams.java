/*
 * Fixed inputs for one auto-scroll run: the drag helper whose touchPoint is read on each tick, the
 * view whose visible rectangle is measured, and whether its bottom or top edge is used.
 */
package unnamed;

import android.view.View;

public final class AutoScrollParams
{
    public final boolean isBottomEdge;
    public final View targetView;
    public final OverlayDragHelper selectionInfo;

    public AutoScrollParams(OverlayDragHelper selectionInfo,
        View targetView, boolean isBottomEdge)
    {
        this.selectionInfo = selectionInfo;
        this.targetView = targetView;
        this.isBottomEdge = isBottomEdge;
    }
}
