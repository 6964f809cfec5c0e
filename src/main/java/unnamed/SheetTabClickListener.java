/*
 * Click handler for a single tab. It sends clicks through the tab list's listener into the tab
 * bar's selection state.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetTabBarView;
import com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher.SheetTabListView;

public final class SheetTabClickListener implements View.OnClickListener {
    private SheetTabListView tabList;
    private int sheetIndex;

    public SheetTabClickListener(SheetTabListView sheetTabListView, int i) {
        tabList = sheetTabListView;
        sheetIndex = i;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored while no listener is attached to the tab list.
        if (tabList.tabClickListener != null) {
            SheetTabListView.TabClickListener tabClickListener = tabList.tabClickListener;
            int i = sheetIndex;
            SheetTabBarView sheetTabBarView = tabClickListener.tabBar;
            // Clicking the tab that is already selected leaves the selection state unchanged.
            if (i != sheetTabBarView.selectionState.selected.get().intValue()) {
                sheetTabBarView.selectionState.select(i);
            }
        }
    }
}
