/*
 * Exposes the cells of one section of a sheet as virtual accessibility views for explore-by-touch.
 * The constructor gathers the distinct cell keys of that section once, in row-major order. Each
 * getVisibleVirtualViews pass rebuilds the map from virtual id to list position, keeping only
 * cells that overlap the view's visible area. Hit testing, node population and event population
 * all resolve ids through that map, so an id means the cell assigned to it in the latest pass.
 * Node bounds are scaled by the current zoom value.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetview.SheetView;
import com.google.android.apps.viewer.widget.MosaicView;
import com.google.android.apps.viewer.widget.ZoomView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SheetAccessibilityHelper extends ExploreByTouchHelper {
    /**
     * Placeholder bounds for a node whose id no longer maps to a cell.
     */
    private static Rect emptyBounds = new Rect(0, 0, 1, 1);
    private Observable<ZoomView.ZoomScroll> zoomObservable;
    private SheetView sheetView;
    /**
     * Distinct cell keys of this section, filled once by the constructor and never changed
     * afterwards.
     */
    private List<SheetTileKey> items = new ArrayList<>();
    /**
     * Virtual view id to index in items, rebuilt on every getVisibleVirtualViews pass.
     */
    private Map<Integer, Integer> indexToItem = new HashMap<>();

    public SheetAccessibilityHelper(SheetView sheetView, Observable<ZoomView.ZoomScroll> observable, SheetManager sheetDataholder, int sheetIndex, SheetTileBoard.SheetSections sheetSections, View hostView) {
        super(hostView);
        this.sheetView = sheetView;
        this.zoomObservable = observable;
        SheetOverlay overlay = sheetDataholder.getOverlay(sheetIndex);
        // Both frozen-column sections start at column 0, and the other two start after the frozen
        // columns. With frozenCols 2 and scrollCols 10, a scrolling section covers columns 2 to 9,
        // while FROZEN_COLS covers columns 0 to 1.
        int startColumn = (sheetSections == SheetTileBoard.SheetSections.FROZEN_SHEET || sheetSections == SheetTileBoard.SheetSections.FROZEN_COLS) ? 0 : overlay.frozenCols;
        int startRow = (sheetSections == SheetTileBoard.SheetSections.FROZEN_SHEET || sheetSections == SheetTileBoard.SheetSections.FROZEN_ROWS) ? 0 : overlay.frozenRows;
        int endColumn = startColumn + ((sheetSections == SheetTileBoard.SheetSections.FROZEN_SHEET || sheetSections == SheetTileBoard.SheetSections.FROZEN_COLS) ? overlay.frozenCols : overlay.scrollCols - overlay.frozenCols);
        int endRow = startRow + ((sheetSections == SheetTileBoard.SheetSections.FROZEN_SHEET || sheetSections == SheetTileBoard.SheetSections.FROZEN_ROWS) ? overlay.frozenRows : overlay.scrollRows - overlay.frozenRows);
        for (int currentRow = startRow; currentRow < endRow; currentRow++) {
            for (int currentColumn = startColumn; currentColumn < endColumn; currentColumn++) {
                SheetTileKey newKey = sheetDataholder.findCell(currentColumn, currentRow, sheetIndex);
                // A key returned for several grid positions is stored once. The contains call is a
                // linear scan, so building the list grows with the square of the cell count.
                if (newKey != null && !items.contains(newKey)) {
                    items.add(newKey);
                }
            }
        }
    }

    private final String getDescription(int viewId) {
        SheetTileKey item = getItem(viewId);
        // Built from the column name of item.left, the one-based row (item.top + 1) and the sheet
        // name. An unmapped id yields an empty string.
        return item == null ? "" : ((ViewGroup) sheetView).getResources().getString(2131886407, ColumnNames.fromIndex(item.left), item.top + 1, item.sheetName);
    }

    private final SheetTileKey getItem(int itemIndex) {
        // Returns null when the id is not in the map or its stored index is past the end of items.
        return (indexToItem.get(itemIndex) == null || indexToItem.get(itemIndex).intValue() >= items.size()) ? null : items.get(indexToItem.get(itemIndex).intValue());
    }

    protected final int getVirtualViewAt(float x, float y) {
        // Ids are assigned densely from 0, so counting up to the map size visits every id, and the
        // first cell whose bounds contain the point wins.
        for (int i = 0; i < indexToItem.size(); i++) {
            SheetTileKey item = getItem(i);
            if (item != null && item.bounds != null && item.bounds.contains((int) x, (int) y)) {
                return i;
            }
        }
        // No visible cell lies under the point; this is the helper's invalid-id value.
        return Integer.MIN_VALUE;
    }

    protected final void onPopulateEventForVirtualView(int itemIndex, AccessibilityEvent event) {
        event.setContentDescription(getDescription(itemIndex));
    }

    protected final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper nodeInfo) {
        SheetTileKey item = getItem(virtualViewId);
        if (item == null) {
            nodeInfo.info.setContentDescription("");
            nodeInfo.info.setBoundsInParent(emptyBounds);
        } else {
            String contentDescription = getDescription(virtualViewId);
            nodeInfo.info.setContentDescription(contentDescription);
            nodeInfo.info.setFocusable(true);
            // The stored bounds are copied so that scaling never alters the cell key. For example,
            // at zoom 2 a left edge of 10 becomes 20.
            Rect rect = new Rect(item.bounds);
            ZoomView.ZoomScroll zoomScroll = zoomObservable.getValue();
            rect.top = (int) (zoomScroll.zoom * ((float) rect.top));
            rect.bottom = (int) (zoomScroll.zoom * ((float) rect.bottom));
            rect.left = (int) (zoomScroll.zoom * ((float) rect.left));
            rect.right = (int) (zoomScroll.zoom * ((float) rect.right));
            nodeInfo.info.setBoundsInParent(rect);
        }
    }

    protected final boolean onPerformActionForVirtualView(int itemIndex, int action, android.os.Bundle arguments) {
        // No accessibility actions are handled for cells.
        return false;
    }

    protected final void getVisibleVirtualViews(List<Integer> list) {
        // Cleared first so that ids from the previous pass can't point at cells that have scrolled
        // out of view.
        indexToItem.clear();
        int nextVirtualId = 0;
        for (int i2 = 0; i2 < items.size(); i2++) {
            if (items.get(i2).bounds != null) {
                Rect rect = ((MosaicView) sheetView).viewArea;
                Rect itemBounds = items.get(i2).bounds;
                // Uses a strict overlap test, so a cell whose right edge equals the view's left
                // edge is excluded. An empty view area exposes no cells.
                if (!rect.isEmpty() && itemBounds.right > rect.left && itemBounds.bottom > rect.top && itemBounds.left < rect.right && itemBounds.top < rect.bottom) {
                    list.add(Integer.valueOf(nextVirtualId));
                    indexToItem.put(Integer.valueOf(nextVirtualId), Integer.valueOf(i2));
                    nextVirtualId++;
                }
            }
        }
    }
}
