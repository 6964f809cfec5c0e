/*
 * Renders a sheet bitmap in the background as an AsyncTask. With no tile it renders a whole
 * section scaled to the requested dimensions; with a tile it renders that tile's rectangle at the
 * board's zoom. The caller must set renderParams and renderStyle before the task runs.
 * onPreExecute creates the logger, doInBackground produces the bitmap through SheetManager.tileAt
 * and renderArea, and onPostExecute hands any non-null result to the SheetView. For tile tasks,
 * both onPostExecute and onCancelled remove the tile's entry from the task map held in
 * CacheHolder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetview.SheetView;

/**
 * Renders the bitmap of a whole sheet section, or of one of its tiles, in the background and
 * hands it to the SheetView.
 */
public final class BitmapRequestTask extends AsyncTask<Void, Void, Bitmap> {
  private CacheHolder cacheHolder;
  private Dimensions size;
  private SheetTileBoard.Tile tile;
  private int index;
  private SheetTileBoard.SheetSections sections;
  private SheetView view;
  private SheetManager tileProvider;
  private RealtimeStopwatch.CallbackBuilder logger;
  public CommandInterpreter renderParams;
  public BitmapRenderTarget renderStyle;

  /**
   * The tile argument is cast to SheetTileBoard.Tile, so a null tile selects whole-section
   * rendering, and a non-null tile of another type makes the cast throw ClassCastException.
   */
  public BitmapRequestTask(SheetManager tileProvider, int index, Dimensions dimensions, SheetView sheetView, DefaultTileSettings.MosaicTile tile, CacheHolder tileCache, SheetTileBoard.SheetSections sections) {
    this.index = index;
    this.size = dimensions;
    this.tile = (SheetTileBoard.Tile) tile;
    this.view = sheetView;
    this.tileProvider = tileProvider;
    this.cacheHolder = tileCache;
    this.sections = sections;
  }
  
  /**
   * Returns null when the task is cancelled at any checkpoint, when the tile size is -1, or when
   * rendering throws IllegalStateException before a bitmap is assigned.
   */
  private final Bitmap decodeBitmap() {
    if (isCancelled()) {
      return null;
    } else {
      
      // This check sits outside the try blocks, so a missing render input fails the task with an
      // IllegalStateException that is not caught here.
      boolean initialized = ((renderParams == null) || (renderStyle == null)) != true;
      if (!initialized) {
        throw new IllegalStateException("Uninitialized task");
      }
      if (tile == null) {
        logger.appendFormat("Request Bitmap", new Object[0]);
        // Section rendering always fetches the tile at column 0, row 0 of the section for this
        // sheet index.
        Tile tile0 = tileProvider.tileAt(index, 0, 0, sections);
        SheetOverlay overlay = tileProvider.getOverlay(index);
        float scale = 1.0F;
        Bitmap bitmap = null;
        try {
          // Cases follow the ordinal order of SheetTileBoard.SheetSections.
          switch (sections.ordinal()) {
          // Each case checks that the overlay has the shape the section expects. It then derives
          // scale as target size over total content length, the last prefix sum: for example,
          // width 540 over a total of 1080 gives 0.5.
          case 0:
            boolean foundTile = false;
            if ((overlay.frozenCols > 0) && (overlay.frozenRows > 0)) { foundTile = true; }
            if (!foundTile) { throw new IllegalStateException(); }
            scale = (float) size.width / overlay.frozenColumnAxis.prefixSums[(overlay.frozenColumnAxis.prefixSums.length + -1)];
            break;
          case 1:
            if (overlay.rowCount != 1) { throw new IllegalStateException(); }
            scale = (float) size.width / overlay.columnAxis.prefixSums[(overlay.columnAxis.prefixSums.length + -1)];
            break;
          case 2:
            if (overlay.colCount != 1) { throw new IllegalStateException(); }
            // This is the only case that scales by height, using the total row length.
            scale = (float) size.height / overlay.rowAxis.prefixSums[(overlay.rowAxis.prefixSums.length + -1)];
            break;
          case 3:
            boolean foundRenderable = false;
            if ((overlay.colCount == 1) && (overlay.rowCount == 1)) { foundRenderable = true; }
            if (!foundRenderable) { throw new IllegalStateException(); }
            scale = (float) size.width / overlay.columnAxis.prefixSums[(overlay.columnAxis.prefixSums.length + -1)];
            break;
          default:
            break;
          }
          // A missing tile goes through the same catch path as a shape mismatch, which logs the
          // error and returns null.
          boolean grabbedTile = tile0 != null;
          if (!grabbedTile) {
            throw new IllegalStateException();
          }
          if (isCancelled()) {
            return null;
          } else {
            Rect rect = new Rect(0, 0, size.width, size.height);
            
            bitmap = tile0.renderArea(rect, scale, renderParams, 
                renderStyle, tileProvider.globalMemo);
            
            logger.appendFormat("Finish", new Object[0]);
            return bitmap;
          }
        } catch (IllegalStateException err) {
          logger.appendFormat("Error", new Object[0]);
          Log.e("RequestBitmapTask", logger.toString(), err);
          return bitmap;
        }
      } else {
        Dimensions tileSize = tile.getSize();
        Point tilePoint = tile.getOrigin();
        // A width or height of -1 makes the task log and return null without rendering.
        if ((tileSize.width != -1) && (tileSize.height != -1)) {
          // Zoom is the board's current width over its base width, for example 2000 over 1000
          // gives 2.0; the same ratio is the render scale below.
          logger.appendFormat("Tile: %s, Zoom: %s GpaperT: %s(%s:%s) Request", new Object[] {tile.toString(), Float.valueOf((float) tile.board.dimensions.width / tile.board.baseWidth), ((SheetTileBoard) tile.board).section, tile.column, tile.row});
          if (isCancelled()) {
            return null;
          } else {
            // Looks up the source tile by the tile's column, row and its board's section, which
            // requires the board to be a SheetTileBoard.
            Tile tile1 = tileProvider.tileAt(index, tile.column, tile.row, ((SheetTileBoard) tile.board).section);
            Bitmap bitmap = null;
            try {
              if (isCancelled()) {
                return null;
              } else {
                // The rectangle runs from the tile origin by the tile size: origin (512, 256) with
                // size 256x256 gives Rect(512, 256, 768, 512).
                Rect rect = new Rect(tilePoint.x, tilePoint.y, tilePoint.x + tileSize.width, tilePoint.y + tileSize.height);
                bitmap = tile1.renderArea(rect, (float) tile.board.dimensions.width / tile.board.baseWidth, renderParams, renderStyle, 
                    tileProvider.globalMemo);
                
                logger.appendFormat("Finish", new Object[0]);
                return bitmap;
              }
            } catch (IllegalStateException err) {
              logger.appendFormat("Error", new Object[0]);
              Log.e("RequestBitmapTask", logger.toString(), err);
              return bitmap;
            }
          }
        } else {
          logger.appendFormat("Error parsing tile", new Object[0]);
          return null;
        }
      }
    }
  }
  
  protected final Bitmap doInBackground(Void... params) {
    return decodeBitmap();
  }
  
  /**
   * Runs on the UI thread instead of onPostExecute once the task is cancelled; the result is
   * discarded.
   */
  protected final void onCancelled(Bitmap res) {
    logger.appendFormat("Cancel", new Object[0]);
    logger.toString();
    if ((tile != null) && (cacheHolder != null)) {
          SheetTileRequester requester = cacheHolder.tiles;
          DefaultTileSettings.MosaicTile cacheTile  = tile;
          int columnCount = cacheTile.board.columnCount;
          // The key is the row-major tile index: with 4 columns, row 2, column 1 gives 4*2+1 = 9.
          int key = columnCount * cacheTile.rowIndex + cacheTile.columnIndex;
          requester.tasks.remove(Integer.valueOf(key));
        }
    }
  
  @Override
  protected final void onPostExecute(Bitmap res) {
    Bitmap result = res;
    
        // A null result leaves the view unchanged, but the task entry is still cleared below.
        if (result != null) {
          if (tile != null) {
            // Tile results also request a layout, while page results only replace the page bitmap.
            view.setTileBitmap(tile, result);
            view.requestLayout();
            logger.appendFormat("Set Tile", new Object[0]);
          } else {
            view.setPageBitmap(result);
            logger.appendFormat("Set Bitmap", new Object[0]);
          }
        }
        logger.toString();
        if ((tile != null) && (cacheHolder != null)) {
          SheetTileRequester requester = cacheHolder.tiles;
          DefaultTileSettings.MosaicTile cacheTile  = tile;
          int columnCount = cacheTile.board.columnCount;
          int key = columnCount * cacheTile.rowIndex + cacheTile.columnIndex;
          requester.tasks.remove(Integer.valueOf(key));
        }
    }

  @Override
  protected final void onPreExecute() {
    // Runs on the UI thread before doInBackground, which uses the logger; the callbacks that read
    // it all run after this.
    logger = new RealtimeStopwatch.CallbackBuilder();
  }

  
  /**
   * Wraps the SheetTileRequester whose tasks map both completion paths prune.
   */
  public static final class CacheHolder {
    public final SheetTileRequester tiles;
    CacheHolder(SheetTileRequester tiles) {
      this.tiles = tiles;
    }
  }
}
