/*
 * Mosaic tile listener that, when tiles are invalidated, tells the mosaic's tile listener to
 * cancel those indices. Before forwarding, it walks the indices once to build a summary string
 * with their count, their bracketed list and the mosaic's current tile-view count.
 */
package unnamed;

import com.google.android.apps.viewer.widget.MosaicView;

public final class TileCancelListener implements DefaultTileSettings.MosaicTileListener {
    private MosaicView mosaic;

    public TileCancelListener(MosaicView mosaic) {
        this.mosaic = mosaic;
    }

    @Override
    public void onTilesInvalidated(Iterable<Integer> tileIndices) {
        StringBuilder sb = new StringBuilder();
        int i = 0;

        sb.append("[");
        for (Integer tileIndex : tileIndices) {
            sb.append(tileIndex);
            sb.append(", ");
            i++;
        }
        sb.append("]");
        mosaic.getName();
        String.format("Cancel %d tiles %s (%d)", new Object[]{i, sb.toString(), mosaic.tileViews.size()});
        mosaic.tileListener.cancelTiles(tileIndices);
    }
}
