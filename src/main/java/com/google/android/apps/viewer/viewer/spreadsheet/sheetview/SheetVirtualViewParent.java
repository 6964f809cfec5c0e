/*
 * Full-size layout that draws nothing and has no real children; it hosts an ExploreByTouchHelper.
 * Hover events go to the helper first and fall back to normal dispatch when the helper declines or
 * none is set.
 */
package com.google.android.apps.viewer.viewer.spreadsheet.sheetview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.ViewCompat;
import unnamed.ExploreByTouchHelper;

public class SheetVirtualViewParent extends LinearLayout {
    public ExploreByTouchHelper touchHelper;

    public SheetVirtualViewParent(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(-1, -1));
        setWillNotDraw(true);
    }

    @Override
    public void addView(View view) {
        throw new RuntimeException("Child views are not supported - this is a virtual view parent");
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent motionEvent) {
        if (this.touchHelper == null || !this.touchHelper.dispatchHoverEvent(motionEvent)) {
            return super.dispatchHoverEvent(motionEvent);
        }
        return true;
    }

    /**
     * Also installs the helper as accessibility delegate, so clearing it means resetting both the
     * field and the delegate, as the wrapper does.
     */
    public void setTouchHelper(ExploreByTouchHelper mfVar) {
        this.touchHelper = mfVar;
        ViewCompat.setAccessibilityDelegate(this, mfVar);
    }
}
