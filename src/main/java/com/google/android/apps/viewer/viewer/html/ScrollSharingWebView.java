package com.google.android.apps.viewer.viewer.html;

import android.content.Context;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.android.apps.viewer.util.GestureTracker;
import com.google.android.apps.viewer.widget.ZoomView;

import unnamed.MainThreadUtils;
import unnamed.ObservableSupport;
import unnamed.ScrollSharingGestureListener;
import unnamed.WebViewer;
import unnamed.ZoomSettleRunnable;

/**
 * A WebView that keeps its scroll position within fractional bounds of its scroll range and
 * publishes its current zoom and scroll position.
 *
 * @see GestureTracker
 */
public class ScrollSharingWebView extends TitlePaddingWebView {

    /** Tracks all the raw touch events on this view. */
    private GestureTracker gestureTracker;

    /** Drag distance in pixels beyond which the parent may intercept touch events. */
    private float dragThreshold;

    /** Accumulated horizontal drag that went past the scroll bounds. */
    public float overscrollDelta;

    /** Holds the current zoom and scroll position of this WebView. */
    public final ObservableSupport.BooleanListenerSet<ZoomView.ZoomScroll> zoomState;

    /** Handles single-taps on this view */
    public SingleTapListener singleTapListener;

    /** Fractional bounds of the scroll range within which scrolling is kept. */
    public final RectF scrollBounds = new RectF(0, 0, 1, 1);

    /** Tracks the time at which the most recent scroll occurred, in uptime milliseconds. */
    public long lastScrollTime;

    /**
     * Posted after a scroll that begins while the zoom state is settled, so the settled state can
     * be checked again once scrolling pauses.
     */
    private Runnable scrollCheckTask;

    // onScrollChanged can call setScrollX(), which calls onScrollChanged(), which can
    // call setScrollX(), etc., so the nesting depth is limited to avoid an infinite loop.
    private int recursionDepth;

    public ScrollSharingWebView(Context context) {
        super(context);
        overscrollDelta = 0;
        zoomState = new ObservableSupport.BooleanListenerSet<>(new ZoomView.ZoomScroll(1.0f /* scale */,
                0 /* x */, 0 /* y */,
                true /* settled */));
        ScrollSharingGestureListener wvGestureListener = new ScrollSharingGestureListener(this);
        gestureTracker = new GestureTracker("ScrollSharingWebView", getContext());
        gestureTracker.listener = wvGestureListener;
        // Five times the platform touch slop, so a slight drag past an edge does not hand the
        // gesture to the parent.
        dragThreshold = 5 * ViewConfiguration.get(getContext()).getScaledTouchSlop();
        recursionDepth = 0;

        scrollCheckTask = new ZoomSettleRunnable(this);
    }

    public ScrollSharingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overscrollDelta = 0;
        zoomState = new ObservableSupport.BooleanListenerSet<>(new ZoomView.ZoomScroll(1.0f /* scale */,
                0 /* x */, 0 /* y */,
                true /* settled */));
        ScrollSharingGestureListener wvGestureListener = new ScrollSharingGestureListener(this);
        gestureTracker = new GestureTracker("ScrollSharingWebView", getContext());
        gestureTracker.listener = wvGestureListener;
        dragThreshold = 5 * ViewConfiguration.get(getContext()).getScaledTouchSlop();
        recursionDepth = 0;

        scrollCheckTask = new ZoomSettleRunnable(this);
    }

    public ScrollSharingWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        overscrollDelta = 0;
        zoomState = new ObservableSupport.BooleanListenerSet<>(new ZoomView.ZoomScroll(1.0f /* scale */,
                0 /* x */, 0 /* y */,
                true /* settled */));
        ScrollSharingGestureListener wvGestureListener = new ScrollSharingGestureListener(this);
        gestureTracker = new GestureTracker("ScrollSharingWebView", getContext());
        gestureTracker.listener = wvGestureListener;
        dragThreshold = 5 * ViewConfiguration.get(getContext()).getScaledTouchSlop();
        recursionDepth = 0;

        scrollCheckTask = new ZoomSettleRunnable(this);
    }

    public final float horizontalScrollRatio() {
        // The zoom level, as the ratio of the horizontal scroll range to the visible extent.
        return (float) computeHorizontalScrollRange() / (float) computeHorizontalScrollExtent();
    }

    /**
     * Adds dx to the accumulated overscroll, then keeps it only in a direction that pushes past an
     * edge already reached: a positive value survives only at the right edge and a negative one
     * only at the left edge. For example, with range 1000, extent 400 and bounds 0..1, the right
     * edge is at scrollX 600.
     */
    public final void clampOverscroll(float dx) {
        overscrollDelta += dx;

        int scrollX = computeHorizontalScrollOffset();
        boolean atLeftEdge = scrollX <= (int) (computeHorizontalScrollRange() * scrollBounds.left);
        // The right edge is never allowed below the left edge, so when the bounded range is
        // narrower than the extent both edges coincide and the view counts as at both.
        boolean atRightEdge = scrollX >= Math.max((int) (computeHorizontalScrollRange() * scrollBounds.left),
                (int) ((computeHorizontalScrollRange() * scrollBounds.right) -
                        computeHorizontalScrollExtent()));
        if (!atLeftEdge) {
            overscrollDelta = Math.max(0f, overscrollDelta);
        }
        if (!atRightEdge) {
            overscrollDelta = Math.min(0f, overscrollDelta);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        ZoomView.ZoomScroll currentState = zoomState.get();
        // Posting only while settled avoids re-posting the check on every scroll event of a
        // continuing gesture.
        if (currentState.stable) {
            // Check the zoom again shortly after this scroll.
            MainThreadUtils.mainHandler.postDelayed(scrollCheckTask, 100L);
        }

        // Update the zoom value with this new scroll event.
        float newScale = 1.0f * computeHorizontalScrollRange() / computeHorizontalScrollExtent();
        zoomState.set((new ZoomView.ZoomScroll(newScale, l, t, false)));

        lastScrollTime = SystemClock.uptimeMillis();

        // Each setScrollX or setScrollY below re-enters this method, so the depth is capped at 3
        // nested corrections; the finally block restores the count even if a snap throws.
        if (recursionDepth < 3) {
            recursionDepth += 1;
            try {
                // Force this webview to always remain within the view.
                if (l < (int) (computeHorizontalScrollRange() * scrollBounds.left)) {
                    // snap right to the starting boundary.
                    setScrollX((int) (computeHorizontalScrollRange() * scrollBounds.left));
                } else if (l > Math.max((int) (computeHorizontalScrollRange() * scrollBounds.left),
                        (int) ((computeHorizontalScrollRange() * scrollBounds.right)
                                - computeHorizontalScrollExtent()))) {
                    // snap left to the ending boundary.
                    setScrollX(Math.max((int) (computeHorizontalScrollRange() * scrollBounds.left),
                            (int) ((computeHorizontalScrollRange() * scrollBounds.right)
                                    - computeHorizontalScrollExtent())));
                }
                // Vertical clamping uses the same rule as the horizontal one, with top and bottom
                // as fractions of the vertical scroll range.
                if (t < (int) (computeVerticalScrollRange() * scrollBounds.top)) {
                    // snap down to the starting boundary.
                    setScrollY((int) (computeVerticalScrollRange() * scrollBounds.top));
                } else if (t > Math.max((int) (computeVerticalScrollRange() * scrollBounds.top),
                        (int) ((computeVerticalScrollRange() * scrollBounds.bottom)
                                - computeVerticalScrollExtent()))) {
                    // snap up to the ending boundary.
                    setScrollY(Math.max((int) (computeVerticalScrollRange() * scrollBounds.top),
                            (int) ((computeVerticalScrollRange() * scrollBounds.bottom)
                                    - computeVerticalScrollExtent())));
                }
            } finally {
                recursionDepth -= 1;
            }
        } else {
            // we're in an infinite loop, so break it so we don't end up completely blowing the
            // stack
            Log.w("ScrollSharingWebView", "Infinite loop in onScrollChanged: " + String.format(
                    "recursion=%d l=%d t=%d minScrollX=%d maxScrollX=%d minScrollY=%d maxScrollY=%d",
                    recursionDepth, l, t,
                    (int) (computeHorizontalScrollRange() * scrollBounds.left),
                    Math.max((int) (computeHorizontalScrollRange() * scrollBounds.left),
                            (int) ((computeHorizontalScrollRange() * scrollBounds.right)
                                    - computeHorizontalScrollExtent())),
                    (int) (computeVerticalScrollRange() * scrollBounds.top),
                    Math.max((int) (computeVerticalScrollRange() * scrollBounds.top),
                            (int) ((computeVerticalScrollRange() * scrollBounds.bottom)
                                    - computeVerticalScrollExtent()))));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureTracker.feed(
                event,
                true);
        // If we're dragging to the right-ish and are already scrolled all the way right,
        // or dragging to the left-ish and already all the way left, we should forward
        // the event.
        requestDisallowInterceptTouchEvent(
                (gestureTracker.matches(new GestureTracker.Gesture[] {
                        GestureTracker.Gesture.DRAG, GestureTracker.Gesture.DRAG_X})
                        && Math.abs(overscrollDelta) > dragThreshold)
                        ? false : true);
        return super.onTouchEvent(event);
    }

    /**
     * Keeps track of the listener who will want single taps.
     */
    public void setSingleTapListener(SingleTapListener listener) {
        this.singleTapListener = listener;
    }

    /**
     * Holds the viewer that receives single taps on this view.
     */
    public static final class SingleTapListener {

        public final WebViewer listener;

        public SingleTapListener(WebViewer listener) {
            this.listener = listener;
        }
    }
}
