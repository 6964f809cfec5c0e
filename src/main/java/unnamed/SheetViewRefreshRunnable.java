package unnamed;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetview.SheetView;

/**
 * Removes stale tiles from the Sheet View when run.
 */
public final class SheetViewRefreshRunnable implements Runnable {

    private SheetView sheetView;

    public SheetViewRefreshRunnable(SheetView sheetView) {
        this.sheetView = sheetView;
    }

    @Override
    public final void run() {
        // Runs on demand, for example when posted to a handler.
        sheetView.removeStaleTiles();
    }
}
