/*
 * Gathers, for one sheet section, the cell bounds of each tile record whose cell lies in that
 * section, and reports a highlight drawable when the selection changes. The constructor parses
 * each record's cell reference, tests it against the split row and column, and stores the bounds
 * that SheetManager gives for that cell. setSelected picks one stored rect as selected and passes
 * all stored rects plus the selection to the listener.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class SectionTiles {
    public final HashMap<LinkTargetMessages.Record, Rect> tileRects = new HashMap<>();
    public Rect selectedRect;
    public DrawableCallback listener;

    public SectionTiles(int sheetIndex, SheetManager data, SheetTileBoard.SheetSections sections, int splitRow, int splitCol, List<LinkTargetMessages.Record> tiles) {
        boolean inSection;
        for (LinkTargetMessages.Record record : tiles) {
            IntPair ref = LinkTargetRects.parseCellRef(record, sheetIndex);
            // Records without a parseable cell reference are dropped.
            if (ref != null) {
                int col = ref.column;
                int row = ref.row;
                // Sections are matched by their ordinal position.
                switch (sections.ordinal()) {
                    case 0:
                        // With splitRow 3 and splitCol 2, a cell at row 2, column 1 falls here,
                        // while a cell at row 3, column 1 belongs to case 1.
                        inSection = row < splitRow && col < splitCol;
                        break;
                    case 1:
                        inSection = row >= splitRow && col < splitCol;
                        break;
                    case 2:
                        inSection = row < splitRow && col >= splitCol;
                        break;
                    case 3:
                        inSection = row >= splitRow && col >= splitCol;
                        break;
                    default:
                        inSection = false;
                        break;
                }
                if (inSection) {
                    SheetTileKey cell = data.findCell(ref.row, ref.column, sheetIndex);
                    // A cell SheetManager cannot find leaves its record out, so that record can
                    // never be selected.
                    if (cell != null) {
                        this.tileRects.put(record, cell.bounds);
                    }
                }
            }
        }
    }

    /**
     * A null or unknown target clears the selection, and the drawable then gets an empty exterior
     * list.
     */
    public final void setSelected(LinkTargetMessages.Record target) {
        if (this.tileRects.containsKey(target)) {
            this.selectedRect = this.tileRects.get(target);
        } else {
            this.selectedRect = null;
        }
        if (this.listener != null) {
            List<Rect> interiorRectList = new ArrayList<>(this.tileRects.values());
            Paint interiorPaint = HighlightPaints.strongFill;
            List<Rect> exteriorRectList = this.selectedRect == null ? Collections.emptyList() : Collections.singletonList(this.selectedRect);
            this.listener.onDrawable(new HighlightDrawable(interiorRectList, interiorPaint, exteriorRectList, HighlightPaints.searchPaint));
        }
    }
}
