/*
 * Keeps the mosaic's child TileViews in step with tile lifecycle events and passes each event on
 * to a delegate listener. On add, it creates and attaches a TileView for each tile index not yet
 * in mosaic.tileViews, then forwards the whole batch. On remove, it forwards first, then clears
 * each view's bitmap, detaches the view and drops it from the map. Both passes also build a
 * summary string of the indices handled.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.viewer.widget.MosaicView;
import com.google.android.apps.viewer.widget.TileView;

public final class TileManager implements DefaultTileSettings.TileLifecycleListener {
    private DefaultTileSettings.TileLifecycleListener delegate;
    private MosaicView mosaic;

    public TileManager(MosaicView mosaic, DefaultTileSettings.TileLifecycleListener delegate) {
        this.mosaic = mosaic;
        this.delegate = delegate;
    }

    @Override
    public void onAddTiles(Iterable<DefaultTileSettings.MosaicTile> tiles) {
        StringBuilder sb = new StringBuilder();
        int i = 0;

        sb.append("[");
        for (DefaultTileSettings.MosaicTile tile : tiles) {
            // Indices already present, including duplicates earlier in the same batch, are
            // skipped, so each index has at most one view. The delegate still receives every tile.
            if (mosaic.tileViews.get(tile.getIndex()) == null) {
                TileView tileView = new TileView(mosaic.getContext(), tile);
                mosaic.tileViews.append(tile.getIndex(), tileView);
                mosaic.addView(tileView);
                sb.append(tile.getIndex());
                sb.append(", ");
                i++;
            }
        }
        sb.append("]");
        mosaic.getName();
        String.format("Add %d tiles %s (%d) ", new Object[]{i, sb.toString(), mosaic.tileViews.size()});
        delegate.onAddTiles(tiles);
    }

    @Override
    public void onRemoveTiles(Iterable<Integer> tileIndices) {
        // The delegate sees the removal before the views are detached.
        delegate.onRemoveTiles(tileIndices);

        StringBuilder sb = new StringBuilder();
        int i = 0;

        sb.append("[");
        for (Integer tileIndex : tileIndices) {
            int index = tileIndex;
            TileView tileView = mosaic.tileViews.get(index);

            sb.append(index);
            sb.append(", ");
            i++;
            if (tileView != null) {
                tileView.bitmap = null;
                mosaic.removeView(tileView);
                mosaic.tileViews.remove(tileView.tile.getIndex());
            } else {
                String name = mosaic.getName();
                // An index with no view is counted and logged but otherwise skipped.
                Log.e(name, new StringBuilder(36).append("Dispose NULL Tile View @ ").append(index).toString());
            }
        }
        sb.append("]");
        mosaic.getName();
        String.format("Remove %d tiles %s (%d) ", new Object[]{i, sb.toString(), mosaic.tileViews.size()});
    }
}
