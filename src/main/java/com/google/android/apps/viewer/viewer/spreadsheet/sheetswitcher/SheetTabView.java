/*
 * One tab of the sheet switcher, made of a title, a dropdown arrow and an icon, whose width
 * setActive derives from the title's text width within bounds taken from resources and
 * setMaxWidth. setSheetName fills the title and a spoken description. setActive should follow
 * setSheetName, since it measures the current title text, and should follow setMaxWidth, since the
 * cap starts at 0. Title and arrow are enabled only while the tab has focus.
 */
package com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SheetTabView extends RelativeLayout {
    private View arrowView;
    private View iconView;
    private int iconSpacing;
    private int maxTabWidth;
    private int minTabWidth;
    private int tabMargin;
    private TextView titleView;
    private MarginLayoutParams titleParams;

    public SheetTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Caches the children and the dimensions that setActive uses; title and arrow start disabled
     * and later follow focus.
     */
    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.titleView = (TextView) findViewById(R.id.sheet_title);
        this.titleView.setEnabled(false);
        this.titleParams = (MarginLayoutParams) this.titleView.getLayoutParams();
        this.arrowView = findViewById(R.id.sheet_dropdown_arrow);
        this.arrowView.setEnabled(false);
        this.iconView = findViewById(R.id.sheet_icon);
        Resources resources = getResources();
        this.iconSpacing = resources.getDimensionPixelSize(R.dimen.sheet_tab_title_margin);
        this.tabMargin = resources.getDimensionPixelSize(R.dimen.sheet_tab_right_margin);
        this.minTabWidth = resources.getDimensionPixelSize(R.dimen.sheet_tab_width_min);
    }

    @Override // android.view.View
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        this.titleView.setEnabled(gainFocus);
        this.arrowView.setEnabled(gainFocus);
    }

    /**
     * The active width is icon width + text width + spacing + margin, clamped to [minTabWidth,
     * maxTabWidth]. Example: 24 + 100 + 8 + 12 = 144 with bounds 80 and 900 stays 144, strictly
     * inside, so the title gets exactly 100 px. At either bound the title width is -1
     * (MATCH_PARENT) and fills the tab. Inactive tabs take the default width resource.
     */
    public void setActive(boolean isActive) {
        boolean betweenBounds;
        setSelected(isActive);
        Resources resources = getResources();
        if (isActive) {
            this.titleParams.rightMargin = this.tabMargin;
            int textWidth = (int) this.titleView.getPaint().measureText(this.titleView.getText().toString());
            int tabWidth = this.iconView.getLayoutParams().width + textWidth + this.iconSpacing + this.tabMargin;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = Math.max(this.minTabWidth, Math.min(tabWidth, this.maxTabWidth));
            if (getLayoutParams().width <= this.minTabWidth || getLayoutParams().width >= this.maxTabWidth) {
                betweenBounds = false;
            } else {
                betweenBounds = true;
            }
            if (betweenBounds) {
                this.titleParams.width = textWidth;
            } else {
                this.titleParams.width = -1;
            }
        } else {
            getLayoutParams().width = resources.getDimensionPixelSize(R.dimen.sheet_tab_width_default);
            this.titleParams.width = -1;
            this.titleParams.rightMargin = this.tabMargin;
        }
        requestLayout();
    }

    /**
     * Only stores the cap and requests layout; the cap takes effect on the next setActive.
     */
    public void setMaxWidth(int maxWidth) {
        this.maxTabWidth = maxWidth;
        requestLayout();
    }

    /**
     * The description reads "name. rows, columns.", with each plural phrase chosen by its own
     * count.
     */
    public void setSheetName(String sheetName, int rowCount, int columnCount) {
        this.titleView.setText(sheetName);
        Object[] descriptionArgs = new Object[3];
        descriptionArgs[0] = sheetName;
        Resources resources = getResources();
        Object[] rowArgs = new Object[1];
        rowArgs[0] = rowCount;
        descriptionArgs[1] = resources.getQuantityString(R.plurals.screen_reader_sheet_description_row, rowCount, rowArgs);
        Resources resources2 = getResources();
        Object[] columnArgs = new Object[1];
        columnArgs[0] = columnCount;
        descriptionArgs[2] = resources2.getQuantityString(R.plurals.screen_reader_sheet_description_column, columnCount, columnArgs);
        setContentDescription(String.format("%s. %s, %s.", descriptionArgs));
    }
}
