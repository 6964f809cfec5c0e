/*
 * Stacks a SheetView at child index 0 under a SheetVirtualViewParent at index 1 that carries a
 * SheetAccessibilityHelper for that sheet. Each loadSheet call passes the content to the SheetView
 * and then replaces the helper layer, so the helper matches the latest sections, index and
 * manager. onDetach clears the sheet and drops that layer.
 */
package com.google.android.apps.viewer.viewer.spreadsheet.sheetview;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard;
import com.google.android.apps.viewer.widget.MosaicView;
import com.google.android.apps.viewer.widget.ZoomView;

import unnamed.SheetAccessibilityHelper;
import unnamed.SheetCellResolver;
import unnamed.SheetManager;
import unnamed.SheetViewInterfaces;
import unnamed.TaskExecutor;
import unnamed.Observable;
import unnamed.OffsetIndex;
import unnamed.AccessibilityDelegateCompat;
import unnamed.ViewCompat;

public class AccessibilitySheetSectionWrapper extends FrameLayout implements SheetViewInterfaces.SheetLoadListener {
    private SheetView sheetView;
    private SheetVirtualViewParent virtualViewParent;

    public AccessibilitySheetSectionWrapper(Context context, SheetView sheetView2) {
        super(context);
        this.sheetView = sheetView2;
        addView(sheetView2, 0);
    }

    @Override
    public final SheetView getSheetView() {
        return this.sheetView;
    }

    /**
     * Content is set first. Then any previous layer is torn down: helper cleared, delegate
     * removed, view removed. A fresh layer built for the new sections is added above the sheet.
     */
    @Override
    public final void loadSheet(TaskExecutor taskExecutor, MosaicView.BitmapSource bitmapSource, OffsetIndex offsetIndex, OffsetIndex offsetIndex2, SheetTileBoard.SheetSections sheetSections, SheetCellResolver sheetCellResolver, int i, SheetManager sheetManager, Observable<ZoomView.ZoomScroll> observable) {
        this.sheetView.setContent(taskExecutor, bitmapSource, offsetIndex, offsetIndex2, sheetSections, sheetCellResolver, i);
        if (this.virtualViewParent != null) {
            SheetVirtualViewParent sheetVirtualViewParent = this.virtualViewParent;
            sheetVirtualViewParent.touchHelper = null;
            ViewCompat.setAccessibilityDelegate(sheetVirtualViewParent, (AccessibilityDelegateCompat) null);
            removeView(this.virtualViewParent);
            this.virtualViewParent = null;
        }
        this.virtualViewParent = new SheetVirtualViewParent(getContext());
        SheetView sheetView2 = this.sheetView;
        SheetAccessibilityHelper sheetAccessibilityHelper = new SheetAccessibilityHelper(sheetView2, observable, sheetManager, i, sheetSections, this.virtualViewParent);
        this.virtualViewParent.setTouchHelper(sheetAccessibilityHelper);
        addView(this.virtualViewParent, 1);
    }

    /**
     * Same teardown as in loadSheet, after clearing the sheet's tiles and overlay; a second call
     * finds no layer and only clears the sheet again.
     */
    @Override
    public final void onDetach() {
        SheetView sheetView2 = this.sheetView;
        ((MosaicView) sheetView2).clearAll();
        sheetView2.setOverlay(null);
        if (this.virtualViewParent != null) {
            SheetVirtualViewParent sheetVirtualViewParent = this.virtualViewParent;
            sheetVirtualViewParent.touchHelper = null;
            ViewCompat.setAccessibilityDelegate(sheetVirtualViewParent, (AccessibilityDelegateCompat) null);
            removeView(this.virtualViewParent);
            this.virtualViewParent = null;
        }
    }
}
