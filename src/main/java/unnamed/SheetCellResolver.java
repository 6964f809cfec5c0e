package unnamed;

import android.graphics.Point;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard;

/**
 * Tracks which cell in a sheet is selected.
 */
public final class SheetCellResolver extends SelectionHolder<SheetTileKey> {

    public final SheetManager sheetData;

    public SheetCellResolver(SheetManager sheetDataholder) {
        sheetData = sheetDataholder;
    }

    @Override
    public final String getText() {
        SheetTileKey selected = selection.value;
        return selected != null ? selected.sheetName : "";
    }

    /**
     * Update the current selection based on a user's touch event.
     *
     * @param touchPoint  The point where the user touched the sheet
     * @param sheetNumber The sheet the user touched
     * @param section     The section of the sheet the user touched: FROZEN_SHEET, FROZEN_ROWS, FROZEN_COLS, or SHEET_CONTENT
     */
    public final void updateSelection(Point touchPoint, int sheetNumber, SheetTileBoard.SheetSections section) {

        // Convert the point to an (x,y) cell in the sheet
        SheetCellRange range = findCell(touchPoint, sheetNumber, section);

        // Use that cell to update the current selection
        SheetTileKey selected = sheetData.buildSelection(sheetNumber, section, range);
        setSelection(selected);
    }

    /**
     * Get the cell under a user's touch event, or return null
     * if no cell of the sheet lies under the touch.
     */
    final SheetCellRange findCell(Point touchPoint, int sheetIndex, SheetTileBoard.SheetSections section) {

        // The section chooses which pair of position indexes the touch is measured against.
        SheetOverlay overlay = sheetData.getOverlay(sheetIndex);

        // Determine which grid the user touched
        OffsetIndex rows;
        OffsetIndex cols;
        // Ordinal order is FROZEN_SHEET, FROZEN_ROWS, FROZEN_COLS, SHEET_CONTENT, as listed in the
        // updateSelection doc. Reordering the enum would break this mapping.
        switch (section.ordinal()) {

            case 0: {
                rows = overlay.frozenRowPositions;
                cols = overlay.frozenColumnPositions;
                break;
            }

            case 1: {
                rows = overlay.frozenRowPositions;
                cols = overlay.columnPositions;
                break;
            }

            case 2: {
                rows = overlay.rowPositions;
                cols = overlay.frozenColumnPositions;
                break;
            }

            case 3: {
                rows = overlay.rowPositions;
                cols = overlay.columnPositions;
                break;
            }

            default: {
                rows = null;
                cols = null;
            }
        }

        // Did the user touch the grid?
        int row, col, x, y;

        if (rows != null && cols != null) {
            y = rows.findIndex(touchPoint.y);
            x = cols.findIndex(touchPoint.x);

            // In a right-to-left sheet, we have to flip the x-coordinate
            if (overlay.rightToLeft) {
                // Mirrors the index, so in a 5-column RTL grid, visual index 0 becomes column 4.
                x = cols.count - 1 - x;
            }
        } else {
            x = -1;
            y = -1;
        }

        // If the user touched a row, column, or other invalid location, return null
        if (y == -1 || x == -1) {
            return null;
        }
        // Touches past the scrollable row or column count fall outside the sheet.
        if (y >= overlay.scrollRows || x >= overlay.scrollCols) {
            return null;
        }

        // Translate x,y to column and row
        col = x;
        row = y;

        // Account for frozen columns or rows
        if (section == SheetTileBoard.SheetSections.SHEET_CONTENT || section == SheetTileBoard.SheetSections.FROZEN_COLS) {
            // Scrolling sections index from the first unfrozen row or column. With 2 frozen rows,
            // local row 0 is sheet row 2.
            row += overlay.frozenRows;
        }
        if (section == SheetTileBoard.SheetSections.SHEET_CONTENT || section == SheetTileBoard.SheetSections.FROZEN_ROWS) {
            col += overlay.frozenCols;
        }

        // Keeps both the absolute row and column and the section-local y and x.
        return new SheetCellRange(rows, cols, row, col, y, x);
    }
}
