package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * A vertical scroll container for one child: the child is measured at its full height and the
 * user drags it up and down. When a drag ends, {@link #onDragReleased} decides where the content
 * comes to rest (by default it flings); {@link #scroller} animates the scroll.
 */
public class ScrollViewBase extends FrameLayout {
  public final OverScroller scroller;
  private final int touchSlop;
  private final int minFlingVelocity;
  private final int maxFlingVelocity;
  private VelocityTracker velocityTracker;
  private float lastY;
  private float downY;
  private boolean dragging;

  public ScrollViewBase(Context context) {
    this(context, null);
  }

  public ScrollViewBase(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ScrollViewBase(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    scroller = new OverScroller(context);
    ViewConfiguration config = ViewConfiguration.get(context);
    touchSlop = config.getScaledTouchSlop();
    minFlingVelocity = config.getScaledMinimumFlingVelocity();
    maxFlingVelocity = config.getScaledMaximumFlingVelocity();
    setWillNotDraw(false);
  }

  /** How far the content can scroll: the child's height beyond this view's. */
  public int getMaxScrollY() {
    if (getChildCount() == 0) {
      return 0;
    }
    return Math.max(0, getChildAt(0).getHeight() - getHeight());
  }

  /** The scroll position nearest to the given one that the content can take. */
  public int getSnapScrollY(int position) {
    return Math.max(0, Math.min(position, getMaxScrollY()));
  }

  @Override
  protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
      int parentHeightMeasureSpec, int heightUsed) {
    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
    int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed,
        lp.width);
    int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
  }

  @Override
  public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      scrollTo(0, scroller.getCurrY());
      postInvalidateOnAnimation();
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = lastY = event.getY();
        dragging = !scroller.isFinished();
        break;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
          dragging = true;
          lastY = event.getY();
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        break;
      default:
        break;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        scroller.forceFinished(true);
        downY = lastY = event.getY();
        dragging = false;
        return true;
      case MotionEvent.ACTION_MOVE: {
        float y = event.getY();
        if (!dragging && Math.abs(y - downY) > touchSlop) {
          dragging = true;
          lastY = y;
        }
        if (dragging) {
          int delta = (int) (lastY - y);
          scrollTo(0, getSnapScrollY(getScrollY() + delta));
          lastY = y;
        }
        return true;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        float velocityY = velocityTracker.getYVelocity();
        velocityTracker.recycle();
        velocityTracker = null;
        if (dragging || Math.abs(velocityY) >= minFlingVelocity) {
          onDragReleased(velocityY, event.getY() - downY);
        }
        dragging = false;
        return true;
      }
      default:
        return true;
    }
  }

  /**
   * Called when a drag ends, with the finger's last speed and the distance moved since it went
   * down (both positive downwards). Flings the content by default.
   */
  protected void onDragReleased(float velocityY, float distance) {
    if (Math.abs(velocityY) >= minFlingVelocity) {
      scroller.fling(0, getScrollY(), 0, (int) -velocityY, 0, 0, 0, getMaxScrollY());
      postInvalidateOnAnimation();
    }
  }
}
