package unnamed;

import android.graphics.Rect;

import java.util.HashMap;

/**
 * Stores all the metadata about a sheet in the workbook
 */
public final class SheetOverlay {
  /**
   * Sheet's ordinal position in the workbook
   */
  public final int index;
  /**
   * Name of the sheet in the workbook
   */
  public final String sheetName;
  /**
   * Number of tile rows outside of the frozen rows
   */
  public final int rowCount;
  /**
   * Number of tile columns outside of the frozen columns
   */
  public final int colCount;
  /**
   * Total number of rows in the sheet
   */
  public final int scrollRows;
  /**
   * Total number of columns in the sheet
   */
  public final int scrollCols;
  /**
   * Number of frozen rows in the sheet measured from the top of sheet
   */
  public final int frozenRows;
  /**
   * Number of frozen columns in the sheet
   */
  public final int frozenCols;
  /**
   * Boolean indicating if this sheet is read right-to-left
   */
  public final boolean rightToLeft;
  /**
   * Total number of tiles in the sheet, including the frozen tiles.
   */
  public final int tileCount;
  /**
   * Total number of row tiles in sheet (tile row count + 1 if there are
   * frozen rows)
   */
  public final int totalRows;
  /**
   * Total number of column tiles in sheet (tile column count + 1 if there
   * are frozen columns)
   */
  public final int totalCols;
  /**
   * Offset index built from the height of every tile row.
   */
  public final OffsetIndex rowAxis;
  /**
   * Offset index built from the width of every tile column.
   */
  public final OffsetIndex columnAxis;
  /**
   * Offset index of the frozen rows' height. Only set if there are frozen
   * rows.
   */
  public final OffsetIndex frozenRowAxis;
  /**
   * Offset index of the frozen columns' width. Only set if there are frozen
   * columns.
   */
  public final OffsetIndex frozenColumnAxis;
  /**
   * Cell offsets of the frozen rows. Null if there are no frozen rows.
   */
  public final OffsetIndex frozenRowPositions;
  /**
   * Cell offsets of the frozen columns. Null if there are no frozen columns.
   */
  public final OffsetIndex frozenColumnPositions;
  /**
   * Cell offsets of the rows OUTSIDE OF FROZEN SHEETS.
   */
  public final OffsetIndex rowPositions;
  /**
   * Cell offsets of the columns OUTSIDE OF FROZEN SHEETS.
   */
  public final OffsetIndex columnPositions;
  public final float[] rowSizes;
  public final float[] columnSizes;
  public final String[] cellValues;
  public final HashMap<IntPair, Rect> mergedRects;
  public final HashMap<IntPair, String> cellLinks;

  SheetOverlay(int index, String sheetName, int totalRows, int totalCols,
               int frozenRows, int frozenCols, boolean rightToLeft,
               float[] rowSizes, float[] columnSizes,
               String[] cellValues, HashMap<IntPair, Rect> mergedRects,
               HashMap<IntPair, String> cellLinks,
               int colCount, int rowCount) {
    this.index = index;
    this.sheetName = sheetName;
    this.scrollRows = totalRows;
    this.scrollCols = totalCols;
    this.frozenRows = frozenRows;
    this.frozenCols = frozenCols;
    this.rightToLeft = rightToLeft;
    this.colCount = colCount;
    this.rowCount = rowCount;
    columnAxis = new OffsetIndex(this.colCount);
    rowAxis = new OffsetIndex(this.rowCount);
    this.totalCols = colCount + (frozenCols > 0 ? 1 : 0);
    this.totalRows = rowCount + (frozenRows > 0 ? 1 : 0);
    this.tileCount = this.totalCols * this.totalRows;
    this.frozenColumnAxis = this.frozenCols > 0 ? new OffsetIndex(1) : null;
    this.frozenRowAxis = this.frozenRows > 0 ? new OffsetIndex(1) : null;
    this.rowSizes = rowSizes;
    this.columnSizes = columnSizes;
    this.frozenColumnPositions = buildAxis(true, true);
    this.columnPositions = buildAxis(true, false);
    this.frozenRowPositions = buildAxis(false, true);
    this.rowPositions = buildAxis(false, false);
    this.cellValues = cellValues;
    this.mergedRects = mergedRects;
    this.cellLinks = cellLinks;
  }

  public SheetOverlay(int index, String sheetName, int totalRows, int totalCols,
               int frozenRows, int frozenCols, boolean rightToLeft,
               int tileHeight, int tileWidth, float[] rowSizes,
               float[] columnSizes, String[] cellValues,
               HashMap<IntPair, Rect> mergedRects,
               HashMap<IntPair, String> cellLinks) {
    this(index, sheetName, totalRows, totalCols, frozenRows, frozenCols,
      rightToLeft, rowSizes, columnSizes, cellValues, mergedRects, cellLinks,
      (int) java.lang.Math.ceil((float) (totalCols - frozenCols) / tileWidth),
      (int) java.lang.Math.ceil((float) (totalRows - frozenRows) / tileHeight));
  }

  /**
   * Build the cell offsets along one axis, carrying the fractional parts of
   * the sizes over to the following cells
   */
  private final OffsetIndex buildAxis(boolean columns, boolean frozen) {
    float[] sizes;
    if (columns) {
      sizes = columnSizes;
    } else {
      sizes = rowSizes;
    }
    int count = frozen ? (columns ? frozenCols : frozenRows) :
                (columns ? scrollCols - frozenCols : scrollRows - frozenRows);
    int jDirection = 1;
    int j = frozen ? -1 : (columns ? Math.max(frozenCols - 1, -1) :
      Math.max(frozenRows - 1, -1));
    if (count == 0) {
      return null;
    }
    OffsetIndex index = new OffsetIndex(count);
    // Right-to-left columns are read backwards from the end of the section
    if (rightToLeft && columns) {
      jDirection = -1;
      j = frozen ? count : frozenCols + count;
    }
    float offsetExtra = 0.0f;
    for (int i = 0; i < count; i++) {
      j += jDirection;
      float size = sizes[j];
      offsetExtra += size % 1.0f;
      int intSize = (int) size;
      if (offsetExtra >= 1.0f) {
        intSize++;
        offsetExtra -= 1.0f;
      }
      index.append(i, intSize);
    }
    return index;
  }
}
