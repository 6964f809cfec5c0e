/*
 * Splits a spreadsheet section into a grid of tiles whose row and column boundaries come from two
 * OffsetIndex objects, and tells the base tile settings which tiles a clip rectangle touches.
 * rangeFor maps the clip edges to tile indices through findIndex. createTile builds each Tile
 * lazily and caches it in the tiles array. Each Tile reads its origin, size and cell span from the
 * same two indexes once, at construction, and shouldRebuild compares a new width with the stored
 * sheet size.
 */
package com.google.android.apps.viewer.viewer.spreadsheet.sheetdata;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.apps.viewer.client.Dimensions;

import unnamed.DefaultTileSettings;
import unnamed.ViewerFeatureFlags;
import unnamed.OffsetIndex;
import unnamed.TaskExecutor;

public final class SheetTileBoard extends DefaultTileSettings {
  public final OffsetIndex columns;
  /**
   * The only read of this is in shouldRebuild, where just its width is used.
   */
  private Dimensions sheetSize;
  public final int sectionIndex;
  public final SheetSections section;
  public final OffsetIndex rows;

  public SheetTileBoard(int id, Dimensions sz, TaskExecutor ex, MosaicTileListener l, OffsetIndex cols, OffsetIndex rows2, Dimensions ss, int si, SheetSections section2) {
    // The name is "SheetTileBoard #" plus the id, and the StringBuilder is presized with 11 extra
    // chars, enough for any int id. The grid is rows2.count by cols.count tiles.
    super(new StringBuilder(11 + String.valueOf("SheetTileBoard #").length()).append("SheetTileBoard #").append(id).toString(), sz, ex, l, rows2.count, cols.count);
    this.columns = cols;
    this.rows = rows2;
    this.sheetSize = ss;
    this.sectionIndex = si;
    this.section = section2;
  }

  @Override
  protected final TileRange rangeFor(Rect clip) {
    int colCount = this.columnCount;
    // The row count is derived, not stored: for example, 12 cells with 4 columns gives 3 rows.
    int rowCount = this.cells.length / this.columnCount;
    OffsetIndex columns2 = this.columns;
    OffsetIndex rows2 = this.rows;
    // Extend one tile up and left so partially visible edge tiles are included.
    int left = columns2.findIndex(clip.left) + -1;
    int top = rows2.findIndex(clip.top) + -1;
    int right = columns2.findIndex(clip.right);
    int bottom = rows2.findIndex(clip.bottom);
    // Clamping keeps every index inside the grid. If the clip starts in tile 0, left is -1 and
    // becomes 0, and a right or bottom index past the last tile is cut to colCount - 1 or rowCount
    // - 1.
    return new TileRange(Math.max(0, left), Math.max(0, top), Math.min(colCount - 1, right), Math.min(rowCount - 1, bottom), (byte) 0);
  }

  @Override
  public final MosaicTile createTile(int idx) {
    // Each index gets one Tile, created on first request and reused, so repeated calls with the
    // same idx return the same object.
    MosaicTile mosaicTile = this.tiles[idx];
    if (mosaicTile == null) {
      mosaicTile = new Tile(idx);
      this.tiles[idx] = mosaicTile;
    }
    return mosaicTile;
  }

  @Override
  public final boolean shouldRebuild(int width) {
    // A rebuild is needed only when the width differs from the stored sheet width, and never while
    // ViewerFeatureFlags.flagT is set.
    return this.sheetSize.width != width && !ViewerFeatureFlags.flagT;
  }

  public final class Tile extends MosaicTile {
    private Dimensions size;
    public final int row;
    public final Point span;
    public final int column;
    private Point origin;

    public Tile(int idx) {
      super(idx);
      // row and column are mapped through toIndex from the tile's grid position. span holds how
      // many columns (x) and rows (y) the tile covers.
      this.row = SheetTileBoard.this.rows.toIndex(this.rowIndex);
      this.column = SheetTileBoard.this.columns.toIndex(this.columnIndex);
      int rowCount = SheetTileBoard.this.rows.getCount(this.rowIndex);
      this.span = new Point(SheetTileBoard.this.columns.getCount(this.columnIndex), rowCount);
      this.origin = new Point(SheetTileBoard.this.columns.getOffset(this.columnIndex), SheetTileBoard.this.rows.getOffset(this.rowIndex));
      this.size = new Dimensions(SheetTileBoard.this.columns.getSize(this.columnIndex), SheetTileBoard.this.rows.getSize(this.rowIndex));
    }

    @Override
    public final Point getOrigin() {
      return this.origin;
    }

    @Override
    public final Dimensions getSize() {
      return this.size;
    }

    @Override
    public final Dimensions getDimensions() {
      return this.size;
    }

    @Override
    public final Rect getBounds() {
      // Bounds are origin plus size: origin (100, 40) with size 200x60 gives Rect(100, 40, 300,
      // 100).
      return new Rect(this.origin.x, this.origin.y, this.origin.x + this.size.width, this.origin.y + this.size.height);
    }
  }

  public enum SheetSections {
    FROZEN_SHEET,
    FROZEN_ROWS,
    FROZEN_COLS,
    SHEET_CONTENT;
  }
}
