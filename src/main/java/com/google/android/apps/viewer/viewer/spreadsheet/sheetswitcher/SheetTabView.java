package com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A single sheet tab whose width grows to fit its title when active and falls back to a fixed
 * default when inactive.
 */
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

    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.titleView = (TextView) findViewById(R.id.sheet_title);
        // Title and arrow start disabled and are enabled only while the tab holds focus.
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
    protected void onFocusChanged(boolean z, int i, Rect rect) {
        super.onFocusChanged(z, i, rect);
        this.titleView.setEnabled(z);
        this.arrowView.setEnabled(z);
    }

    public void setActive(boolean z) {
        boolean z2;
        setSelected(z);
        Resources resources = getResources();
        if (z) {
            this.titleParams.rightMargin = this.tabMargin;
            int measureText = (int) this.titleView.getPaint().measureText(this.titleView.getText().toString());
            // Wanted width is icon plus text plus both gaps, then clamped to [minTabWidth,
            // maxTabWidth].
            int i = this.iconView.getLayoutParams().width + measureText + this.iconSpacing + this.tabMargin;
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = Math.max(this.minTabWidth, Math.min(i, this.maxTabWidth));
            // At either clamp bound the title fills the tab (-1, MATCH_PARENT) so it can ellipsize
            // or centre; between bounds it takes its exact text width.
            if (getLayoutParams().width <= this.minTabWidth || getLayoutParams().width >= this.maxTabWidth) {
                z2 = false;
            } else {
                z2 = true;
            }
            if (z2) {
                this.titleParams.width = measureText;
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

    public void setMaxWidth(int i) {
        this.maxTabWidth = i;
        requestLayout();
    }

    public void setSheetName(String str, int i, int i2) {
        this.titleView.setText(str);
        Object[] objArr2 = new Object[3];
        objArr2[0] = str;
        Resources resources = getResources();
        Object[] objArr3 = new Object[1];
        objArr3[0] = i;
        // The row and column counts both pick the plural form and fill the format argument.
        objArr2[1] = resources.getQuantityString(R.plurals.screen_reader_sheet_description_row, i, objArr3);
        Resources resources2 = getResources();
        Object[] objArr4 = new Object[1];
        objArr4[0] = i2;
        objArr2[2] = resources2.getQuantityString(R.plurals.screen_reader_sheet_description_column, i2, objArr4);
        // Produces "name. rows, columns." for screen readers.
        setContentDescription(String.format("%s. %s, %s.", objArr2));
    }
}
