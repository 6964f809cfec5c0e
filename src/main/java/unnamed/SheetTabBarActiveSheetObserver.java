/*
 * Refreshes the tab visuals after the selected sheet changes. It marks the selected tab active,
 * deactivates the tab list's previously selected tab when that one differs, and scrolls the newly
 * selected tab into view. Nothing happens while there are no sheets or when nothing is selected
 * (-1).
 */
package unnamed;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetTabBarView;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetTabListView;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetTabView;

public final class SheetTabBarActiveSheetObserver implements Observable.Observer {
    private SheetTabBarView tabBar;

    public SheetTabBarActiveSheetObserver(SheetTabBarView sheetTabBarView) {
        tabBar = sheetTabBarView;
    }

    @Override
    public final void onChanged(Object oldValue, Object newValue) {
        SheetTabBarView sheetTabBarView = tabBar;
        if (sheetTabBarView.sheets != null && sheetTabBarView.sheets.length > 0) {
            // Reads the index from the tab bar's selection state rather than from newValue.
            int selectedTab = tabBar.selectionState.selected.get().intValue();
            SheetTabListView sheetTabListView = tabBar.tabList;
            if (selectedTab != -1) {
                ((SheetTabView) sheetTabListView.tabLayout.getChildAt(selectedTab)).setActive(true);
                // With selectedIndex 2 and a new selection of 5, tab 2 is deactivated. An old
                // index of -1, or the same index, is left alone.
                if (!(sheetTabListView.selectedIndex == -1 || sheetTabListView.selectedIndex == selectedTab)) {
                    ((SheetTabView) sheetTabListView.tabLayout.getChildAt(sheetTabListView.selectedIndex)).setActive(false);
                }
                sheetTabListView.scrollToTab(selectedTab);
            }
        }
    }

    @Override
    public final String toString() {
        return "SheetTabBarView:activeSheetObserver";
    }
}
