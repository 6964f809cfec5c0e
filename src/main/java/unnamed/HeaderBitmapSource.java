/*
 * Draws column or row header strips as bitmaps for a MosaicView, either as one page bitmap or as
 * tiles rendered in background jobs. The constructor picks one position index (frozen or
 * scrollable, column or row) from the overlay and derives the content size, count, label offset
 * and direction from it. Each request first sets the shared scale as view width over content
 * width. renderTile then fills the background, scales the canvas and calls drawGrid, which draws
 * separator lines and drawLabel text for the visible index range. TileBitmapProducer reads scale
 * from this object, so scale must be set before tiles are submitted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.widget.MosaicView;

/**
 * This is a simple little MosaicView.BitmapSource that renders the column and row headers of the worksheet
 */
public final class HeaderBitmapSource implements MosaicView.BitmapSource {
  public final MosaicView mosaicView;
  private boolean isColumnHeader;
  /**
   * Number of columns or rows in the chosen index; it bounds the label ranges and mirrors column
   * labels.
   */
  private int count;
  private OffsetIndex sizes;
  /**
   * Added to label indexes in the scrollable part so numbering continues after the frozen columns
   * or rows; it is zero for frozen headers.
   */
  private int offset;
  private boolean reversed;
  private int contentWidth;
  private int contentHeight;
  /**
   * Pixels per content unit, written by each request and read by every renderTile caller,
   * including background producers.
   */
  public float scale;

  public HeaderBitmapSource(boolean isColumnHeader, int w, int h, SheetOverlay overlay,
      MosaicView mosaicView, boolean isFrozen) {
    this.isColumnHeader = isColumnHeader;
    sizes = isColumnHeader ? (isFrozen ? overlay.frozenColumnPositions : overlay.columnPositions)
        : (isFrozen ? overlay.frozenRowPositions : overlay.rowPositions);
    // A column header is as wide as the sum of column sizes, the last prefix sum, and takes its
    // height from h; a row header is the reverse.
    contentWidth = isColumnHeader ? sizes.prefixSums[sizes.prefixSums.length - 1] : w;
    contentHeight = isColumnHeader ? h : sizes.prefixSums[sizes.prefixSums.length - 1];
    count = sizes.count;
    reversed = overlay.rightToLeft;
    // Negative frozen counts are clamped to zero.
    offset = isFrozen ? 0 : (isColumnHeader ? Math.max(overlay.frozenCols, 0)
        : Math.max(overlay.frozenRows, 0));
    this.mosaicView = mosaicView;
  }
  
  
  private final void drawLine(Canvas canvas, float x1, float y1, float x2, float y2, int color) {
    Path path = new Path();
    path.moveTo(x1, y1);
    path.lineTo(x2, y2);
    path.close();
    canvas.save();
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Style.STROKE);
    paint.setStrokeWidth(scale);
    paint.setColor(color);
    canvas.drawPath(path, paint);
    canvas.restore();
  }

  /**
   * Turns a zero-based index into the shown label: a column name from ColumnNames or a one-based
   * row number. In right-to-left column headers the index is mirrored instead of shifted: count
   * 10, offset 2 and index 0 give 10-1-0+2 = 11.
   */
  private final void drawLabel(Canvas canvas, float x, float y, int fontSize, String color, int index) {
    String label;
    
    further: {
      if ((offset <= 0) || (isColumnHeader && reversed)) {
        break further;
      }
      index += offset;
    }
    
    if (isColumnHeader) {
      if (reversed) {
        index = (-1 + count - index) + offset;
      }
      label = ColumnNames.fromIndex(index);
    } else {
      label = String.valueOf(index + 1);
    }
    Paint paint = new Paint();
    // The size 20 is in content units, because the canvas has already been scaled.
    paint.setTextSize((float) 20);
    paint.setTypeface(Typeface.create(color, Typeface.NORMAL));
    paint.setColor(fontSize);
    canvas.drawText(label, x, y, paint);
  }

  /**
   * Draws the two border lines along the strip's long edges, then a separator at each boundary
   * inside the visible span, then a centred label for each cell that touches it. left, top, w and
   * h are in content units. A span that starts exactly on a boundary draws that boundary first;
   * otherwise it starts with the next one.
   */
  private final void drawGrid(Canvas canvas, int left, int top, int w, int h, int fillColor,
      int outlineColor, String shapeColor, OffsetIndex spacing) {
    OffsetIndex spacer = spacing;
    int outline = outlineColor;
    int fill = fillColor;

    if (!isColumnHeader) {
      drawLine(canvas, 0.0F, 0, 0, h, fill);
      drawLine(canvas, (float)w, 0, (float)w, h, fill);
      int xStart = spacer.findIndex(top);
      int xIndex = spacer.getOffset(xStart) == top ? xStart : xStart + 1;
      int xEnd = spacer.findIndex(top + h);
      for (int i = xIndex; i <= xEnd; ++i) {
        int offset = spacer.getOffset(i);
        float y = (float) (offset - top);
        // Boundaries other than zero, in a tile that does not start at zero, are shifted back by
        // half the stroke width.
        if ((offset != 0) && (top != 0)) {
          y -= scale / 2.0F;
        }
        drawLine(canvas, 0, y, w, y, fill);
      }
      // The label range widens by one cell on each side, bounded by 0 and count, so partly visible
      // cells are labelled: visible boundaries 3 to 5 label cells 2 to 5.
      int labelStart = xIndex > 0 ? xIndex - 1 : xIndex;
      int labelEnd = xEnd < count ? xEnd + 1 : xEnd;
      for (int i = labelStart; i < labelEnd; ++i) {
        int size = spacer.getSize(i);
        // Labels sit at the middle of the cell: offset 100 and size 40 place the label at 120,
        // minus top.
        float y = spacer.getOffset(i) + size / 2.0F;
        drawLabel(canvas, (float)(w / 2), y - top, outline,
            shapeColor, i);
      }
    } else {
      drawLine(canvas, 0, 0, w, 0, fill);
      drawLine(canvas, 0, (float)h, (float)w, (float)h, fill);
      int x = spacer.findIndex(left);
      int xStart = spacer.getOffset(x) == left ? x : x + 1;
      int xEnd = spacer.findIndex(left + w);
      int xIndex = xStart;
      for (int i = xIndex; i <= xEnd; ++i) {
        int offset = spacer.getOffset(i);
        float left1 = (float) (offset - left);
        if ((offset != 0) && (left != 0)) {
          left1 -= scale / 2.0F;
        }
        drawLine(canvas, left1, 0, left1, h, fill);
      }
      int xStartR = xStart > 0 ? xStart - 1 : xStart;
      int xEndR = xEnd < count ? xEnd + 1 : xEnd;
      for (int index = xStartR; index < xEndR; ++index) {
        int size = spacer.getSize(index);
        float labelX = spacer.getOffset(index) + (float) size / 2;
        drawLabel(canvas, labelX - left, (float)(h / 2), outline,
            shapeColor, index);
      }
    }
  }
  
  /**
   * Renders a w by h pixel bitmap whose top-left corner is the content position (left, top); a w
   * or h of zero or less throws. The background is filled in pixels, and after canvas.scale the
   * grid works in content units, so the pixel size is divided by scale: 300 px at scale 1.5 spans
   * 200 units. Colours come from the context held by DebugConfig.instance, which must already be
   * installed.
   */
  final Bitmap renderTile(int left, int top, int w, int h, float scale) {
    if ((w > 0) && (h > 0)) {
      Bitmap bitmap = Bitmap.createBitmap(w, h, Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      float left2 = w;
      float top2 = h;
      if (DebugConfig.instance == null) {
        throw new IllegalStateException("Must call installProjectorGlobals prior to get");
      }
      int background = DebugConfig.instance.appContext.contextHolder.context.getColor(R.color.sheet_viewer_header_background);
      Path path = new Path();
      path.moveTo(0, 0);
      path.lineTo(0 + left2, (float) 0);
      path.lineTo(0 + left2, 0 + top2);
      path.lineTo(0, 0 + top2);
      path.close();
      canvas.save();
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setStyle(Style.FILL);
      paint.setColor(background);
      canvas.drawPath(path, paint);
      canvas.restore();
      int i = (int) (w / scale);
      int h2 = (int) (h / scale);
      canvas.scale(scale, scale);
      if (DebugConfig.instance == null) {
        throw new IllegalStateException("Must call installProjectorGlobals prior to get");
      }
      int border = DebugConfig.instance.appContext.contextHolder.context.getColor(R.color.sheet_viewer_cell_border);
      
      if (DebugConfig.instance == null) {
        throw new IllegalStateException("Must call installProjectorGlobals prior to get");
      }
      
      drawGrid(canvas, left, top, i, h2, border,
          DebugConfig.instance.appContext.contextHolder.context.getColor(R.color.sheet_viewer_cell_border), 
          "Arial", sizes); 
      return bitmap;
      
    } 
    throw new IllegalStateException();
  }
  
  @Override
  public final void requestPageBitmap(Dimensions dimensions) {
    // Scale fits the content width to the requested width, for example 1080 / 2160 = 0.5, and the
    // height follows the same scale.
    scale = (float)dimensions.width / (float)contentWidth;
    int width = (int) (contentWidth * scale);
    int height = (int) (contentHeight * scale);
    mosaicView.setPageBitmap(renderTile(0, 0, width, height, scale));
  }
  
  @Override
  public final void requestNewTiles(Dimensions dimensions, Iterable<DefaultTileSettings.MosaicTile> tiles) {
    scale = (float)dimensions.width / (float)contentWidth;
    int totalWidth = (int) (contentWidth * scale);
    int totalHeight = (int) (contentHeight * scale);
    // Each tile renders in a background job and posts its bitmap through HeaderBitmapCallback; the
    // totals let the producer trim tiles at the content edge.
    for (DefaultTileSettings.MosaicTile tile : tiles) {
            TileBitmapProducer producer = new TileBitmapProducer(this, tile, totalWidth, totalHeight);
            ProgressFutures.submit(producer).addCallback(new HeaderBitmapCallback(this, tile));
    }
  }

  /**
   * Does nothing, so tile jobs that were already submitted are not cancelled from here.
   */
  @Override
  public final void cancelTiles(Iterable<Integer> tiles) {}
}
