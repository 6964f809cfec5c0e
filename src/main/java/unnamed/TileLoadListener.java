package unnamed;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.widget.MosaicView;

public final class TileLoadListener implements TileBoard.TileLifecycleListener {
    private Dimensions dimensions;
    private MosaicView mosaic;

    public TileLoadListener(MosaicView mosaic, Dimensions dimensions) {
        this.mosaic = mosaic;
        this.dimensions = dimensions;
    }

    @Override
    public void onAddTiles(Iterable<TileBoard.MosaicTile> tiles) {
        // Loads bitmaps for the new tiles at the dimensions given at construction.
        mosaic.tileListener.loadTiles(dimensions, tiles);
    }

    @Override
    public void onRemoveTiles(Iterable<Integer> tileIndices) {
    }
}
