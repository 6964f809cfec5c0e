/*
 * Rebinds the sections view to a newly chosen sheet index. It first resets zoom to 1 and scroll to
 * the origin, detaches the sheet views, clears the header and frozen mosaics, and unhooks the
 * selection observer from the old data source. It then wires in the controller's sheet manager and
 * cell resolver and sizes the view from the overlay's axis prefix sums. Finally it updates
 * sections and frozen state, makes the sections view active, and posts a further section update to
 * the main thread.
 */
package unnamed;

import android.widget.FrameLayout;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetSectionsView;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetViewContainerView;

final class SheetSelectorActiveSheetObserver implements Observable.Observer {
    private SheetSelectorController controller;

    SheetSelectorActiveSheetObserver(SheetSelectorController sheetSelectorController) {
        this.controller = sheetSelectorController;
    }

    @Override
    public final void onChanged(Object oldValue, Object newValue) {
        SheetViewContainerView sheetViewContainerView = this.controller.sheetContainer;
        Integer index = (Integer) newValue;
        sheetViewContainerView.showPlaceholder(false);
        SheetSectionsView sheetSectionsView = this.controller.sectionsView;
        sheetSectionsView.setScaleX(1.0f);
        sheetSectionsView.setScaleY(1.0f);
        sheetSectionsView.zoomLevel = 1.0f;
        sheetSectionsView.applyZoom(1.0f);
        sheetSectionsView.zoomView.scrollTo(0, 0);
        // Only the content sheet view is detached conditionally, when it has rendered; the frozen
        // views are detached every time.
        if (sheetSectionsView.contentSheetView.getSheetView().rendered) {
            sheetSectionsView.contentSheetView.onDetach();
        }
        sheetSectionsView.columnHeaderMosaic.clearTiles();
        sheetSectionsView.rowHeaderMosaic.clearTiles();
        sheetSectionsView.frozenColsSheetView.onDetach();
        sheetSectionsView.frozenRowsSheetView.onDetach();
        sheetSectionsView.frozenColsMosaic.clearTiles();
        sheetSectionsView.frozenRowsMosaic.clearTiles();
        sheetSectionsView.frozenSheetView.onDetach();
        // There is no data source before the first sheet is bound, so there is no observer to
        // remove.
        if (sheetSectionsView.dataSource != null) {
            sheetSectionsView.dataSource.selection.removeObserver(sheetSectionsView.selectionObserver);
        }
        // Resetting to -1 means the rebinding block runs for every new index except -1.
        this.controller.activeSheet = -1;
        int intValue = index;
        this.controller.sheetContainer.showPlaceholder(true);
        if (this.controller.activeSheet != intValue) {
            this.controller.activeSheet = intValue;
            SheetManager sheetManager = this.controller.sheetData;
            SheetCellResolver selectionHolder = this.controller.cellResolver;
            sheetSectionsView.sheetManager = sheetManager;
            sheetSectionsView.dataSource = selectionHolder;
            selectionHolder.selection.addObserver(sheetSectionsView.selectionObserver);
            SheetOverlay overlay = sheetManager.getOverlay(intValue);
            sheetSectionsView.currentSheet = overlay;
            // The last prefix sum is the full extent of the axis, and a missing axis counts as 0.
            // For example, prefix sums {0, 40, 90} with the fixed 100 give a totalWidth of 190.
            sheetSectionsView.totalWidth = 100 + (overlay.frozenColumnAxis == null ? 0 : overlay.frozenColumnAxis.prefixSums[overlay.frozenColumnAxis.prefixSums.length - 1]);
            sheetSectionsView.totalHeight = 50 + (overlay.frozenRowAxis == null ? 0 : overlay.frozenRowAxis.prefixSums[overlay.frozenRowAxis.prefixSums.length - 1]);
            // columnAxis and rowAxis must be present with non-empty prefix sums, or these lines
            // throw.
            sheetSectionsView.frozenWidth = overlay.columnAxis.prefixSums[overlay.columnAxis.prefixSums.length - 1];
            sheetSectionsView.frozenHeight = overlay.rowAxis.prefixSums[overlay.rowAxis.prefixSums.length - 1];
            sheetSectionsView.updateSections();
            sheetSectionsView.updateFrozenState(sheetSectionsView.zoomLevel);
            this.controller.sheetContainer.setActiveView(sheetSectionsView);
            // Runs another updateSections after the current main-thread message has finished.
            MainThreadUtils.mainHandler.post(new SheetRefreshTask(this.controller));
        }
    }

    @Override
    public final String toString() {
        return "SheetSelectorController:activeSheetObserver";
    }
}
