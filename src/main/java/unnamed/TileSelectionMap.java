/*
 * Holds the rects of each tile record for one page and builds a highlight drawable that sets the
 * selected record's rects apart from the rest. The constructor computes each record's rects. When
 * viewer components are given and a record has two or more rects, it also schedules a
 * SelectionTask on the page's decode thread, spanning the first rect to the last. setSelected
 * moves the selected record's rects out of tileRects into selectedRects, so tileRects holds only
 * unselected records. It puts them back when the selection changes.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.select.SelectionBoundary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class TileSelectionMap {
    /**
     * Picks the drawable style in setSelected: values 1 and 2 build a drawable, and any other
     * value passes null to the listener.
     */
    public final int mode;

    public final HashMap<LinkTargetMessages.Record, List<Rect>> tileRects;
    public LinkTargetMessages.Record selectedKey;
    public List<Rect> selectedRects;
    public DrawableCallback listener;

    public TileSelectionMap(int page, Dimensions size, List<LinkTargetMessages.Record> tiles, int mode2, ViewerComponents viewerComponents) {
        this.tileRects = new HashMap<>();
        this.selectedRects = Collections.emptyList();
        this.mode = mode2;
        for (LinkTargetMessages.Record record : tiles) {
            this.tileRects.put(record, LinkTargetRects.rectsForPage(record, size, page));
            List<Rect> rects = this.tileRects.get(record);
            // Two or more rects are needed because the start comes from the first rect and the end
            // from the last.
            if (viewerComponents != null && rects != null && rects.size() >= 2) {
                Rect startRect = rects.get(0);
                Rect endRect = rects.get(rects.size() - 1);
                if (!(startRect == null || endRect == null)) {
                    SelectionBoundary start;
                    // EMPTY_RECT at the start maps to PAGE_START, and INVALID_RECT at the end maps
                    // to PAGE_END; other rects give their top-left or bottom-right corner.
                    if (startRect.equals(LinkTargetRects.EMPTY_RECT)) {
                        start = SelectionBoundary.PAGE_START;
                    } else {
                        start = SelectionBoundary.atPoint(startRect.left, startRect.top);
                    }
                    SelectionBoundary end = endRect.equals(LinkTargetRects.INVALID_RECT) ? SelectionBoundary.PAGE_END : SelectionBoundary.atPoint(endRect.right, endRect.bottom);
                    PageTileRef tileRef = new PageTileRef(this, record);
                    PdfPageTasks state = viewerComponents.getState(page);
                    // A closed page state gets no task.
                    if (!state.closed) {
                        state.loader.decodeThread.schedule(state.new SelectionTask(start, end, tileRef));
                    }
                }
            }
        }
    }

    /**
     * Collects every rect of the unselected records, skipping the EMPTY_RECT and INVALID_RECT
     * markers, with the same filter setSelected uses.
     */
    final List<Rect> getInteriorRects() {
        List<Rect> rectList = new ArrayList<>();
        for (List<Rect> rects : this.tileRects.values()) {
            for (Rect rect : rects) {
                boolean keep = !LinkTargetRects.EMPTY_RECT.equals(rect) && !LinkTargetRects.INVALID_RECT.equals(rect);
                if (keep) rectList.add(rect);
            }
        }
        return rectList;
    }

    public final void setSelected(LinkTargetMessages.Record target) {
        // Reselecting the current key returns early without a redraw; otherwise the old
        // selection's rects go back into the map before the new one is taken out.
        if (this.selectedKey != null) {
            if (this.selectedKey.equals(target)) {
                return;
            }
            this.tileRects.put(this.selectedKey, this.selectedRects);
        }
        if (this.tileRects.containsKey(target)) {
            this.selectedKey = target;
            this.selectedRects = this.tileRects.remove(target);
        } else {
            this.selectedKey = null;
            this.selectedRects = Collections.emptyList();
        }
        if (this.listener != null) {
            List<Rect> rectList = new ArrayList<>();
            for (List<Rect> rects : this.tileRects.values()) {
                for (Rect rect : rects) {
                    boolean keep = !LinkTargetRects.EMPTY_RECT.equals(rect) && !LinkTargetRects.INVALID_RECT.equals(rect);
                    if (keep) rectList.add(rect);
                }
            }
            HighlightDrawable highlightDrawable = null;
            // Mode 2 draws with a CutoutShadowDrawable and an extra paint; other modes draw nothing.
            switch (mode) {
                // Mode 1 builds a HighlightDrawable from the unselected rects, the selected rects,
                // lightFill and mediumFill.
                case 1:
                    List<Rect> rectList2 = this.selectedRects;
                    Paint paint = mode == 2 ? HighlightPaints.getGrayPaint() : HighlightPaints.lightFill;
                    Paint paint2 = mode == 2 ? HighlightPaints.getOrangePaint() : HighlightPaints.mediumFill;
                    highlightDrawable = new HighlightDrawable(rectList, rectList2, paint, paint2);
                    break;
                // Mode 2 uses the gray and orange paints plus a white paint in a
                // CutoutShadowDrawable.
                case 2:
                    List<Rect> rectList3 = this.selectedRects;
                    Paint paint3 = mode == 2 ? HighlightPaints.getGrayPaint() : HighlightPaints.lightFill;
                    Paint paint4 = mode == 2 ? HighlightPaints.getOrangePaint() : HighlightPaints.mediumFill;
                    highlightDrawable = new CutoutShadowDrawable(rectList, rectList3, paint3, paint4, HighlightPaints.getWhitePaint());
                    break;
            }
            this.listener.onDrawable(highlightDrawable);
        }
    }
}
