/*
 * Tiled view of one sheet section, built on MosaicView. setContent, or loadSheet, must come first:
 * it stores the horizontal and vertical OffsetIndex, whose last prefix sums give the total width
 * and height, and initializes the mosaic, and both createTileBoard and needsTiling read these
 * indexes. Tile boards are built from compacted indexes, and drawChild scales each tile to the
 * view width. clearTiles keeps the old tiles in tileCache and posts removeStaleTilesTask to run
 * after one second. Touch handling blocks parent interception on a touch and releases it in
 * onTouchEvent unless a long press is under way.
 */
package com.google.android.apps.viewer.viewer.spreadsheet.sheetview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.util.GestureTracker;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard;
import com.google.android.apps.viewer.widget.MosaicView;
import com.google.android.apps.viewer.widget.TileView;
import com.google.android.apps.viewer.widget.ZoomView;

import unnamed.DefaultTileSettings;
import unnamed.MainThreadUtils;
import unnamed.Observable;
import unnamed.OffsetIndex;
import unnamed.SheetCellResolver;
import unnamed.SheetManager;
import unnamed.SheetTileIndex;
import unnamed.SheetViewGestureListener;
import unnamed.SheetViewInterfaces;
import unnamed.SheetViewRefreshRunnable;
import unnamed.SheetViewTileListener;
import unnamed.TaskExecutor;

public class SheetView extends MosaicView implements SheetViewInterfaces.SheetLoadListener {
    public SheetTileIndex commentAnchorManager;
    public boolean rendered = false;
    /** Set once setContent has given this view its sections. */
    public boolean contentSet = false;
    public SheetCellResolver sectionCallback;
    public int sectionIndex;
    public SheetTileBoard.SheetSections sections;
    private OffsetIndex verticalSections;
    private OffsetIndex horizontalSections;
    /**
     * Dimensions of the disposed board, used by drawChild to scale stale tiles.
     */
    private Dimensions lastDimensions;
    private Runnable removeStaleTilesTask = new SheetViewRefreshRunnable(this);
    /**
     * Tile views from the previous board awaiting removal.
     */
    private SparseArray<TileView> tileCache = new SparseArray<>();
    private GestureTracker gestureTracker;

    public SheetView(Context context) {
        super(context);
        SheetViewGestureListener sheetViewGestureListener = new SheetViewGestureListener(this);
        this.gestureTracker = new GestureTracker("SheetView", getContext());
        GestureTracker gestureTracker2 = this.gestureTracker;
        gestureTracker2.listener = sheetViewGestureListener;
    }

    public SheetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        SheetViewGestureListener sheetViewGestureListener = new SheetViewGestureListener(this);
        this.gestureTracker = new GestureTracker("SheetView", getContext());
        GestureTracker gestureTracker2 = this.gestureTracker;
        gestureTracker2.listener = sheetViewGestureListener;
    }

    public SheetView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        SheetViewGestureListener sheetViewGestureListener = new SheetViewGestureListener(this);
        this.gestureTracker = new GestureTracker("SheetView", getContext());
        GestureTracker gestureTracker2 = this.gestureTracker;
        gestureTracker2.listener = sheetViewGestureListener;
    }

    @Override
    public final SheetView getSheetView() {
        return this;
    }

    /**
     * Requires setContent, otherwise it throws IllegalStateException. Both indexes are compacted
     * against the max texture size. Example: a requested width of 2000 and a compacted width of
     * 1000 give f = 2.0, so both indexes are rescaled by 2 and the board size becomes their new
     * totals. The board also gets the requested size unchanged and the uncompacted total width.
     */
    @Override // com.google.android.apps.viewer.widget.MosaicView
    protected final DefaultTileSettings createTileBoard(Dimensions dimensions) {
        Dimensions dimensions2 = new Dimensions(dimensions.width, dimensions.height);
        boolean z = (this.horizontalSections == null || this.verticalSections == null) ? false : true;
        if (!z) {
            throw new IllegalStateException("SheetView not initialized");
        }
        int maxSize = MosaicView.getMaxTextureSize(getContext());
        OffsetIndex compact = this.horizontalSections.compact(maxSize);
        OffsetIndex compact2 = this.verticalSections.compact(maxSize);
        // Rescale the sections when the requested width differs from the sheet's own width.
        if (dimensions.width != compact.prefixSums[compact.prefixSums.length - 1]) {
            float f = ((float) dimensions.width) / ((float) compact.prefixSums[compact.prefixSums.length - 1]);
            compact = compact.rescale(f, (int) Math.ceil((double) f));
            compact2 = compact2.rescale(f, (int) Math.ceil((double) f));
            // The height comes from the rescaled vertical index, not from the requested height.
            dimensions = new Dimensions(compact.prefixSums[compact.prefixSums.length - 1], compact2.prefixSums[compact2.prefixSums.length - 1]);
        }
        int id = getId();
        TaskExecutor taskExecutor = this.taskExecutor;
        SheetViewTileListener sheetViewTileListener = new SheetViewTileListener(this);
        OffsetIndex offsetIndex = this.horizontalSections;
        return new SheetTileBoard(id, dimensions, taskExecutor, sheetViewTileListener, compact, compact2, dimensions2, offsetIndex.prefixSums[offsetIndex.prefixSums.length - 1], this.sections);
    }

    /**
     * With a board present, the passed zoom is replaced by the board width over its baseWidth,
     * e.g. 2000 / 1000 = 2.0; without a board the value is used as given.
     */
    @Override // com.google.android.apps.viewer.widget.MosaicView
    protected final void setZoom(float f) {
        if (this.tileBoard != null) {
            SheetTileBoard sheetTileBoard = (SheetTileBoard) this.tileBoard;
            f = ((float) sheetTileBoard.dimensions.width) / sheetTileBoard.baseWidth;
        }
        super.setZoom(f);
    }

    /**
     * Both indexes must be fully filled (filled == count), else IllegalStateException before any
     * field changes. The total size comes from the last prefix sums, e.g. sums ending at 1200 and
     * 800 give 1200 x 800.
     */
    public final void setContent(TaskExecutor taskExecutor, MosaicView.BitmapSource bitmapSource, OffsetIndex offsetIndex, OffsetIndex offsetIndex2, SheetTileBoard.SheetSections sheetSections, SheetCellResolver sheetCellResolver, int i) {
        boolean z;
        if (offsetIndex.filled == offsetIndex.count && offsetIndex2.filled == offsetIndex2.count) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            throw new IllegalStateException();
        }
        Dimensions dimensions = new Dimensions(offsetIndex.prefixSums[offsetIndex.prefixSums.length - 1], offsetIndex2.prefixSums[offsetIndex2.prefixSums.length - 1]);
        this.rendered = true;
        this.contentSet = true;
        this.horizontalSections = offsetIndex;
        this.verticalSections = offsetIndex2;
        this.sections = sheetSections;
        this.sectionCallback = sheetCellResolver;
        this.sectionIndex = i;
        super.initialize(dimensions, taskExecutor, bitmapSource);
    }

    @Override
    public final void loadSheet(TaskExecutor taskExecutor, MosaicView.BitmapSource bitmapSource, OffsetIndex offsetIndex, OffsetIndex offsetIndex2, SheetTileBoard.SheetSections sheetSections, SheetCellResolver sheetCellResolver, int i, SheetManager sheetManager, Observable<ZoomView.ZoomScroll> observable) {
        setContent(taskExecutor, bitmapSource, offsetIndex, offsetIndex2, sheetSections, sheetCellResolver, i);
    }

    /**
     * Tiling is needed for more than one section, or when the zoomed width or either total exceeds
     * the max texture size. Example: one 800 x 600 section zoomed to 1600 under a 4096 limit needs
     * none, while a 2 x 1 grid always does.
     */
    @Override // com.google.android.apps.viewer.widget.MosaicView
    protected final boolean needsTiling(int zoomedWidth) {
        int needsTiles;
        if (this.horizontalSections.count * this.verticalSections.count > 1 || zoomedWidth > MosaicView.getMaxTextureSize(getContext()) || this.horizontalSections.prefixSums[this.horizontalSections.prefixSums.length - 1] > MosaicView.getMaxTextureSize(getContext()) || this.verticalSections.prefixSums[this.verticalSections.prefixSums.length - 1] > MosaicView.getMaxTextureSize(getContext())) {
            needsTiles = 1;
        } else {
            needsTiles = 0;
        }
        return needsTiles != 0;
    }

    /**
     * Uses the board's dimensions once a board exists, since createTileBoard may have rescaled
     * them.
     */
    @Override // com.google.android.apps.viewer.widget.MosaicView
    protected final boolean updateViewArea(Rect rect, Dimensions dimensions) {
        if (this.tileBoard != null) {
            dimensions = this.tileBoard.dimensions;
        }
        return super.updateViewArea(rect, dimensions);
    }

    @Override
    public final void onDetach() {
        clearAll();
        setOverlay(null);
    }

    /**
     * Unlike clearTiles, it cancels the pending removal and removes stale tiles at once before the
     * superclass clears the rest.
     */
    @Override // com.google.android.apps.viewer.widget.MosaicView
    public final void clearAll() {
        MainThreadUtils.mainHandler.removeCallbacks(this.removeStaleTilesTask);
        removeStaleTiles();
        super.clearAll();
    }

    /**
     * Tiles are laid out in board pixels and scaled to the view width; e.g. a 1080 px view and a
     * 2160 px board give a scale of 0.5, then the tile's offset positions it. A view without a
     * tile is drawn at the origin.
     */
    @Override // android.view.ViewGroup
    protected boolean drawChild(Canvas canvas, View view, long j) {
        Point point;
        TileView tileView = (TileView) view;
        canvas.save();
        // Tiles left over from a previous board are scaled by the width they were made for.
        boolean z = tileView.tile != null && tileView.tile.board == this.tileBoard;
        int i = (z || this.lastDimensions == null) ? this.tileBoard.dimensions.width : this.lastDimensions.width;
        float width = ((float) getWidth()) / ((float) i);
        canvas.scale(width, width);
        if (tileView.tile != null) {
            point = tileView.tile.getOffset();
        } else {
            point = TileView.ORIGIN;
        }
        canvas.translate((float) point.x, (float) point.y);
        view.draw(canvas);
        canvas.restore();
        return true;
    }

    /**
     * Removes every cached stale view from this layout and starts an empty cache.
     */
    public final void removeStaleTiles() {
        int size = this.tileCache.size();
        Object[] objArr = {Integer.valueOf(size)};
        String.format("Removing %d stale tiles.", objArr);
        for (int i = 0; i < size; i++) {
            removeView(this.tileCache.valueAt(i));
        }
        this.tileCache = new SparseArray<>();
    }

    /**
     * Never intercepts; a TOUCH only blocks parent interception so the gesture stays with this
     * view.
     */
    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.gestureTracker.feed(motionEvent, false) && this.gestureTracker.matches(GestureTracker.Gesture.TOUCH)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    /**
     * Consumes every event; unless the tracker reports a LONG_PRESS it lets the parent intercept,
     * so ancestors can take drags and pinches.
     */
    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        this.gestureTracker.feed(motionEvent, true);
        if (!this.gestureTracker.matches(GestureTracker.Gesture.LONG_PRESS)) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return true;
    }

    public void setCommentAnchorManager(SheetTileIndex sheetTileIndex) {
        this.commentAnchorManager = sheetTileIndex;
    }

    /**
     * One overlay slot under a fixed key: a drawable replaces the previous one and null removes
     * it; both cases redraw.
     */
    public void setOverlay(Drawable drawable) {
        if (drawable != null) {
            this.overlays.put("SheetSelectionOverlayKey", drawable);
            invalidate();
            return;
        }
        this.overlays.remove("SheetSelectionOverlayKey");
        invalidate();
    }

    @Override
    public final void clearTiles() {
        // Cancel and flush first, so stale views from an earlier call are removed before tileCache
        // is replaced.
        MainThreadUtils.mainHandler.removeCallbacks(this.removeStaleTilesTask);
        removeStaleTiles();
        // The current tiles stay on screen until the delayed task removes them.
        this.tileCache = this.tileViews.clone();
        if (this.tileBoard != null) {
            this.lastDimensions = this.tileBoard.dimensions;
        }
        MainThreadUtils.mainHandler.postDelayed(this.removeStaleTilesTask, 1000);
        // Cleared only after the clone, so the cache keeps the views.
        this.tileViews.clear();
        if (this.tileBoard != null) {
            this.tileBoard.dispose();
            this.tileBoard = null;
            this.zoom = 0.0F;
        }
    }
}
