/*
 * Serves one page's mosaic requests by turning them into background tasks on that page's task
 * state in the viewer's loader. A whole-page bitmap request keeps a pending task unless it is
 * narrower than asked. Tile requests are queued once per grid index, and a tile cancel removes
 * tasks by index. Each cancel is posted to the main thread at most once per task, guarded by the
 * task's cancelPosted flag.
 */
package unnamed;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.widget.MosaicView;

final class TileLoadCallback implements MosaicView.BitmapSource {
    private int pageIndex;
    private PdfViewerFragment owner;

    TileLoadCallback(PdfViewerFragment viewerFragment, int pageNum) {
        this.owner = viewerFragment;
        this.pageIndex = pageNum;
    }

    @Override
    public final void requestPageBitmap(Dimensions dimensions) {
        PdfPageTasks state = this.owner.pdfLoader.getState(this.pageIndex);
        // A pending bitmap is cancelled only when it is narrower than requested; one of equal or
        // greater width is kept. For example, with a pending width of 600, a request for 800
        // cancels it and redoes it at 800, while a request for 400 keeps it.
        if (!(state.bitmapTask == null || state.bitmapTask.dimensions.width >= dimensions.width || state.bitmapTask == null)) {
            PdfTask task = state.bitmapTask;
            if (!task.cancelPosted) {
                task.cancelPosted = true;
                MainThreadUtils.post(new CancelTask(task));
            }
            state.bitmapTask = null;
        }
        if (state.bitmapTask == null) {
            state.bitmapTask = state.new BitmapTask(dimensions);
            if (state.broken) {
                // Broken pages get no bitmap at once instead of being decoded; their failure text shows.
                state.bitmapTask.deliver(null);
            } else {
                state.loader.decodeThread.schedule(state.bitmapTask);
            }
        }
    }

    @Override
    public final void requestNewTiles(Dimensions dimensions, Iterable<DefaultTileSettings.MosaicTile> iterable) {
        PdfPageTasks state = this.owner.pdfLoader.getState(this.pageIndex);
        // A different width means the queued tiles were made for another size, so they are cleared
        // before new ones are queued.
        if (!state.tileTasks.isEmpty() && state.tileWidth != dimensions.width) {
            state.cancelTileTasks();
        }
        if (!state.broken) {
            // With 4 columns, row 2 column 1 has key 9; a key that is already queued is skipped
            // rather than scheduled again.
            for (DefaultTileSettings.MosaicTile renderRequest : iterable) {
                PdfPageTasks.TileRequest tileRequest = state.new TileRequest(dimensions, renderRequest);
                // Tiles are keyed by their row-major index in the grid.
                if (!state.tileTasks.containsKey(Integer.valueOf((renderRequest.board.columnCount * renderRequest.rowIndex) + renderRequest.columnIndex))) {
                    state.tileTasks.put(Integer.valueOf((renderRequest.board.columnCount * renderRequest.rowIndex) + renderRequest.columnIndex), tileRequest);
                    state.loader.decodeThread.schedule(tileRequest);
                }
            }
            // Recording the width lets the next call detect a size change.
            state.tileWidth = dimensions.width;
        }
    }

    @Override
    public final void cancelTiles(Iterable<Integer> iterable) {
        PdfPageTasks state = this.owner.pdfLoader.getState(this.pageIndex);
        for (Integer intValue : iterable) {
            int intValue2 = intValue.intValue();
            // Unknown indices return null and are skipped.
            PdfTask cancellableTask = state.tileTasks.remove(Integer.valueOf(intValue2));
            if (cancellableTask != null && !cancellableTask.cancelPosted) {
                cancellableTask.cancelPosted = true;
                MainThreadUtils.post(new CancelTask(cancellableTask));
            }
        }
    }
}
