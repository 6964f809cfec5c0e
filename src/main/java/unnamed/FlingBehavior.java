/*
 * CoordinatorLayout behavior that lets the user drag a child vertically and flings it on release,
 * acting on the vertical offset kept by OffsetBehavior. onInterceptTouchEvent and onTouchEvent
 * share the drag state (pointer id, last y, velocity tracker), and both begin tracking only when
 * canDrag returns true. On release, the measured velocity drives an OverScroller. FlingRunnable
 * then reposts itself every animation frame, moving the offset through scrollClamped until the
 * scroller finishes and onFlingEnd runs.
 */
package unnamed;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

public class FlingBehavior<V extends View> extends OffsetBehavior<V> {
    private Runnable flingRunnable;
    public OverScroller scroller;
    private boolean isBeingDragged;
    /**
     * -1 means no pointer is tracked; it is set on a qualifying ACTION_DOWN and reset on up or
     * cancel.
     */
    private int activePointerId = -1;
    private int lastMotionY;
    /**
     * -1 until the first touch event reads the scaled slop from ViewConfiguration.
     */
    private int touchSlop = -1;
    /**
     * Obtained on a qualifying ACTION_DOWN and recycled on up or cancel; while it exists, each
     * handled event is added to it.
     */
    private VelocityTracker velocityTracker;

    final class FlingRunnable implements Runnable {
        private CoordinatorLayout parent;
        private V view;
        private FlingBehavior owner;

        FlingRunnable(CoordinatorLayout cl, V v) {
            super();
            owner = FlingBehavior.this;
            parent = cl;
            view = v;
        }

        @Override
        public final void run() {
            // Does nothing if the view or scroller is missing. Otherwise each frame applies the
            // scroller's current y with an unbounded range and reposts itself until the scroller
            // reports it is done.
            if (view != null && owner.scroller != null) {
                if (owner.scroller.computeScrollOffset()) {
                    View v = null;
                    owner.scrollClamped(parent, view, owner.scroller.getCurrY(), Integer.MIN_VALUE, Integer.MAX_VALUE);
                    v = view;
                    ViewCompat.IMPL.postOnAnimation(v, this);
                } else {
                    owner.onFlingEnd(parent, view);
                }
            }
        }
    }

    public int getTopOffset() {
        return getVerticalOffset();
    }

    /**
     * Moves the offset to topOffset clamped to [minOffset, maxOffset] and returns old minus new.
     * For example, offset -10, topOffset -50 and range [-30, 0] clamp to -30 and return 20.
     * Nothing moves, and 0 is returned, when minOffset is 0, when the current offset is already
     * outside the range, or when the clamped value equals the current one.
     */
    public int scrollClamped(CoordinatorLayout cl, V child, int topOffset, int minOffset, int maxOffset) {
        int curOffset = getVerticalOffset();
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset) {
            int clampedOffset = topOffset;
            if (topOffset < minOffset) {
                clampedOffset = minOffset;
            } else if (topOffset > maxOffset) {
                clampedOffset = maxOffset;
            }
            if (curOffset != clampedOffset) {
                setVerticalOffset(clampedOffset);
                return curOffset - clampedOffset;
            }
        }
        return 0;
    }

    /**
     * onTouchEvent passes the negated value to fling, so by default a fling can reach minus the
     * child's height.
     */
    public int getMaxOffset(V child) {
        return child.getHeight();
    }

    /**
     * Subclass hook, called when a fling finishes or has nothing to animate; empty here.
     */
    public void onFlingEnd(CoordinatorLayout parent, V child) {
    }

    /**
     * Cancels any fling still posted, and creates the OverScroller lazily from the child's
     * context. Returns true when frames are scheduled; otherwise it calls onFlingEnd at once and
     * returns false.
     */
    public final boolean fling(CoordinatorLayout parent, View child, int maxOffset, float velocityY) {
        if (flingRunnable != null) {
            child.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }
        if (scroller == null) {
            scroller = new OverScroller(child.getContext());
        }
        // The scroller's y starts at the current offset and is bounded below by maxOffset and
        // above by 0, so passing -height gives the range [-height, 0]; x stays 0.
        scroller.fling(0, getVerticalOffset(), 0, Math.round(velocityY), 0, 0, maxOffset, 0);
        if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(parent, (V) child);
            ViewCompat.IMPL.postOnAnimation(child, flingRunnable);
            return true;
        }
        onFlingEnd(parent, (V)child);
        return false;
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingBehavior() {
    }

    // Touch interception: starts a vertical drag once the touch slop is exceeded.
    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // An ACTION_MOVE (2) during a drag is claimed at once, skipping both the switch and the
        // velocity tracker.
        if (ev.getAction() == 2 && isBeingDragged) {
            return true;
        }
        switch (ev.getActionMasked()) {
            // ACTION_DOWN clears dragging and records the pointer only when canDrag allows it and
            // the touch lands inside the child.
            case 0:
                isBeingDragged = false;
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                if (canDrag() && parent.isPointInChildBounds(child, x, y)) {
                    lastMotionY = y;
                    activePointerId = ev.getPointerId(0);
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                        break;
                    }
                }
                break;
            // ACTION_UP (1) and ACTION_CANCEL (3) end any drag and release the tracker.
            case 1:
            case 3:
                isBeingDragged = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                }
                break;
            case 2:
                // A move more than the slop away from the last y starts a drag and intercepts the
                // gesture; for example, 12 px with a slop of 8.
                if (activePointerId != -1) {
                    int pointerIndex = ev.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        y = (int) ev.getY(pointerIndex);
                        if (Math.abs(y - lastMotionY) > touchSlop) {
                            isBeingDragged = true;
                            lastMotionY = y;
                            break;
                        }
                    }
                }
                break;
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return isBeingDragged;
    }

    /**
     * Lower bound for dragging. A 200 px child drags within [-200, 0]; a child of height 0 gives
     * 0, which makes scrollClamped move nothing.
     */
    public int getMinOffset(V view) {
        return -view.getHeight();
    }

    /**
     * Always false here, so neither touch handler starts tracking unless a subclass overrides
     * this.
     */
    public boolean canDrag() {
        return false;
    }

    // Touch handling: drags the child and flings it when the touch is released.
    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        int y;
        int pointerIndex;
        switch (ev.getActionMasked()) {
            // A down outside the child, or with dragging disabled, returns false without starting
            // the tracker.
            case 0:
                y = (int) ev.getY();
                if (parent.isPointInChildBounds(child, (int) ev.getX(), y) && canDrag()) {
                    lastMotionY = y;
                    activePointerId = ev.getPointerId(0);
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                        break;
                    }
                    break;
                }
                return false;
            // Adds the final event, measures velocity in pixels per second and flings with
            // -getMaxOffset as the far bound. Then it falls through into the cancel case to reset
            // the drag state.
            case 1:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = velocityTracker.getYVelocity(activePointerId);
                    fling(parent, child, -getMaxOffset(child), yVelocity);
                }
            case 3:
                isBeingDragged = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                    break;
                }
                break;
            case 2:
                // A move with no tracked pointer index returns false. The first move past the slop
                // has the slop taken off, so a dy of 20 with a slop of 8 scrolls by 12 and the
                // child does not jump.
                pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    return false;
                }
                y = (int) ev.getY(pointerIndex);
                int dy = lastMotionY - y;
                if (!isBeingDragged && Math.abs(dy) > touchSlop) {
                    isBeingDragged = true;
                    if (dy > 0) {
                        dy -= touchSlop;
                    } else {
                        dy += touchSlop;
                    }
                }
                if (isBeingDragged) {
                    lastMotionY = y;
                    int minOffset = getMinOffset(child);
                    // An upward drag (positive dy) lowers the offset, which is clamped to
                    // [getMinOffset, 0].
                    scrollClamped(parent, child, getTopOffset() - dy, minOffset, 0);
                    break;
                }
                break;
        }
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return true;
    }
}
