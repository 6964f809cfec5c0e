/*
 * Shows one tab per sheet overlay from the sheet manager and marks the index held in the shared
 * selection holder. Both go to the SheetTabListView found on inflation, whose tab clicks are sent
 * to a listener bound to this bar.
 */
package com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.Observable;
import unnamed.SelectedIndexHolder;
import unnamed.SheetManager;
import unnamed.SheetOverlay;
import unnamed.SheetTabBarActiveSheetObserver;

public class SheetTabBarView extends LinearLayout {
    public final Observable.Observer<Integer> selectionListener = new SheetTabBarActiveSheetObserver(this);
    public SheetManager sheetStates;
    public SelectedIndexHolder selectionState;
    public SheetOverlay[] sheets;
    public SheetTabListView tabList;

    public SheetTabBarView(Context context) {
        this(context, null);
    }

    public SheetTabBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Does nothing until both sheetStates and tabList are set. With at least one sheet, the
     * selected index comes from selectionState, which must then be set; with no sheets, -1 marks
     * no selection.
     */
    public final void updateTabs() {
        if (this.sheetStates != null && this.tabList != null) {
            this.sheets = sheetStates.overlays;
            if (this.sheets.length != 0) {
                this.tabList.setTabs(this.sheets, this.selectionState.selected.get().intValue());
            } else {
                this.tabList.setTabs(this.sheets, -1);
            }
        }
    }

    /**
     * Finds the tab list, binds its clicks to this bar, then attempts a first fill, which does
     * nothing while sheetStates is still unset.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.tabList = (SheetTabListView) findViewById(R.id.sheet_tab_list);
        SheetTabListView sheetTabListView = this.tabList;
        SheetTabListView.TabClickListener tabClickListener=new SheetTabListView.TabClickListener(this);
        sheetTabListView.setTabClickListener(tabClickListener);
        updateTabs();
    }
}
