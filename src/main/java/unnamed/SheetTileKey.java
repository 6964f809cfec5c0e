/*
 * Value key for a tile, built from position, sheet identity, bounds and sheet section. equals
 * compares all six fields, sections by identity, and hashCode folds left, top, sheetId, sheetName,
 * bounds and the sections ordinal with multiplier 31.
 */
package unnamed;

import android.graphics.Rect;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard;

public final class SheetTileKey
{
  public final int left;
  public final int top;
  public final String sheetName;
  public final Rect bounds;
  public final int sheetId;
  public final SheetTileBoard.SheetSections sections;

  /**
   * sheetName, bounds and sections must be non-null, since equals and hashCode call methods on
   * them.
   */
  public SheetTileKey(int sheetId, String sheetName, Rect bounds, SheetTileBoard.SheetSections sections, int left, int top)
  {
    this.sheetId = sheetId;
    this.sheetName = sheetName;
    this.sections = sections;
    this.bounds = bounds;
    this.left = left;
    this.top = top;
  }

  @Override
  public final boolean equals(Object o)
  {
    boolean b;
    if ((o instanceof SheetTileKey) && (((SheetTileKey)o).left == left) && (((SheetTileKey)o).top == top) && (((SheetTileKey)o).sheetId == sheetId) && (((SheetTileKey)o).sheetName.equals(sheetName)) && (((SheetTileKey)o).bounds.equals(bounds)) && (((SheetTileKey)o).sections == sections))
    {
      b = true;
    }
    else
    {
      b = false;
    }
    return b;
  }

  @Override
  public final int hashCode()
  {
    // The folding keeps field order significant, so swapping the left and top values generally
    // gives a different hash.
    return 31 * (31 * (31 * (31 * (31 * (31 + left) + top) + sheetId) + sheetName.hashCode()) + bounds.hashCode()) + sections.ordinal();
  }
}
