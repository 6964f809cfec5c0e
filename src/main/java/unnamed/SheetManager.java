/*
 * Turns a parsed document message into one SheetOverlay per sheet, holding scaled row and column
 * sizes, cell text, merged-cell rectangles and links, and then measures each sheet's tile grid by
 * parsing its tiles. Tiles are created lazily through tileAt, which maps a section plus a tile row
 * and column onto a flat index in a grid whose first row and column hold the frozen tiles. Each
 * sheet's tiles are kept in an access-ordered cache. findCell and buildSelection turn a cell
 * position into a SheetTileKey with pixel bounds inside its section. unfreezeOverlay swaps in a
 * sheet without frozen sections, while isPastFrozen still reads the kept original.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard.SheetSections;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.SheetGeometryProto.Box;
import unnamed.SheetProto.DocumentMessage;
import unnamed.SheetProto.ExtendedRecordMessage;
import unnamed.SheetProto.FloatArrayMessage;
import unnamed.SheetProto.ItemListMessage;
import unnamed.SheetProto.LabeledRefMessage;

/**
 * Controls access to the overlay metadata and the tiles in a sheet document
 */
public final class SheetManager {
  /**
   * Overlays replaced by unfreezeOverlay, keyed by sheet index, so isPastFrozen can still measure
   * their frozen sections.
   */
  public final HashMap<Integer, SheetOverlay> originalOverlays = new HashMap<>();
  /**
   * Per-sheet tile arrays sized to the sheet's tileCount; the cache holds at most 50 sheets in
   * access order, and an evicted sheet's tiles are parsed again on next use.
   */
  private Map<Integer, Tile[]> tileCache = new TileCache();
  /**
   * Parsed summary of the document, or null when the message has no summary.
   */
  public final RecordArray globalMemo;
  public final SheetOverlay[] overlays;
  private DocumentMessage sheetData;
  /**
   * Zoom factor applied to every row height, column width and tile size when they are built.
   */
  private float scale;

  /**
   * Throws NullPointerException when the message or its header is null. Throws
   * IllegalStateException when the summary fails to parse or a sheet's size data does not match
   * its declared row and column counts.
   */
  public SheetManager(DocumentMessage sheetData, float scale) {
    RecordArray memoResult;
    if (sheetData != null) {
      this.sheetData = sheetData;
      this.scale = scale;
      ExtendedRecordMessage overlayHeader = sheetData.header;
      ItemListMessage[] overlayData = sheetData.items;
      if (sheetData.summary != null) {
        try {
          memoResult = new RecordArray(sheetData.summary);
        } catch (JsonReadException e) {
          throw new IllegalStateException("Failed parsing global memoization", e);
        }
      } else {
        memoResult = null;
      }
      globalMemo = memoResult;
      if (overlayHeader != null) {
        // Each sheet i reads its cell counts from header.first[i] (minX columns, minY rows) and
        // its frozen counts from header.second[i]; the tile size in cells comes from header.extra,
        // which all sheets share.
        int overlayCount = overlayHeader.count;
        this.overlays = new SheetOverlay[overlayCount];
        for (int i = 0; i < overlayCount; i++) {
          float[] rowHeights, columnWidths;
          FloatArrayMessage[] sections = overlayData[i].items;
          // Column widths come only from the first section; copyOf pads or truncates to the column
          // count, but the length check after the loop rejects any mismatch.
          columnWidths = Arrays.copyOf(sections[0].yValues, overlayHeader.first[i].minX);
          rowHeights = new float[overlayHeader.first[i].minY];
          // Cell text is stored row-major with columns varying fastest, so cell (c, r) sits at c +
          // r * columns.
          String[] cellValues = new String[overlayHeader.first[i].minX
            * overlayHeader.first[i].minY];
          HashMap<IntPair, Rect> mergedRects = new HashMap<IntPair, Rect>();
          HashMap<IntPair, String> cellLinks = new HashMap<IntPair, String>();
          int currentRow = 0, currentCol = 0;
          int sheetCols = overlayHeader.first[i].minX;
          int sheetRows = overlayHeader.first[i].minY;
          // Sections are concatenated: each adds the next run of row heights and the next run of
          // cell values, with overflow checked before copying so arraycopy cannot run past either
          // array.
          for (FloatArrayMessage arrayMessage : sections) {
            if (arrayMessage.xValues.length > rowHeights.length - currentRow) {
              throw new IllegalStateException("Overlay row height data mismatch");
            }
            if (arrayMessage.tags.length > cellValues.length - currentCol) {
              throw new IllegalStateException("Overlay cell value data mismatch");
            }
            System.arraycopy(arrayMessage.xValues, 0, rowHeights, currentRow,
              arrayMessage.xValues.length);
            System.arraycopy(arrayMessage.tags, 0, cellValues, currentCol,
              arrayMessage.tags.length);
            for (Box boxMessage : arrayMessage.entries) {
              // Box maxX and maxY are used as a width and height in cells, so a box at (2, 1) with
              // maxX 3 and maxY 2 covers columns 2 to 4 and rows 1 to 2.
              Rect mergedBox = new Rect(boxMessage.minX, boxMessage.minY,
                boxMessage.minX + boxMessage.maxX, boxMessage.minY + boxMessage.maxY);
              // Sums are taken in long so a large box cannot overflow int before being clamped to
              // the sheet size; the starts are clamped to zero below.
              int colEnd = (int) Math.min((long) boxMessage.minX + boxMessage.maxX, sheetCols);
              int rowEnd = (int) Math.min((long) boxMessage.minY + boxMessage.maxY, sheetRows);
              for (int col = Math.max(boxMessage.minX, 0); col < colEnd; col++) {
                for (int row = Math.max(boxMessage.minY, 0); row < rowEnd; row++) {
                  // Every covered cell maps to the same Rect, so any cell of a merge finds the
                  // whole range.
                  mergedRects.put(new IntPair(col, row), mergedBox);
                }
              }
            }
            for (LabeledRefMessage linkMessage : arrayMessage.children) {
              cellLinks.put(new IntPair(linkMessage.info.minX, linkMessage.info.minY),
                linkMessage.name);
            }
            currentCol += arrayMessage.tags.length;
            currentRow += arrayMessage.xValues.length;
          }
          // The row heights must exactly fill the sheet; a short total would otherwise leave
          // trailing zero heights.
          if (!(currentRow == overlayHeader.first[i].minY)) {
            throw new IllegalStateException("Overlay row height data mismatch");
          }
          if (!(sections[0].yValues.length == overlayHeader.first[i].minX)) {
            throw new IllegalStateException("Overlay column width data mismatch");
          }
          // Sizes are scaled before the overlay is built because SheetOverlay turns them into
          // integer pixel offsets.
          scaleSizes(rowHeights);
          scaleSizes(columnWidths);
          // An ids value of 2 marks the sheet as right-to-left. The overlay must be stored in the
          // array before tileAt runs below, since tileAt reads it from overlays.
          this.overlays[i] = new SheetOverlay(i, overlayHeader.names[i],
            overlayHeader.first[i].minY, overlayHeader.first[i].minX, overlayHeader.second[i].minY,
            overlayHeader.second[i].minX, overlayHeader.ids[i] == 2,
            overlayHeader.extra.minY, overlayHeader.extra.minX, rowHeights,
            columnWidths, cellValues, mergedRects, cellLinks);
          // Each frozen axis gets a single entry taken from tile 0, the top-left frozen tile.
          if (overlays[i].frozenRows > 0) {
            if (overlays[i].frozenRowAxis != null) {
              overlays[i].frozenRowAxis.append(0, tileAt(overlays[i].index, 0, 0, SheetSections.FROZEN_SHEET).height);
            } else {
              throw new NullPointerException("Frozen vertical axis not set");
            }
          }
          if (overlays[i].frozenCols > 0) {
            if (overlays[i].frozenColumnAxis != null) {
              overlays[i].frozenColumnAxis.append(0, tileAt(overlays[i].index, 0, 0, SheetSections.FROZEN_SHEET).width);
            } else {
              throw new NullPointerException("Frozen horizontal axis not set");
            }
          }
          // Fills the scrolling axes by parsing the first tile row and tile column of the sheet,
          // which also populates the tile cache.
          fillAxes(overlays[i]);
        }
        return;
      }
      throw new NullPointerException();
    }
    throw new NullPointerException();
  }

  /**
   * Get a tile from the cache or create it and immediately store it in the cache
   */
  private final Tile getOrCreateTile(int overlayIndex, int index, String sheetData) {
    Tile tile = null;
    // Allocates the sheet's array on first use; index is a grid index below tileCount, as tileAt
    // checks. A Tile is parsed once and reused until its sheet's entry is evicted.
    Tile[] tileArray = tileCache.get(overlayIndex);
    if (tileArray == null) {
      tileCache.put(overlayIndex, new Tile[overlays[overlayIndex].tileCount]);
    } else {
      tile = tileArray[index];
    }
    if (tile == null) {
      tile = new Tile(sheetData, scale);
      // Read back from the cache because a freshly put array is not held in tileArray.
      tileCache.get(overlayIndex)[index] = tile;
    }
    return tile;
  }

  /**
   * Fill the row and column axes of the sheet from the tile sizes
   */
  private final void fillAxes(SheetOverlay overlay) {
    // Row heights come only from the tiles in the first tile column, and column widths only from
    // the tiles in the first tile row.
    for (int i = 0; i < overlay.rowCount; i++) {
      Tile tile = tileAt(overlay.index, i, 0, SheetSections.SHEET_CONTENT);
      overlay.rowAxis.append(i, tile.height);
    }
    for (int i = 0; i < overlay.colCount; i++) {
      Tile tile = tileAt(overlay.index, 0, i, SheetSections.SHEET_CONTENT);
      overlay.columnAxis.append(i, tile.width);
    }
  }

  /**
   * Scale all the points to the current zoom level
   */
  private final void scaleSizes(float[] sizes) {
    for (int i = 0; i < sizes.length; i++) {
      sizes[i] = sizes[i] * scale;
    }
  }

  /**
   * Mirrors a row-major index within its row for right-to-left sheets: with colCount 4, index 5
   * (row 1, column 1) becomes 6 (row 1, column 2). It throws for left-to-right sheets, so callers
   * check rightToLeft first.
   */
  private final int reverseIndex(int overlayIndex, int roughIndex, int colCount) {
    if (overlays[overlayIndex].rightToLeft) {
      return ((colCount - (roughIndex % colCount)) - 1)
        + ((roughIndex / colCount) * colCount);
    }
    throw new IllegalStateException();
  }

  /**
   * Find the cell information based on the cooridnates of the selection
   */
  public final SheetTileKey findCell(int column, int row, int overlayIndex) {
    OffsetIndex rowPositions;
    boolean inFrozenRows = false;
    SheetOverlay overlay = getOverlay(overlayIndex);
    // Cells before the frozen counts are measured in the frozen offsets; later ones are shifted to
    // be relative to the scrolling section, so with 2 frozen rows, row 5 becomes section row 3.
    rowPositions = row < overlay.frozenRows ? overlay.frozenRowPositions :
      overlay.rowPositions;
    OffsetIndex colPositions = column < overlay.frozenCols ?
      overlay.frozenColumnPositions : overlay.columnPositions;
    int cellRow = row < overlay.frozenRows ? row : row - overlay.frozenRows;
    int cellColumn = column < overlay.frozenCols ? column :
      column - overlay.frozenCols;
    // No range is built for a position past the sheet size, and buildSelection then returns null.
    SheetCellRange cellRange = cellRow <= overlay.scrollRows &&
      cellColumn <= overlay.scrollCols ?
        new SheetCellRange(rowPositions, colPositions, row, column, cellRow, cellColumn) : null;
    boolean inFrozenCols = column < overlay.frozenCols;
    if (row < overlay.frozenRows) {
      inFrozenRows = true;
    }
    SheetSections section;
    // The section is the frozen corner, the frozen columns, the frozen rows or the scrolling
    // content, depending on which frozen ranges the cell falls in.
    if (inFrozenCols && inFrozenRows) {
      section = SheetSections.FROZEN_SHEET;
    } else if (inFrozenCols) {
      section = SheetSections.FROZEN_COLS;
    } else {
      section = inFrozenRows ? SheetSections.FROZEN_ROWS : SheetSections.SHEET_CONTENT;
    }
    return buildSelection(overlayIndex, section, cellRange);
  }

  /**
   * Finds the cell's details and creates a wrapping object for further use
   */
  public final SheetTileKey buildSelection(int overlayIndex, SheetSections section,
                                           SheetCellRange cellRange) {
    // A section with no cells has null offsets because buildAxis returns null for a zero count, so
    // nothing can be selected there.
    if (cellRange == null || cellRange.columnPositions == null ||
      cellRange.rowPositions == null) {
      return null;
    }
    SheetOverlay overlay = getOverlay(overlayIndex);
    OffsetIndex columnPositions = cellRange.columnPositions,
      rowPositions = cellRange.rowPositions;
    int columnInSection = cellRange.columnInSection,
      rowInSection = cellRange.rowInSection;
    IntPair key = new IntPair(cellRange.column, cellRange.row);
    int absoluteRow, absoluteCol;
    absoluteCol = cellRange.column;
    absoluteRow = cellRange.row;
    // Right-to-left columns are laid out from the end, so section column c sits at position count
    // - 1 - c.
    if (overlay.rightToLeft) {
      columnInSection = columnPositions.count - 1 - columnInSection;
    }
    // End positions are exclusive, so a plain cell spans one row and one column.
    int endRow = rowInSection + 1;
    int endCol = columnInSection + 1;
    // A merged cell is selected as its whole rectangle, and its top-left cell supplies the text.
    if (overlay.mergedRects.containsKey(key)) {
      Rect merged = overlay.mergedRects.get(key);
      absoluteCol = merged.left;
      absoluteRow = merged.top;
      // For right-to-left sheets, the start is the last merged column and the end is merged.left,
      // both mirrored later. With 5 section columns and a merge from left 1 to right 3, the start
      // 2 stays 2 and the end 1 becomes 4, covering positions 2 and 3.
      if (overlay.rightToLeft) {
        columnInSection = merged.right - 1;
      } else {
        columnInSection = merged.left;
      }
      if (overlay.rightToLeft) {
        endCol = merged.left;
      } else {
        endCol = merged.right;
      }
      // Merge coordinates are whole-sheet cells, so the frozen column count is removed in sections
      // that scroll horizontally and the frozen row count in sections that scroll vertically.
      if (section == SheetSections.SHEET_CONTENT ||
        section == SheetSections.FROZEN_ROWS) {
        columnInSection -= overlay.frozenCols;
        endCol -= overlay.frozenCols;
      }
      rowInSection = merged.top;
      endRow = merged.bottom;
      if (section == SheetSections.SHEET_CONTENT
        || section == SheetSections.FROZEN_COLS) {
        rowInSection = absoluteRow - overlay.frozenRows;
        endRow = merged.bottom - overlay.frozenRows;
      }
      if (overlay.rightToLeft) {
        columnInSection = columnPositions.count - 1 - columnInSection;
      }
      if (overlay.rightToLeft) {
        endCol = columnPositions.count - endCol;
      }
    }
    try {
      // Edges are pixel offsets inside the section, with the start inclusive and the end
      // exclusive.
      int leftEdge = columnPositions.getOffset(columnInSection);
      int rightEdge = columnPositions.getOffset(endCol);
      int topEdge = rowPositions.getOffset(rowInSection);
      int bottomEdge = rowPositions.getOffset(endRow);
      if (overlayIndex < 0 || overlayIndex >= overlays.length) {
        throw new IllegalStateException();
      }
      overlay = overlays[overlayIndex];
      // Cell text is found row-major: with 10 columns, cell (3, 2) reads cellValues[23]. An
      // out-of-range cell throws into the catch below and yields null.
      if (!(absoluteRow < 0 || absoluteRow >= overlay.scrollRows)) {
        if (absoluteCol < 0 || absoluteCol >= overlay.scrollCols) {
          throw new IllegalStateException();
        } else {
          return new SheetTileKey(overlayIndex,
            overlay.cellValues[absoluteCol + (absoluteRow * overlay.scrollCols)],
            new Rect(leftEdge, topEdge, rightEdge, bottomEdge),
            section, absoluteCol, absoluteRow);
        }
      }
      throw new IllegalStateException();
    } catch (IllegalStateException e) {
      // cannot select across frozen sections
      Log.w("SheetManager", "Selecting merged cells across frozen"
        + " sections not supported", e);
    }
    return null;
  }

  /**
   * Throws IllegalStateException rather than an array index error for a bad index.
   */
  public final SheetOverlay getOverlay(int index) {
    if (index >= 0 && index < overlays.length) {
      return overlays[index];
    }
    throw new IllegalStateException();
  }

  /**
   * i is the sheet index, and j and k are the tile row and column within the section. The first
   * switch turns them into a section-local index; the second maps that onto the sheet's totalCols
   * by totalRows grid, whose first row holds frozen-row tiles and whose first column holds
   * frozen-column tiles when those exist.
   */
  public final Tile tileAt(int i, int j, int k, SheetSections section) {
    int index;
    if (i < 0 || i >= overlays.length) {
      throw new IllegalStateException();
    }
    SheetOverlay overlay = overlays[i];
    switch (section) {
      case FROZEN_ROWS:
        // The frozen-row strip is one tile row, so j must be 0.
        if (!(j != 0 || k < 0 || k >= overlay.colCount)) {
          if (overlays[i].rightToLeft) {
            index = reverseIndex(i, k, overlay.colCount);
            break;
          } else {
            index = k;
            break;
          }
        }
        throw new IllegalStateException();
      case FROZEN_COLS:
        // The frozen-column strip is one tile column, so k must be 0.
        if (!(k != 0 || j < 0 || j >= overlay.rowCount)) {
          index = j;
          break;
        }
        throw new IllegalStateException();
      case FROZEN_SHEET:
        if (!(j != 0 || k != 0)) {
          index = 0;
          break;
        }
        throw new IllegalStateException();
      case SHEET_CONTENT:
        if (j < 0 || k < 0 || j >= overlay.rowCount || k >= overlay.colCount) {
          throw new IllegalStateException();
        }
        // Row-major within the scrolling tiles.
        index = k + (j * overlay.colCount);
        if (overlays[i].rightToLeft) {
          index = reverseIndex(i, index, overlay.colCount);
          break;
        }
        break;
      default:
        index = 0;
        break;
    }
    if (i < 0 || i >= overlays.length) {
      throw new IllegalStateException();
    } else {
      overlay = overlays[i];
      switch (section) {
        case FROZEN_ROWS:
          if (index < 0 || index >= overlay.columnAxis.count) {
            throw new IllegalStateException();
          } else if (overlay.frozenCols > 0) {
            // Skips the corner tile that occupies column 0 of the grid's first row.
            index += 1;
          }
          break;
        case FROZEN_COLS:
          if (index < 0 || index >= overlay.rowAxis.count) {
            throw new IllegalStateException();
          } else {
            // Frozen-column tiles sit in column 0 of each grid row, below the frozen-row strip if
            // there is one.
            index = overlay.frozenRows > 0
              ? (index + 1) * overlay.totalCols
              : index * overlay.totalCols;
          }
          break;
        case SHEET_CONTENT:
          int tileCount = overlay.columnAxis.count * overlay.rowAxis.count;
          if (index < 0 || index >= tileCount) {
            throw new IllegalStateException();
          } else {
            // With frozen rows and columns, colCount 3 and totalCols 4, content index 4 (row 1,
            // column 1) gains 4 for the frozen row, then 1 + 1 for the frozen column in content
            // rows 0 and 1, giving 10: grid row 2, column 2.
            int tileIndex = overlay.frozenRows > 0 ? index + overlay.totalCols : index;
            if (overlay.frozenCols > 0) {
              tileIndex += 1 + (index / overlay.colCount);
            }
            index = tileIndex;
          }
          break;
        case FROZEN_SHEET:
        default:
          if (index != 0) {
            throw new IllegalStateException();
          } else break;
      }
    }
    if (i < 0 || i >= overlays.length) {
      throw new IllegalStateException();
    } else if (index < 0 || index >= overlays[i].tileCount) {
      throw new IllegalStateException();
    } else {
      // Tile 0 is stored apart from the rest: it is the header title for sheet 0 and meta.values[i
      // - 1] otherwise. Every other tile comes from groups[i].values[index - 1].
      if (index == 0) {
        if (i < 0 || i >= overlays.length) {
          throw new IllegalStateException();
        } else {
          String sheetData;
          if (i == 0) {
            sheetData = this.sheetData.header.title;
          } else {
            sheetData = this.sheetData.meta.values[i - 1];
          }
          return getOrCreateTile(i, 0, sheetData);
        }
      }
      return getOrCreateTile(i, index, this.sheetData.groups[i].values[index - 1]);
    }
  }

  /**
   * Condtional check for scrolling tiles past the frozen section
   */
  public final boolean isPastFrozen(int overlayIndex, float x, float y, float scale) {
    SheetOverlay overlay;
    // After unfreezeOverlay, the kept original is used so the frozen extent is still measured.
    if (originalOverlays.containsKey(overlayIndex)) {
      overlay = originalOverlays.get(overlayIndex);
    } else {
      overlay = overlays[overlayIndex];
    }
    if (overlay == null) {
      return false;
    }
    // Returns true only when both x and y lie beyond the frozen width and height times the scale
    // argument. A missing frozen axis counts as 0, so with no frozen sections any positive x and y
    // pass.
    if (scale * (overlay.frozenColumnAxis != null ? overlay.frozenColumnAxis.prefixSums[overlay.frozenColumnAxis.prefixSums.length - 1] : 0) < x) {
      if (scale * (overlay.frozenRowAxis != null ? overlay.frozenRowAxis.prefixSums[overlay.frozenRowAxis.prefixSums.length - 1] : 0) < y) {
        return true;
      }
    }
    return false;
  }

  /**
   * Replaces a sheet's overlay with one without frozen rows and columns,
   * keeping the original overlay.
   */
  public final void unfreezeOverlay(int overlayIndex) {
    SheetOverlay overlay = overlays[overlayIndex];
    // The replacement keeps the cell data but has no frozen rows or columns. It treats the old
    // grid size (totalCols, totalRows) as plain content tiles, so this sheet's tile indexes and
    // cached tiles keep their meaning.
    SheetOverlay scrollingOverlay = new SheetOverlay(
      overlay.index, overlay.sheetName, overlay.scrollRows,
      overlay.scrollCols, 0, 0,
      overlay.rightToLeft, overlay.rowSizes,
      overlay.columnSizes, overlay.cellValues, overlay.mergedRects,
      overlay.cellLinks, overlay.totalCols, overlay.totalRows);
    originalOverlays.put(overlayIndex, overlay);
    overlays[overlayIndex] = scrollingOverlay;
    // The new overlay starts with empty axes, so they are refilled from its tiles.
    fillAxes(scrollingOverlay);
  }
}
