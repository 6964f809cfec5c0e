// Stand-in for the support library's ViewDragHelper: drags one child of a ViewGroup with the finger and settles it with a scroller, asking a Callback what is allowed.
package android.support.v4.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

public class ViewDragHelper {
  public static final int STATE_IDLE = 0;
  public static final int STATE_DRAGGING = 1;
  public static final int STATE_SETTLING = 2;

  /** What the helper asks and tells while a child is dragged (the app's obfuscated callback took these trimmed parameter lists). */
  public abstract static class Callback {
    public void onViewDragStateChanged(int state) {}

    public void onViewPositionChanged(View changedView, int left) {}

    public void onViewCaptured(View capturedChild, int activePointerId) {}

    public void onViewReleased(View releasedChild, float xvel, float yvel) {}

    public int getViewHorizontalDragRange(View child) {
      return 0;
    }

    public abstract boolean tryCaptureView(View child, int pointerId);

    public int clampViewPositionHorizontal(View child, int left) {
      return 0;
    }

    public int clampViewPositionVertical(View child, int top) {
      return 0;
    }
  }

  private final ViewGroup parent;
  private final Callback callback;
  private final OverScroller scroller;
  private final int touchSlop;
  private final float maxVelocity;
  private VelocityTracker velocityTracker;
  private int dragState = STATE_IDLE;
  private View capturedView;
  private int activePointerId = -1;
  private float initialX;
  private float initialY;
  private float lastX;
  private float lastY;

  private ViewDragHelper(ViewGroup parent, Callback callback) {
    this.parent = parent;
    this.callback = callback;
    ViewConfiguration config = ViewConfiguration.get(parent.getContext());
    this.touchSlop = config.getScaledTouchSlop();
    this.maxVelocity = config.getScaledMaximumFlingVelocity();
    this.scroller = new OverScroller(parent.getContext());
  }

  public static ViewDragHelper create(ViewGroup forParent, Callback cb) {
    return new ViewDragHelper(forParent, cb);
  }

  /**
   * The sensitivity is dropped in this stub; the library divides the touch slop by it, so a
   * sensitivity of 2 there halves the distance before a drag starts.
   */
  public static ViewDragHelper create(ViewGroup forParent, float sensitivity, Callback cb) {
    return new ViewDragHelper(forParent, cb);
  }

  public int getViewDragState() {
    return dragState;
  }

  public View getCapturedView() {
    return capturedView;
  }

  public void captureChildView(View childView, int pointerId) {
    capturedView = childView;
    activePointerId = pointerId;
    callback.onViewCaptured(childView, pointerId);
    setDragState(STATE_DRAGGING);
  }

  /** Starts moving the captured view to (finalLeft, finalTop); true while it still has to move. */
  public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
    // Unlike the library, which throws when this is called outside Callback.onViewReleased, the
    // stub settles any captured view at any time.
    if (capturedView == null) {
      return false;
    }
    int startLeft = capturedView.getLeft();
    int startTop = capturedView.getTop();
    int dx = finalLeft - startLeft;
    int dy = finalTop - startTop;
    if (dx == 0 && dy == 0) {
      scroller.abortAnimation();
      setDragState(STATE_IDLE);
      return false;
    }
    // The library also takes the release velocity into the duration; here only distance counts: a
    // 200 px move lasts 256 + 100 = 356 ms, and from 688 px on the 600 ms cap holds.
    int duration = Math.min(600, 256 + (Math.max(Math.abs(dx), Math.abs(dy)) / 2));
    scroller.startScroll(startLeft, startTop, dx, dy, duration);
    setDragState(STATE_SETTLING);
    return true;
  }

  public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
    capturedView = child;
    activePointerId = -1;
    return settleCapturedViewAt(finalLeft, finalTop);
  }

  /** Moves a settling view one step; true while it has further to go. */
  public boolean continueSettling(boolean deferCallbacks) {
    if (dragState == STATE_SETTLING) {
      boolean keepGoing = scroller.computeScrollOffset();
      int x = scroller.getCurrX();
      int y = scroller.getCurrY();
      int dx = x - capturedView.getLeft();
      int dy = y - capturedView.getTop();
      if (dx != 0) {
        capturedView.offsetLeftAndRight(dx);
      }
      if (dy != 0) {
        capturedView.offsetTopAndBottom(dy);
      }
      if (dx != 0 || dy != 0) {
        callback.onViewPositionChanged(capturedView, x);
      }
      if (keepGoing && x == scroller.getFinalX() && y == scroller.getFinalY()) {
        scroller.abortAnimation();
        keepGoing = false;
      }
      // deferCallbacks is ignored: the state turns idle at once, where the library, given true,
      // posts that change to the parent's queue.
      if (!keepGoing) {
        setDragState(STATE_IDLE);
      }
    }
    return dragState == STATE_SETTLING;
  }

  public void cancel() {
    activePointerId = -1;
    if (velocityTracker != null) {
      velocityTracker.recycle();
      velocityTracker = null;
    }
  }

  public void abort() {
    cancel();
    if (dragState == STATE_SETTLING) {
      scroller.abortAnimation();
    }
    setDragState(STATE_IDLE);
  }

  /**
   * Only the first pointer is followed and edge touches go unreported, unlike the library, which
   * tracks each pointer and asks the callback for a vertical drag range; here a mostly vertical
   * move is enough.
   */
  public boolean shouldInterceptTouchEvent(MotionEvent ev) {
    trackVelocity(ev);
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        initialX = lastX = ev.getX();
        initialY = lastY = ev.getY();
        View child = findTopChildUnder((int) initialX, (int) initialY);
        if (child != null && child == capturedView && dragState == STATE_SETTLING) {
          tryCapture(child, ev.getPointerId(0));
        }
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        float dx = ev.getX() - initialX;
        float dy = ev.getY() - initialY;
        if (dragState == STATE_IDLE && Math.hypot(dx, dy) > touchSlop) {
          View child = findTopChildUnder((int) initialX, (int) initialY);
          if (child != null && (callback.getViewHorizontalDragRange(child) > 0 || Math.abs(dy) > Math.abs(dx))) {
            tryCapture(child, ev.getPointerId(0));
          }
        }
        break;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        cancel();
        break;
      default:
        break;
    }
    return dragState == STATE_DRAGGING;
  }

  public void processTouchEvent(MotionEvent ev) {
    trackVelocity(ev);
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN: {
        initialX = lastX = ev.getX();
        initialY = lastY = ev.getY();
        View child = findTopChildUnder((int) initialX, (int) initialY);
        if (child != null) {
          tryCapture(child, ev.getPointerId(0));
        }
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        float x = ev.getX();
        float y = ev.getY();
        if (dragState == STATE_IDLE && Math.hypot(x - initialX, y - initialY) > touchSlop) {
          View child = findTopChildUnder((int) initialX, (int) initialY);
          if (child != null) {
            tryCapture(child, ev.getPointerId(0));
          }
        }
        if (dragState == STATE_DRAGGING) {
          dragTo(capturedView.getLeft() + (int) (x - lastX), capturedView.getTop() + (int) (y - lastY));
        }
        lastX = x;
        lastY = y;
        break;
      }
      case MotionEvent.ACTION_UP:
        if (dragState == STATE_DRAGGING) {
          velocityTracker.computeCurrentVelocity(1000, maxVelocity);
          release(velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
        }
        cancel();
        break;
      case MotionEvent.ACTION_CANCEL:
        if (dragState == STATE_DRAGGING) {
          release(0, 0);
        }
        cancel();
        break;
      default:
        break;
    }
  }

  public View findTopChildUnder(int x, int y) {
    for (int i = parent.getChildCount() - 1; i >= 0; i--) {
      View child = parent.getChildAt(i);
      if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
        return child;
      }
    }
    return null;
  }

  private boolean tryCapture(View child, int pointerId) {
    if (child == capturedView && activePointerId == pointerId) {
      return true;
    }
    if (callback.tryCaptureView(child, pointerId)) {
      captureChildView(child, pointerId);
      return true;
    }
    return false;
  }

  private void dragTo(int left, int top) {
    int oldLeft = capturedView.getLeft();
    int oldTop = capturedView.getTop();
    int clampedX = callback.clampViewPositionHorizontal(capturedView, left);
    int clampedY = callback.clampViewPositionVertical(capturedView, top);
    capturedView.offsetLeftAndRight(clampedX - oldLeft);
    capturedView.offsetTopAndBottom(clampedY - oldTop);
    if (clampedX != oldLeft || clampedY != oldTop) {
      callback.onViewPositionChanged(capturedView, clampedX);
    }
  }

  private void release(float xvel, float yvel) {
    callback.onViewReleased(capturedView, xvel, yvel);
    if (dragState == STATE_DRAGGING) {
      setDragState(STATE_IDLE);
    }
  }

  private void trackVelocity(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      cancel();
    }
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(ev);
  }

  private void setDragState(int state) {
    if (dragState != state) {
      dragState = state;
      callback.onViewDragStateChanged(state);
      if (state == STATE_IDLE) {
        capturedView = null;
      }
    }
  }
}
