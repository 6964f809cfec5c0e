package com.google.android.apps.viewer.viewer.html;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that reserves a title padding area at its top. While the padding is visible, content
 * is drawn below it, touches that start on it are ignored, touch coordinates are shifted by it,
 * and the vertical scroll extent and offset account for it.
 */
public class TitlePaddingWebView extends WebView {
    /**
     * The number of pixels reserved for the title at the top of this view.
     */
    private int titlePadding;

    /**
     * The vertical offset applied to the touch events of the current gesture.
     */
    private int touchOffset;

    public TitlePaddingWebView(Context context) {
        super(context);
    }

    public TitlePaddingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitlePaddingWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the title's height in pixels, so touch events can be adjusted.
     *
     * @param titlePadding the height in pixels to use as a title offset.
     */
    public void setTitlePaddingPx(int titlePadding) {
        this.titlePadding = titlePadding;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The visible padding shrinks as the page scrolls down: padding 100 at scrollY 30 leaves
        // 70 px, and from scrollY 100 on none is left.
        if (Math.max(titlePadding - Math.max(0, getScrollY()), 0) == 0) {
            super.onDraw(canvas);
        } else {
            canvas.save();
            canvas.translate(0, Math.max(titlePadding - Math.max(0, getScrollY()), 0));
            super.onDraw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void getLocationInWindow(int[] outLocation) {
        super.getLocationInWindow(outLocation);
        outLocation[1] += Math.max(titlePadding - Math.max(0, getScrollY()), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // remove the top padding from scroll
        if (titlePadding == 0) {
            return super.dispatchTouchEvent(ev);
        }
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A gesture that starts on the visible padding is not delivered at all, so its
                // later events are not handled either.
                if (y <= Math.max(titlePadding - Math.max(0, getScrollY()), 0)) {
                    return false;
                } else {
                    // The offset is fixed at ACTION_DOWN and reused for the rest of the gesture,
                    // so coordinates stay consistent even as the padding scrolls away.
                    this.touchOffset = -1 * Math.max(titlePadding - Math.max(0, getScrollY()), 0);
                    break;
                }
        }
        // Shifted y is floored at 0 so content never sees touches above its top.
        ev.setLocation(x, Math.max(0, y + this.touchOffset));
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int computeVerticalScrollOffset() {
        if (titlePadding == 0) {
            return super.computeVerticalScrollOffset();
        }
        // The padding is treated as scrolled content: scrollY 150 with padding 100 reports offset
        // 50.
        return Math.max(getScrollY() - titlePadding, 0);
    }

    @Override
    protected int computeVerticalScrollExtent() {
        if (titlePadding == 0) {
            return super.computeVerticalScrollExtent();
        }
        int extent = getHeight();
        if (isHorizontalScrollBarEnabled() && !overlayHorizontalScrollbar()) {
            extent -= getHorizontalScrollbarHeight();
        }
        // The visible padding is subtracted so the scroll extent covers only the area where
        // content is shown.
        return extent - Math.max(titlePadding - Math.max(0, getScrollY()), 0);
    }
}
