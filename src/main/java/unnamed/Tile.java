/*
 * Holds one tile's source text: its width and height, scaled by the zoom factor, are read at
 * construction, and the text is kept parsed for drawing. renderArea checks a requested area
 * against the tile's zoomed size, sets zoom and clipping on the render target, and hands the
 * parsed data to a VectorElementReader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

/**
 * Represents a single tile of a sheet
 */
public final class Tile {
  private RecordArray tileData;
  public int width, height;
  private float scale;

  /**
   * Create one tile when parsing the overlay
   */
  public Tile(String gpaperData, float scale) {
    // Width and height stay -1 if the header cannot be read; the failure is only logged.
    this.width = -1;
    this.height = -1;
    this.scale = scale;
    int sheetHeight;
    try {
      AssigneeRecord tileHeaderData = new AssigneeRecord(gpaperData);
      // Each size is read as a number when stored as one and through getDouble otherwise, then
      // truncated to int and scaled: w 120 at scale 1.5 gives width 180.
      Object widthContent = tileHeaderData.opt("w");
      if (widthContent instanceof Number) {
        sheetHeight = ((Number) widthContent).intValue();
      } else {
        sheetHeight = (int) tileHeaderData.getDouble("w");
      }
      this.width = Math.round(sheetHeight * scale);
      widthContent = tileHeaderData.opt("h");
      if (widthContent instanceof Number) {
        sheetHeight = ((Number) widthContent).intValue();
      } else {
        sheetHeight = (int) tileHeaderData.getDouble("h");
      }
      this.height = Math.round(sheetHeight * scale);
    } catch (JsonReadException e) {
      Log.e("Tile", "Error scanning gpaper tile data", e);
    }
    // The text is wrapped in brackets so it parses as an array holding that one element. A failure
    // leaves tileData null, and rendering then throws.
    StringBuilder builder = new StringBuilder("[");
    builder.append(gpaperData).append(']');
    String tileJson = builder.toString();
    try {
      this.tileData = new RecordArray(tileJson);
    } catch (JsonReadException e) {
      Log.e("Tile", "Error creating JSONArray from gpaper data", e);
      this.tileData = null;
    }
  }

  /**
   * Renders the tile
   */
  private final Bitmap renderTile(CommandInterpreter command, BitmapRenderTarget graphics,
                                  RecordArray labels) {
    if (tileData == null) {
      throw new IllegalStateException("Failed parsing Gpaper data");
    } else if (command == null) {
      throw new NullPointerException("Null command parser");
    } else if (graphics == null) {
      throw new NullPointerException("Null canvas renderer");
    }
    VectorElementReader reader = new VectorElementReader(command, labels);
    try {
      // The tile's scale is set on the target on every render.
      graphics.scale = this.scale;
      reader.drawElements(tileData, graphics);
    } catch (JsonReadException e) {
      throw new IllegalStateException("Failed parsing Gpaper data", e);
    }
    return graphics.bitmap;
  }

  /**
   * Renders the bitmap of the tile
   */
  public final Bitmap renderArea(Rect area, float zoom,
                                 CommandInterpreter command,
                                 BitmapRenderTarget graphics, RecordArray labels) {
    // The area must start at non-negative coordinates, be non-empty and fit within the zoomed tile
    // size rounded up: width 100 at zoom 1.5 allows up to 150 pixels.
    if (!(area.left < 0 || area.top < 0 || area.width() <= 0 || area.height() <= 0)) {
      if ((area.width() <= Math.ceil(zoom * width)) && (area.height() <= Math.ceil(zoom * height))) {
        // A zoom of 1 leaves the target's zoom as it was.
        if (zoom != 1.0f) {
          graphics.zoom = zoom;
        }
        // Clipping is skipped only when the area covers the whole tile from its origin at zoom 1.
        if (area.left > 0 || area.top > 0 || area.width() < zoom * width
          || area.height() < zoom * height || zoom != 1.0f) {
          graphics.setClipRect(area.left, area.top, area.width(), area.height());
        }
        return renderTile(command, graphics, labels);
      }
      throw new IllegalStateException();
    }
    throw new IllegalStateException();
  }
}
