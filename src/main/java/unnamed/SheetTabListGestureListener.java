/*
 * Tracks horizontal dragging of the tab list. Each gesture starts with a zero drag offset, and
 * every scroll step passes its horizontal distance to clampDragOffset.
 */
package unnamed;

import android.view.MotionEvent;

import com.google.android.apps.viewer.util.GestureTracker;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetTabListView;

public final class SheetTabListGestureListener extends GestureTracker.GestureHandler {
    private SheetTabListView tabList;

    public SheetTabListGestureListener(SheetTabListView sheetTabListView) {
        tabList = sheetTabListView;
    }

    @Override
    protected final void onGestureStart() {
        tabList.dragOffset = 0.0f;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        tabList.clampDragOffset(f);
        // Returning false leaves the scroll event unconsumed.
        return false;
    }
}
