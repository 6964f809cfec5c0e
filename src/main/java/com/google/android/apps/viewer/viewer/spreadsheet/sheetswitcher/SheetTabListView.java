/*
 * Horizontally scrolling strip of sheet tabs that rebuilds its SheetTabView children from an array
 * of SheetOverlay entries, marks one tab as active and scrolls it into view. Touches go through a
 * GestureTracker whose listener is a SheetTabListGestureListener bound to this view, and both
 * touch handlers use the tracker's verdict to decide whether the parent may intercept. dragOffset
 * holds the part of a drag that pushes past a scroll end, and onTouchEvent compares it with
 * dragThreshold to hand the gesture back to the parent. tabLayout is found at inflation, so
 * setTabs and scrollToTab need onFinishInflate to have run.
 */
package com.google.android.apps.viewer.viewer.spreadsheet.sheetswitcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.google.android.apps.viewer.util.GestureTracker;

import unnamed.SheetOverlay;
import unnamed.SheetTabClickListener;
import unnamed.SheetTabListGestureListener;

public class SheetTabListView extends HorizontalScrollView {
    private GestureTracker gestureTracker;
    /**
     * Signed sum of the horizontal distances fed to clampDragOffset; it stays nonzero only while
     * the strip sits at a scroll end, so its size measures a pull past that end.
     */
    public float dragOffset = 0.0F;
    public LinearLayout tabLayout;
    public TabClickListener tabClickListener;
    /**
     * Index of the tab last passed to scrollToTab; -1 until a real index arrives.
     */
    public int selectedIndex = -1;
    /**
     * Five times the platform touch slop, so the parent only gets the gesture back after a clear
     * pull past an end.
     */
    private float dragThreshold = 5 * ViewConfiguration.get(getContext()).getScaledTouchSlop();

    public SheetTabListView(Context context) {
        super(context);
        SheetTabListGestureListener sheetTabListGestureListener = new SheetTabListGestureListener(this);
        this.gestureTracker = new GestureTracker("SheetTabListView", getContext());
        GestureTracker gestureTracker = this.gestureTracker;
        gestureTracker.listener = sheetTabListGestureListener;
    }

    public SheetTabListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        SheetTabListGestureListener sheetTabListGestureListener = new SheetTabListGestureListener(this);
        this.gestureTracker = new GestureTracker("SheetTabListView", getContext());
        GestureTracker gestureTracker = this.gestureTracker;
        gestureTracker.listener = sheetTabListGestureListener;
    }

    // Accumulates the drag distance; only a pull beyond either scroll end is kept.
    public final void clampDragOffset(float horizontal) {
        this.dragOffset += horizontal;
        boolean atRightEnd = true;
        // True when scrolled fully left; the next test clears atRightEnd unless scrolled fully right.
        boolean atLeftEnd = computeHorizontalScrollOffset() <= 0;
        if (computeHorizontalScrollOffset() < Math.max(0, computeHorizontalScrollRange() - computeHorizontalScrollExtent())) {
            atRightEnd = false;
        }
        // In mid-range both clamps run and the sum resets to 0. At the left end only negative sums
        // survive, and at the right end only positive ones. Example: at the left end, -3 then -4
        // gives -7, and a later +5 leaves -2. When the content fits, both flags stay true and
        // nothing is clamped.
        if (!atLeftEnd) {
            this.dragOffset = Math.max(0.0F, this.dragOffset);
        }
        if (!atRightEnd) {
            this.dragOffset = Math.min(0.0F, this.dragOffset);
        }
    }

    /**
     * Scrolls just far enough to show tab i in full and records it as selected; -1 is ignored, and
     * i must index an existing child of tabLayout. Example: width 400, scrollX 100 and a tab
     * spanning 480..550 sticks out by 50, so the strip scrolls 50 to the right. A tab left of the
     * view scrolls by its negative offset instead; the right edge is checked first.
     */
    public final void scrollToTab(int i) {
        if (i != -1) {
            this.selectedIndex = i;
            int width = getWidth();
            int scrollX = getScrollX();
            SheetTabView sheetTabView = (SheetTabView) this.tabLayout.getChildAt(i);
            int left = sheetTabView.getLeft();
            int right = sheetTabView.getRight();
            if (right - scrollX > width) {
                smoothScrollBy(right - scrollX - width, 0);
            } else if (left - scrollX < 0) {
                smoothScrollBy(left - scrollX, 0);
            }
        }
    }

    /**
     * Rebuilds the strip: one SheetTabView per overlay, each with a click listener that carries
     * its position, then names, visibility and active state, then a scroll to index i. Overlays
     * map to children by position, so the second loop relies on the first having added exactly
     * length tabs.
     */
    public final void setTabs(SheetOverlay[] sheetOverlayArr, int i) {
        boolean z;
        int length = sheetOverlayArr.length;
        this.tabLayout.removeAllViews();
        for (int i2 = 0; i2 < length; i2++) {
            SheetTabView sheetTabView = (SheetTabView) LayoutInflater.from(getContext()).inflate(R.layout.sheets_tab_switcher_tab, null);
            // Caps each tab at 90% of the measured width, e.g. 900 px of 1000; before measurement
            // this is 0, and onLayout resets the cap when the size changes.
            sheetTabView.setMaxWidth((int) (((double) getMeasuredWidth()) * 0.9d));
            // The child count before the add is the new tab's index, which the click listener
            // carries.
            int childCount = this.tabLayout.getChildCount();
            this.tabLayout.addView(sheetTabView);
            sheetTabView.setOnClickListener(new SheetTabClickListener(this, childCount));
        }
        for (int i3 = 0; i3 < this.tabLayout.getChildCount(); i3++) {
            SheetTabView sheetTabView2 = (SheetTabView) this.tabLayout.getChildAt(i3);
            SheetOverlay sheetOverlay = sheetOverlayArr[i3];
            // The name is set before setActive because setActive measures the title text to size
            // the active tab.
            sheetTabView2.setSheetName(sheetOverlay.sheetName, sheetOverlay.scrollRows, sheetOverlay.scrollCols);
            sheetTabView2.setVisibility(View.VISIBLE);
            if (i3 == i) {
                z = true;
            } else {
                z = false;
            }
            sheetTabView2.setActive(z);
        }
        scrollToTab(i);
    }

    /**
     * Finds the tab container; until this runs tabLayout is null, which onLayout checks for.
     */
    @Override // android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.tabLayout = (LinearLayout) findViewById(R.id.layout_tabs);
    }

    /**
     * Once the tracker reports a TOUCH, the parent is blocked from intercepting so the strip gets
     * the touch; the superclass still decides whether to intercept for its own scrolling.
     */
    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.gestureTracker.feed(motionEvent, false) && this.gestureTracker.matches(GestureTracker.Gesture.TOUCH)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * On a size change every tab's cap becomes 90% of the new width, matching the rule in setTabs.
     */
    @Override // android.widget.HorizontalScrollView, android.widget.FrameLayout, android.view.View
    protected void onLayout(boolean changed, int leftEdge, int topEdge, int rightEdge, int bottomEdge) {
        super.onLayout(changed, leftEdge, topEdge, rightEdge, bottomEdge);
        if (changed && this.tabLayout != null) {
            for (int i5 = 0; i5 < this.tabLayout.getChildCount(); i5++) {
                ((SheetTabView) this.tabLayout.getChildAt(i5)).setMaxWidth((int) (((double) (rightEdge - leftEdge)) * 0.9d));
            }
        }
    }

    /**
     * Every event sets the parent's permission again: it is blocked by default and released only
     * for a DRAG or DRAG_X whose dragOffset magnitude exceeds dragThreshold.
     */
    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean z = true;
        this.gestureTracker.feed(motionEvent, true);
        GestureTracker gestureTracker = this.gestureTracker;
        GestureTracker.Gesture[] gestureArr = new GestureTracker.Gesture[2];
        gestureArr[0] = GestureTracker.Gesture.DRAG;
        gestureArr[1] = GestureTracker.Gesture.DRAG_X;
        if (!gestureTracker.matches(gestureArr) || Math.abs(this.dragOffset) <= this.dragThreshold) {
            z = false;
        }
        // The parent may intercept again once the drag has pulled far enough past a scroll end.
        ViewParent parent = getParent();
        parent.requestDisallowInterceptTouchEvent(!z);
        return super.onTouchEvent(motionEvent);
    }

    public void setTabClickListener(TabClickListener tabClickListener2) {
        this.tabClickListener = tabClickListener2;
    }

    /**
     * Holds the SheetTabBarView passed to it; it has no methods of its own.
     */
    public static final class TabClickListener {
        public final SheetTabBarView tabBar;

        TabClickListener(SheetTabBarView sheetTabBarView) {
            this.tabBar = sheetTabBarView;
        }
    }
}
