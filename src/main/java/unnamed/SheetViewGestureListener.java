package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.android.apps.viewer.util.GestureTracker;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetview.SheetView;

/**
 * The gesture listener on the Sheet View handles single
 * taps (to trigger links) and a long press (to trigger selection).
 */
public final class SheetViewGestureListener extends GestureTracker.GestureHandler {

    private SheetView sheetView;

    public SheetViewGestureListener(SheetView sheetView) {
        this.sheetView = sheetView;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Claiming the down event is needed to receive the later tap and long-press callbacks.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {

        // Convert the touch event to a location on the actual sheet
        Point touchPoint = new Point((int) e.getX(), (int) e.getY());

        // Update the selection based on the touch event.
        if (sheetView.sectionCallback != null) {
            // Clears the old selection before resolving the new one.
            sheetView.sectionCallback.setSelection(null);
            sheetView.sectionCallback.updateSelection(touchPoint, sheetView.sectionIndex, sheetView.sections);

            String.format("Cell Text : %s", sheetView.sectionCallback.getText());
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        String str = null;
        boolean hasSelection;
        // A selection counts only when the callback exists and holds a value.
        if (sheetView.sectionCallback != null && sheetView.sectionCallback.selection.get() != null) {
            hasSelection = true;
        } else {
            hasSelection = false;
        }

        // If there is a selection, dismiss it
        boolean handled;
        if (hasSelection) {
            sheetView.sectionCallback.setSelection(null);
            handled = true;
        } else {
            handled = false;
        }

        // Convert the touch event to a location on the actual sheet
        Point touchPoint = new Point((int) e.getX(), (int) e.getY());

        // Get the cell at that point
        SheetCellRange range = sheetView.sectionCallback != null ? sheetView.sectionCallback.findCell(touchPoint, sheetView.sectionIndex, sheetView.sections) : null;

        // Get link URL (if any) from the tapped cell
        if (range != null) {
            SheetManager sheetData = sheetView.sectionCallback.sheetData;
            int row = range.row;
            int col = range.column;
            if (sheetView.sectionIndex < 0 || sheetView.sectionIndex >= sheetData.overlays.length) {
                throw new IllegalStateException();
            }
            SheetOverlay overlay = sheetData.overlays[sheetView.sectionIndex];
            IntPair key = new IntPair(col, row);
            // Links are keyed by (column, row). Inside a merged range, the link is stored at its
            // top-left cell.
            str = overlay.cellLinks.get(key);
            if (str == null) {
                Rect rect = overlay.mergedRects.get(key);
                if (rect != null) {
                    str = overlay.cellLinks.get(new IntPair(rect.left, rect.top));
                } else {
                    str = null;
                }
            }
        }
        if (str != null) {
            String.format("touchPoint: %s, sheetIndex: %s, section: %s, returns link: %s", new Object[]{touchPoint, Integer.valueOf(sheetView.sectionIndex), sheetView.sections, str});
            LinkHelper.openLink(str, (Activity) ((ViewGroup) sheetView).getContext());
            handled = true;
        }

        // The anchor manager, when present, decides whether the tap is handled
        if (sheetView.commentAnchorManager != null) {
            // When the anchor manager exists, its answer replaces any earlier handled value,
            // including after opening a link.
            handled = sheetView.commentAnchorManager.selectAt(touchPoint.x, touchPoint.y, sheetView.sectionIndex, sheetView.sections);
        }

        return handled;
    }

}
