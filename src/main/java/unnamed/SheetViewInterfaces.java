package unnamed;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetdata.SheetTileBoard;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetview.SheetView;
import com.google.android.apps.viewer.widget.MosaicView;
import com.google.android.apps.viewer.widget.ZoomView;

/**
 * Common interfaces for the sheet view module.
 */
public final class SheetViewInterfaces {

    /**
     * Handles a sheet load event with a variety of parameters that describe
     * a section of the sheet that will be rendered.
     */
    public interface SheetLoadListener {
        /**
         * Loads a sheet into a view.
         */
        void loadSheet(TaskExecutor threadPool, MosaicView.BitmapSource tileRequester,
                       OffsetIndex rows, OffsetIndex cols, SheetTileBoard.SheetSections section,
                       SheetCellResolver selectionHandler, int sheetIndex,
                       SheetManager sheetData, Observable<ZoomView.ZoomScroll> zoomObservable);

        /**
         * Called when the view is detached from its sheet.
         */
        void onDetach();

        /**
         * Returns the sheet view used to display the sheet.
         */
        SheetView getSheetView();
    }

}
