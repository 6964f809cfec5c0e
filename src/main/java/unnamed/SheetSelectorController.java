/*
 * Holds the state shared by a sheet switch: the container, sections view, tabs, cell resolver,
 * sheet data and active index. Its observer reads and rewrites these whenever the active sheet
 * changes.
 */
package unnamed;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetSectionsView;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetViewContainerView;

public final class SheetSelectorController {
    public SheetViewContainerView sheetContainer;
    public SheetSectionsView sectionsView;
    public SelectedIndexHolder sheetTabs;
    public SheetCellResolver cellResolver;
    public SheetManager sheetData;
    /**
     * -1 means no sheet is currently bound.
     */
    public int activeSheet = -1;

    public final Observable.Observer<Integer> activeSheetObservable = new SheetSelectorActiveSheetObserver(SheetSelectorController.this);

}
