/*
 * A horizontal scroll container that lays out its first child at any width and scrolls it within
 * [0, contentWidth - viewportWidth], where contentWidth is the child's width after its current
 * scale. Touch drags reach the nested ScrollGestureListener through the gesture tracker and move
 * the view with overScrollBy, pulling the edge glows. Animated scrolls and flings run on the
 * shared ElasticScrollState, whose scroller works in units that are multiplied by scrollFraction
 * to get pixels. computeScroll advances that animation every frame, zooms the child out during
 * long flings, and sets the observable fling state back to false when the animation stops.
 * setScroller must be called before the view computes scrolls, draws or handles gestures, because
 * the scroller is used without a null check.
 */
package com.google.android.apps.viewer.film;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EdgeEffect;

import com.google.android.apps.viewer.util.GestureTracker;
import com.google.android.apps.viewer.util.GestureTrackingView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.ElasticScrollState;
import unnamed.ViewerFeatureFlags;
import unnamed.ProgressFuture;
import unnamed.Futures;
import unnamed.SingleUseFuture;
import unnamed.Observable;
import unnamed.ObservableSupport;
import unnamed.ViewCompat;

public class ElasticScrollView extends GestureTrackingView {
    /**
     * Runs during field initialization, before any subclass constructor body, so an overriding
     * createListener cannot rely on the subclass's own fields.
     */
    private ScrollGestureListener listener = createListener();

    /**
     * Width spec that lets the child choose any width, so content can be wider than the viewport.
     */
    private static int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    public final EdgeEffect rightEdge;
    public final EdgeEffect leftEdge;
    private final RectF childRect = new RectF();
    /**
     * Child bounds after its transform matrix, so a scaled child reports its scaled width; set in
     * onLayout.
     */
    public final RectF contentBounds = new RectF();
    public final int overscrollDistance;
    /**
     * Visible width minus horizontal padding; refreshed only when a layout pass reports a change.
     */
    public int viewportWidth;
    public View child;
    /**
     * Last scale pushed to the child in computeScroll; used to skip setScaleX/Y when the scale has
     * not changed.
     */
    public float currentScale = 1;
    /**
     * Set by startFling and cleared when the fling animation stops; onGestureEnd checks it to
     * decide whether the scroll ended with the gesture.
     */
    public boolean flinging = false;
    /**
     * Observable true while an animated scroll runs; scrollByAnimated sets it and computeScroll
     * resets it, notifying every observer on each change.
     */
    private ObservableSupport.BooleanListenerSet<Boolean> flingState =
            new ObservableSupport.BooleanListenerSet<Boolean>(false);
    public ElasticScrollState scroller;

    public ElasticScrollView(Context context) {
        // All three constructors do the same setup: edge glows, overscroll distance, and
        // setWillNotDraw(false), without which draw() would be skipped and the glows never
        // painted.
        super(context, null);

        leftEdge = new EdgeEffect(getContext());
        rightEdge = new EdgeEffect(getContext());

        ViewConfiguration config = ViewConfiguration.get(getContext());
        config.getScaledMaximumFlingVelocity();
        overscrollDistance = config.getScaledOverscrollDistance();

        setHorizontalScrollBarEnabled(true);

        setWillNotDraw(false);

        gestureTracker.listener = listener;
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        leftEdge = new EdgeEffect(getContext());
        rightEdge = new EdgeEffect(getContext());

        ViewConfiguration config = ViewConfiguration.get(getContext());
        config.getScaledMaximumFlingVelocity();
        overscrollDistance = config.getScaledOverscrollDistance();

        setHorizontalScrollBarEnabled(true);

        setWillNotDraw(false);

        gestureTracker.listener = listener;
    }

    public ElasticScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        leftEdge = new EdgeEffect(getContext());
        rightEdge = new EdgeEffect(getContext());

        ViewConfiguration config = ViewConfiguration.get(getContext());
        config.getScaledMaximumFlingVelocity();
        overscrollDistance = config.getScaledOverscrollDistance();

        setHorizontalScrollBarEnabled(true);

        setWillNotDraw(false);

        gestureTracker.listener = listener;
    }

    protected void onScrollFinished() {
    }

    /**
     * Clamps the target to the scroll range before scrolling. Example: content 1000, viewport 400
     * gives max 600; at 550 with deltaX 100 it scrolls by 50 and returns true, and at 600 it
     * returns false. onScrollFinished runs in both cases.
     */
    public final boolean clampScrollBy(int deltaX) {
        int oldScrollX = getScrollX();
        int newScrollX = Math.min(Math.max(0, (int) contentBounds.width() - viewportWidth),
                Math.max(0, oldScrollX + deltaX));
        deltaX = newScrollX - oldScrollX;
        if (deltaX != 0) {
            scrollBy(deltaX, 0);
        }

        onScrollFinished();

        return (deltaX != 0);
    }

    /**
     * Called when a fling should start.
     *
     * @return true if the fling was accepted
     */
    protected boolean startFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // This base version only marks the view as flinging and accepts the fling; the scroller is
        // not started here.
        flinging = true;
        String.format("Start fling @%s (v: %s) from:%s to:%s; in [0, %s]", getScrollX(), velocityX,
                (int) (scroller.scroller.getStartX() * scroller.scrollFraction),
                (int) (scroller.scroller.getFinalX() * scroller.scrollFraction),
                Math.max(0, (int) contentBounds.width() - viewportWidth));
        return true;
    }

    @Override
    protected final boolean interceptGesture(GestureTracker gestureTracker) {
        // Intercepts while a fling is still moving, so a touch can stop it, or when the tracker
        // sees a horizontal drag.
        boolean isAnimating = scroller.animating && !scroller.scroller.isFinished();
        return isAnimating || gestureTracker.matches(
                new GestureTracker.Gesture[] { GestureTracker.Gesture.DRAG_X });
    }

    protected ScrollGestureListener createListener() {
        return new ScrollGestureListener();
    }

    /**
     * Smoothly scrolls an amount of the given number of pixels. If the scroll distance would move
     * the view beyond the bounds of the content the content will be scrolled to the corresponding
     * edge.
     *
     * @param deltaX The number of pixels to scroll.
     * @return Returns a Future that completes when the animation ends.
     */
    public final ProgressFuture<Boolean> scrollByAnimated(int deltaX) {
        // Clamps the target the same way clampScrollBy does; a zero clamped delta returns an
        // already-finished future with value false, and no animation starts.
        int oldScrollX = getScrollX();
        int newScrollX = Math.min(Math.max(0, (int) contentBounds.width() - viewportWidth),
                Math.max(0, oldScrollX + deltaX));
        deltaX = newScrollX - oldScrollX;
        if (deltaX == 0) {
            return new Futures.ImmediateFuture<Boolean>(false);
        }

        // Raises the fling state and notifies the observers before the animation starts.
        Boolean oldValue = flingState.value;
        flingState.value = true;
        Iterator iterator = flingState.iterator();
        while (iterator.hasNext()) {
            ((Observable.Observer) iterator.next()).onChanged(oldValue, flingState.value);
        }

        ElasticScrollState state = scroller;
        // zoomOnFling lets computeScroll zoom out during long animated scrolls; overscrollEdge is
        // reset because the animated position now comes from the scroller.
        state.zoomOnFling = true;
        state.animating = true;
        state.overscrollEdge = 0;
        state.setScale(state.scrollView.currentScale);
        // Converts the pixel scroll position into scroller units by dividing by scrollFraction;
        // computeScroll multiplies back.
        int startX = (int) (state.scrollView.getScrollX() / state.scrollFraction);
        String.format("Start Flingscroll (%s) %d + %d", state.scrollView.getScrollX(), startX, deltaX);
        // Duration grows with the scrolled distance relative to the view width.
        state.scroller.startScroll(startX, 0, (int) (newScrollX / state.scrollFraction) - startX, 0,
                (int) (100.0F + 200.0F * Math.min(1.0F,
                        Math.max(0.0F, 1.0F * Math.abs(deltaX) / state.scrollView.getWidth()))));
        state.scroller.computeScrollOffset();
        ViewCompat.IMPL.postInvalidateOnAnimation(this);

        // The future watches flingState for the value false, which computeScroll sets once the
        // animation stops.
        return new SingleUseFuture(new HashSet<Boolean>(Arrays.asList(Boolean.FALSE)), flingState);
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        // Offset is how far from the left edge we've scrolled.
        return Math.max(0, getScrollX());
    }

    @Override
    protected int computeHorizontalScrollRange() {
        // Range is total content width, adjusted when we've over-scrolled in either direction.
        if (child == null) {
            // Before layout has found a child, the range equals the viewport, so the scrollbar
            // reads as not scrollable.
            return viewportWidth;
        }
        final int X = getScrollX();
        int overscroll = 0;
        // Example with content 1000 and viewport 400 (max 600): X 650 gives 650 + 1000 - 600 =
        // 1050, X -50 gives 1050, and anything in [0, 600] gives 1000, so overscroll stretches the
        // range.
        int maxLeft = Math.max(0, (int) contentBounds.width() - viewportWidth);
        if (X > maxLeft) {
            overscroll = X + (int) contentBounds.width() -
                    Math.max(0, (int) contentBounds.width() - viewportWidth);
        } else if (X < 0) {
            overscroll = (int) contentBounds.width() - X;
        } else {
            overscroll = (int) contentBounds.width();
        }
        return overscroll;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset advances the scroller to the current frame; the work below runs only
        // while it is still moving.
        boolean scrolling = scroller.scroller.computeScrollOffset();
        if (scrolling) {
            if (scroller.scale == 0.0F) {
                Log.w("ElasticScrollView", "ComputeNextZoom with currZoom == 0");
            }
            // On long flings, zoom out towards the middle of the fling and back in near its ends.
            if (scroller.animating && scroller.zoomOnFling
                    && Math.abs(scroller.scroller.getStartX() - scroller.scroller.getFinalX()) >= 5000) {
                int distanceFromStart = Math.abs(scroller.scroller.getStartX()
                        - scroller.scroller.getCurrX());
                int distanceToEnd = Math.abs(scroller.scroller.getFinalX()
                        - scroller.scroller.getCurrX());
                // Scale drop per scroller unit over the first or last 5000 units. Example: base
                // 1.0, min 0.5 gives 0.0001, so 2000 units from the start the target is 0.8.
                float scalePerPixel = (scroller.baseScale - scroller.minScale) / 5000.0F;
                float nextScale;
                if (distanceFromStart < distanceToEnd) {
                    if (distanceFromStart < 5000) {
                        // The min with the current scale means the scale only shrinks while
                        // leaving the start.
                        nextScale = Math.min(scroller.baseScale - scalePerPixel * distanceFromStart,
                                scroller.scale);
                    } else {
                        nextScale = scroller.minScale;
                    }
                } else if (distanceToEnd > 5000) {
                    nextScale = scroller.minScale;
                } else {
                    // The max with the current scale means the scale only grows again while
                    // nearing the end.
                    nextScale = Math.max(scroller.baseScale - scalePerPixel * distanceToEnd,
                            scroller.scale);
                }
                scroller.setScale(nextScale);
            }
            if (ViewerFeatureFlags.logScrolling) {
                String.format("Scroller [S:%s, C:%s, F:%s]; Ext:[S:%s, C:%s, F:%s] @z %s",
                        scroller.scroller.getStartX(), scroller.scroller.getCurrX(), scroller
                                .scroller.getFinalX(), (int) (scroller.scroller.getStartX()
                                * scroller.scrollFraction), (scroller.animating ? (int)
                                (scroller.scroller.getCurrX() * scroller.scrollFraction) :
                                scroller.overscrollEdge), (int) (scroller.scroller.getFinalX()
                                * scroller.scrollFraction), scroller.scale);
            }
        }

        if (scrolling) {
            int oldX = getScrollX();
            int oldY = getScrollY();
            // While animating, the position comes from the scroller scaled to pixels; after a
            // gesture stopped the fling it stays at the frozen overscrollEdge.
            final int x = scroller.animating ? (int) (scroller.scroller.getCurrX() * scroller
                    .scrollFraction) : scroller.overscrollEdge;

            if (scroller.scale == 0) {
                Log.w("ElasticScrollView", "GetNextZoom with currZoom == 0");
            }
            final float scale = scroller.scale;
            if (scale != currentScale && child != null) {
                child.setScaleY(scale);
                child.setScaleX(scale);
                currentScale = scale;
            }

            if (oldX != x) {
                // Largest in-range scroll position; it is also the range passed to overScrollBy.
                final int maxOverscrollX = Math.max(0, (int) contentBounds.width() - viewportWidth);
                final boolean shouldOverscroll = getOverScrollMode() ==
                        View.OVER_SCROLL_ALWAYS ||
                        (getOverScrollMode() == View.OVER_SCROLL_IF_CONTENT_SCROLLS &&
                        maxOverscrollX > 0);

                // Not a touch event; the move ends in onOverScrolled, which clamps through
                // scrollTo and aborts the animation when it hits an edge.
                overScrollBy(x - oldX, 0, oldX, oldY, maxOverscrollX, 0, overscrollDistance, 0,
                        false);
                onScrollChanged(getScrollX(), oldY, oldX, oldY);

                if (shouldOverscroll) {
                    // The glow absorbs the scroller's velocity only on the frame where the
                    // position first crosses an edge, not on every frame beyond it.
                    if (x < 0 && oldX >= 0) {
                        leftEdge.onAbsorb((int) (scroller.scroller.getCurrVelocity()));
                    } else if (x > maxOverscrollX && oldX <= maxOverscrollX) {
                        rightEdge.onAbsorb((int) (scroller.scroller.getCurrVelocity()));
                    }
                }

            }

            // Keeps frames coming while the scroller runs, even when the scrollbars do not
            // schedule a redraw themselves.
            if (!awakenScrollBars()) {
                ViewCompat.IMPL.postInvalidateOnAnimation(this);
            }
        }

        // Inform listeners if a scroll has ended
        if (flingState.value.booleanValue()) {
            // Once the scroller is idle or finished, the fling state is reset and observers are
            // told, which ends any future from scrollByAnimated.
            boolean isAnimating = scroller.animating && !scroller.scroller.isFinished();
            if (!isAnimating) {
                Boolean oldValue = flingState.value;
                flingState.value = false;
                Iterator iterator = flingState.iterator();
                while (iterator.hasNext()) {
                    ((Observable.Observer) iterator.next()).onChanged(oldValue, flingState.value);
                }
                flinging = false;
                // onScrollFinished is held back while a touch gesture is active; onGestureEnd
                // reports it later.
                if (!gestureTracker.inGesture) {
                    onScrollFinished();
                } else {
                    String.format("Fling intercepted @%d", getScrollX());
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        final int scrollX = getScrollX();
        // Glows are sized to the padded height; each is drawn on a rotated canvas so it lies along
        // a vertical edge.
        final int height = getHeight() - getPaddingBottom() - getPaddingTop();
        if (!leftEdge.isFinished()) {
            final int restoreCount = canvas.save();
            canvas.rotate(270);
            // After the 270-degree rotation this places the glow on the left side; Math.min(0,
            // scrollX) moves it with the canvas only when scrolled past the start.
            canvas.translate(-height + getPaddingTop(), Math.min(0, scrollX));
            leftEdge.setSize(height, getWidth());
            if (leftEdge.draw(canvas)) {
                ViewCompat.IMPL.postInvalidateOnAnimation(this);
            }
            canvas.restoreToCount(restoreCount);
        }
        if (!rightEdge.isFinished()) {
            final int restoreCount = canvas.save();
            final int width = getWidth();
            canvas.rotate(90);
            // After the 90-degree rotation this places the glow at the right edge of the visible
            // area, using the scroll position or the maximum, whichever is larger.
            canvas.translate(-getPaddingTop(), -width - Math.max(Math.max(0,
                    (int) contentBounds.width() - viewportWidth), scrollX));
            rightEdge.setSize(height, width);
            if (rightEdge.draw(canvas)) {
                ViewCompat.IMPL.postInvalidateOnAnimation(this);
            }
            canvas.restoreToCount(restoreCount);
        }
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec,
            int parentHeightMeasureSpec) {
        // Both measure paths ignore the parent width so the child keeps its natural width; only
        // its height is constrained.
        child.measure(unspecifiedSpec, parentHeightMeasureSpec);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec,
            int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        child.measure(unspecifiedSpec, parentHeightMeasureSpec);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Horizontal scroll events from pointer devices (such as a mouse wheel) move the view by
        // 1.4 times the axis value, clamped, unless a touch gesture is active.
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) != 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_SCROLL:
                    if (!gestureTracker.inGesture) {
                        return clampScrollBy((int) (event.getAxisValue(MotionEvent.AXIS_HSCROLL) *
                                1.4f));
                    }
            }
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(ElasticScrollView.class.getName());
        // Scrollable means the content is wider than the viewport, using the same max as the
        // clamping code.
        boolean scrollable = Math.max(0, (int) contentBounds.width() - viewportWidth) > 0;
        event.setScrollable(scrollable);
        event.setScrollX(getScrollX());
        event.setScrollY(getScrollY());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            event.setMaxScrollX(Math.max(0, (int) contentBounds.width() - viewportWidth));
            event.setMaxScrollY(getScrollY());
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(ElasticScrollView.class.getName());
        // Forward and backward are offered only when the view is enabled and there is room to move
        // that way.
        int scrollRange = Math.max(0, (int) contentBounds.width() - viewportWidth);
        if (scrollRange > 0) {
            info.setScrollable(true);
            if (isEnabled() && getScrollX() > 0) {
                info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
            }
            if (isEnabled() && getScrollX() < scrollRange) {
                info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first child is taken as the content; its rect is mapped through the child's matrix
        // so contentBounds follows the scale set in computeScroll.
        if (0 != getChildCount()) {
            child = getChildAt(0);
            childRect.set(0, 0, child.getWidth(), child.getHeight());
            contentBounds.set(childRect);
            child.getMatrix().mapRect(contentBounds, childRect);

            if (changed) {
                // Viewport is the view width minus horizontal padding.
                viewportWidth = right - getPaddingRight() - getPaddingLeft() - left;
            }
        }
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Goes through the clamping scrollTo, so the stored scroll position stays within [0, max]
        // even when overScrollBy asks for more.
        scrollTo(scrollX, getScrollY());
        boolean isAnimating = scroller.animating && !scroller.scroller.isFinished();
        if (isAnimating) {
            // When hardware accelerated, the parent is invalidated during animation as well as
            // this view.
            if (isHardwareAccelerated() && getParent() instanceof View) {
                ((View) getParent()).invalidate();
            }
            // Hitting an edge during an animation stops the scroller so it does not keep pushing
            // past the bound.
            if (clampedX) {
                Math.max(0, (int) contentBounds.width() - viewportWidth);
                scroller.scroller.abortAnimation();
            }
        }
        awakenScrollBars();
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        if (super.performAccessibilityAction(action, arguments)) {
            return true;
        }
        if (!isEnabled()) {
            return false;
        }
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                // Each action scrolls one viewport width, clamped to the content.
                scrollByAnimated(viewportWidth);
                return true;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                scrollByAnimated(-viewportWidth);
                return true;
        }
        return false;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll request, including ones from the framework and overScrollBy, is clamped to
        // [0, contentWidth - viewportWidth].
        x = Math.min(Math.max(0, (int) contentBounds.width() - viewportWidth), Math.max(0, x));
        if (x != getScrollX()) {
            super.scrollTo(x, getScrollY());
        }
    }

    public void setScroller(ElasticScrollState scroller) {
        this.scroller = scroller;
    }

    /**
     * Handles tracker callbacks by acting on the enclosing view through the stored reference.
     */
    public class ScrollGestureListener extends GestureTracker.GestureHandler {
        private ElasticScrollView view;

        protected ScrollGestureListener() {
            this.view = ElasticScrollView.this;
        }

        @Override
        protected final void onGestureStart() {
            // A new touch freezes a running animation: the current pixel position is saved in
            // overscrollEdge and animating is cleared, so computeScroll holds that spot.
            boolean isAnimating = view.scroller.animating && !view.scroller.scroller.isFinished();
            // A new gesture stops a running fling where it currently is.
            if (isAnimating) {
                ElasticScrollState state = view.scroller;
                state.scroller.abortAnimation();
                state.overscrollEdge = state.animating
                        ? (int) (state.scroller.getCurrX() * state.scrollFraction)
                        : state.overscrollEdge;
                state.animating = false;
            }
        }

        @Override
        protected void onGestureEnd(GestureTracker.Gesture reason) {
            // Lets any edge glows fade, and reports the scroll as finished unless a fling took
            // over.
            view.leftEdge.onRelease();
            view.rightEdge.onRelease();
            if (!view.flinging) {
                view.onScrollFinished();
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return view.startFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            String.format("Record scroll %s, %.0f, %.0f",
                    e1 != null
                            ? String.format("%.0f", new Object[] { e1.getX() })
                            : "null",
                    e2.getX(), distanceX);
            // distanceX is the finger's movement since the last event; a positive value scrolls
            // toward larger scrollX.
            final int oldX = view.getScrollX();
            final int maxOverscrollX = Math.max(0, (int) view.contentBounds.width() -
                    view.viewportWidth);
            final int deltaX = Math.round(distanceX);
            final int oldY = view.getScrollY();
            // Passes isTouchEvent true and the overscroll distance as the allowed overshoot; the
            // result still goes through the clamping scrollTo.
            view.overScrollBy(deltaX, 0, oldX, 0, maxOverscrollX, 0, view.overscrollDistance, 0,
                    true);
            view.onScrollChanged(view.getScrollX(), oldY, oldX, oldY);

            // Uses the unclamped target to decide which glow to pull. Example: at 0 with distanceX
            // -30, newX is -30, so the left glow is pulled by -30 / width.
            final int newX = oldX + deltaX;
            if (newX < 0) {
                view.leftEdge.onPull(distanceX / view.getWidth());
                // Pulling one edge releases the opposite glow so both are never lit at once.
                if (!view.rightEdge.isFinished()) {
                    view.rightEdge.onRelease();
                }
            } else if (newX > maxOverscrollX) {
                view.rightEdge.onPull(distanceX / view.getWidth());
                if (!view.leftEdge.isFinished()) {
                    view.leftEdge.onRelease();
                }
            }
            // Keeps frames coming while either glow is still visible so its animation plays out.
            if (!view.leftEdge.isFinished() || !view.rightEdge.isFinished()) {
                ViewCompat.IMPL.postInvalidateOnAnimation(view);
            }

            return true;
        }
    }
}
