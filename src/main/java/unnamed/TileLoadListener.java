/*
 * Tile lifecycle listener that passes each batch of added tiles, with the dimensions fixed at
 * construction, to the mosaic's tile listener via requestNewTiles. Removals are ignored here.
 */
package unnamed;

import com.google.android.apps.viewer.client.Dimensions;
import com.google.android.apps.viewer.widget.MosaicView;

public final class TileLoadListener implements DefaultTileSettings.TileLifecycleListener {
    private Dimensions dimensions;
    private MosaicView mosaic;

    public TileLoadListener(MosaicView mosaic, Dimensions dimensions) {
        this.mosaic = mosaic;
        this.dimensions = dimensions;
    }

    @Override
    public void onAddTiles(Iterable<DefaultTileSettings.MosaicTile> tiles) {
        mosaic.tileListener.requestNewTiles(dimensions, tiles);
    }

    @Override
    public void onRemoveTiles(Iterable<Integer> tileIndices) {
    }
}
