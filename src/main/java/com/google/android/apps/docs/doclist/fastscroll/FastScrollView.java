/*
 * Hosts a list and a fast-scroll thumb over it. When the view is inflated, it finds the list
 * child, becomes its scroll listener and, for a ListView, builds the scroller. After that it
 * forwards scroll, draw, touch and size changes to the scroller, and each forward does nothing
 * while there is no scroller. While the view is attached to a window, a theme listener is
 * registered on the injected event bus.
 */
package com.google.android.apps.docs.doclist.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import javax.inject.Inject;

import unnamed.ColoredFastScroller;
import unnamed.ContextEventBus;
import unnamed.FastScrollThemeListener;
import unnamed.FeatureChecker;
import unnamed.ListViewFastScrollHost;

/**
 * A frame around a list (the child with id android.R.id.list) that draws a fast-scroll thumb over
 * it. Subclasses inject their members in inject(), which runs from the constructor, so injected
 * fields are set before the subclass constructor body runs.
 */
public abstract class FastScrollView extends FrameLayout implements AbsListView.OnScrollListener {

    /**
     * Injects a fast-scrolling view's members.
     */
    public interface FastScrollViewListener {
        /**
         * Called with the view from its subclass's inject(), so the injected fields are in place.
         */
        void inject(FastScrollView fastScrollView);
    }

    @Inject
    public FeatureChecker featureChecker;
    @Inject
    public ContextEventBus eventBus;

    /**
     * Stays null unless the list child is a ListView, which is why every use checks for null
     * first.
     */
    public ColoredFastScroller fastScroller;
    protected AbsListView scrollListView;
    /**
     * Holds a listener set before inflation, so that the scroller built in onFinishInflate still
     * receives it.
     */
    private ColoredFastScroller.ScrollListener overlayStatusListener;
    private final FastScrollThemeListener themeListener;

    public FastScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before the theme listener is made and before any other code in this class reads the
        // injected fields.
        inject();
        this.themeListener = new FastScrollThemeListener(this);
        // The thumb is drawn in dispatchDraw, over the children.
        setWillNotDraw(false);
    }

    protected abstract void inject();

    /**
     * Stores the listener and also hands it to the scroller if one already exists, so the order of
     * this call and inflation does not matter.
     */
    public void setOverlayStatusListener(ColoredFastScroller.ScrollListener listener) {
        this.overlayStatusListener = listener;
        if (fastScroller != null) {
            fastScroller.listener = listener;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no AbsListView child, there is neither a scroll listener nor a scroller. An
        // AbsListView that is not a ListView gets the listener but no scroller.
        View list = findViewById(android.R.id.list);
        if (list instanceof AbsListView) {
            scrollListView = (AbsListView) list;
            scrollListView.setOnScrollListener(this);
            if (list instanceof ListView) {
                fastScroller = new ColoredFastScroller(getContext(), new ListViewFastScrollHost((ListView) list), this,
                        FastScroller.FastScrollerVisibility.VISIBLE_WHEN_ACTIVE, FastScroller.FastScrollerPosition.RIGHT, null);
                fastScroller.listener = overlayStatusListener;
                // The width may still be 0 at inflation time; onSizeChanged passes the real width
                // once layout runs.
                fastScroller.setViewWidth(getWidth());
            }
        }
    }

    /**
     * Lets the thumb appear again, e.g. when the screen resumes.
     */
    public void showScroller() {
        if (fastScroller != null) {
            fastScroller.attach();
        }
    }

    /**
     * Hides the thumb until showScroller, e.g. while the screen is paused.
     */
    public void hideScroller() {
        if (fastScroller != null) {
            fastScroller.detach();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The thumb is only woken when the list has more items than fit on screen. For example, 10
        // items all visible gives no thumb, while 40 items with 10 visible does.
        if (fastScroller != null && visibleItemCount > 0 && totalItemCount > visibleItemCount) {
            fastScroller.onScrolled();
        }
    }

    /**
     * Scroll-state changes are ignored; only onScroll wakes the thumb.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children draw first, so the thumb is drawn over the list.
        super.dispatchDraw(canvas);
        if (fastScroller != null) {
            fastScroller.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true takes the gesture away from the list once the scroller claims a press on
        // the thumb, so the moves that follow reach onTouchEvent.
        if (fastScroller != null && fastScroller.onInterceptTouchEvent(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view never lets the scroller take a touch.
        if (isEnabled() && fastScroller != null && fastScroller.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The scroller's horizontal position depends on this width.
        if (fastScroller != null) {
            fastScroller.setViewWidth(width);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The bus stays null if inject() did not set it, and then no theme listener is registered.
        if (eventBus != null) {
            eventBus.register(themeListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration above, so a detached view keeps no listener on the bus.
        if (eventBus != null) {
            eventBus.unregister(themeListener);
        }
    }
}
