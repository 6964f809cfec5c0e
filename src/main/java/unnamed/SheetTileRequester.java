/*
 * Supplies bitmaps for one section of one sheet to a mosaic view by running BitmapRequestTasks on
 * the sections view's thread pool. A whole-page request starts a single task with no tile. Tile
 * requests start one task per tile and record it in the tasks map, keyed by tile position, so a
 * tile that already has a task is not started twice. cancelTiles takes tasks out of the same map
 * and cancels them.
 */
package unnamed;

import android.os.AsyncTask;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetSectionsView;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetview.SheetView;
import com.google.android.apps.viewer.widget.MosaicView;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Renders a single section of a sheet into a Mosaic View. Implements TileSource
 * to handle requests from the Mosaic View display.
 */
public final class SheetTileRequester implements MosaicView.BitmapSource {

    private int sheetIndex;
    private SheetView sheetView;
    private SheetSectionsView sectionsView;
    private SheetTileBoard.SheetSections sections;
    /**
     * Running tile tasks keyed by row * columnCount + column. The map is supplied by the caller.
     */
    public final HashMap tasks;

    public SheetTileRequester(SheetSectionsView sectionsView, int sheetIndex, SheetView sheetView, SheetTileBoard.SheetSections sections, HashMap tasks) {
        this.sectionsView = sectionsView;
        this.sheetIndex = sheetIndex;
        this.sheetView = sheetView;
        this.sections = sections;
        this.tasks = tasks;
    }

    @Override
    public final void requestPageBitmap(Dimensions d) {
        BitmapRequestTask bitmapRequestTask = new BitmapRequestTask(sectionsView.sheetManager, sheetIndex, d, sheetView, null, null, sections);
        bitmapRequestTask.renderParams = new CommandInterpreter();
        bitmapRequestTask.renderStyle = new BitmapRenderTarget();
        // The task takes no parameters, so it gets an empty Void array.
        bitmapRequestTask.executeOnExecutor(sectionsView.threadPool, new Void[0]);
    }

    @Override
    public final void requestNewTiles(Dimensions d, Iterable<DefaultTileSettings.MosaicTile> tiles) {
        Iterator<DefaultTileSettings.MosaicTile> iterator = tiles.iterator();
        while (iterator.hasNext()) {
            DefaultTileSettings.MosaicTile mosaicTile = iterator.next();
            BitmapRequestTask bitmapRequestTask = new BitmapRequestTask(sectionsView.sheetManager, sheetIndex, d, sheetView, mosaicTile, new BitmapRequestTask.CacheHolder(SheetTileRequester.this), sections);
            bitmapRequestTask.renderParams = new AsyncTaskCanceller(bitmapRequestTask);
            bitmapRequestTask.renderStyle = new BitmapRenderTarget();
            // The key is the tile's row-major position; with columnCount 4, row 2 and column 1 it
            // is 9. When a task is already recorded, the new task is built but never executed.
            if (!tasks.containsKey(mosaicTile.board.columnCount * mosaicTile.rowIndex + mosaicTile.columnIndex)) {
                bitmapRequestTask.executeOnExecutor(sectionsView.threadPool, new Void[0]);
                tasks.put(mosaicTile.board.columnCount * mosaicTile.rowIndex + mosaicTile.columnIndex, bitmapRequestTask);
            }
        }
    }

    @Override
    public final void cancelTiles(Iterable<Integer> tileKeys) {
        for (Integer tileKey : tileKeys) {
            String.format("Request Cancel: %s", tileKey);
            // Removing the entry lets a later request for the same tile start a fresh task;
            // cancel(true) also allows the running thread to be interrupted.
            AsyncTask remove = (BitmapRequestTask) tasks.remove(tileKey);
            if (remove != null) {
                remove.cancel(true);
            }
        }
    }

}
