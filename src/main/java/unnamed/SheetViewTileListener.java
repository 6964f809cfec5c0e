package unnamed;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetview.SheetView;
import com.google.android.apps.viewer.widget.MosaicView;

/**
 * Listens for invalidated tiles and punts all work over to the
 * Mosaic View.
 */
public final class SheetViewTileListener implements DefaultTileSettings.MosaicTileListener {

    private SheetView sheetView;

    public SheetViewTileListener(SheetView sheetView) {
        this.sheetView = sheetView;
    }

    /**
     * Invalidated tile keys are cancelled so pending renders for them stop.
     */
    @Override
    public final void onTilesInvalidated(Iterable<Integer> iterable) {
        ((MosaicView) sheetView).tileListener.cancelTiles(iterable);
    }

}
