// Stand-in for the support library's SwipeDismissBehavior: lets a CoordinatorLayout child be swiped away sideways through a ViewDragHelper.
package android.support.design.widget;

import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
  public static final int SWIPE_DIRECTION_START_TO_END = 0;
  public static final int SWIPE_DIRECTION_END_TO_START = 1;
  public static final int SWIPE_DIRECTION_ANY = 2;

  /** Told when the view has been swiped off. */
  public interface OnDismissListener {
    void onDismiss(View view);

    void onDragStateChanged(int state);
  }

  /** The helper that drags and settles the child; made on the first touch. */
  public ViewDragHelper viewDragHelper;
  /** One of the SWIPE_DIRECTION_* values. */
  public int swipeDirection = SWIPE_DIRECTION_ANY;
  /** Fraction of the width a drag must reach to dismiss without a fling. */
  public float dragDismissThreshold = 0.5f;
  /** Fraction of the width at which the view has faded out. */
  public float alphaEndSwipeDistance = 0.5f;
  public OnDismissListener listener;
  /** The drag rules (the app's callback class); without one the child can't be dragged. */
  private ViewDragHelper.Callback dragCallback;

  public void setSwipeDirection(int direction) {
    swipeDirection = direction;
  }

  public void setDragDismissDistance(float distance) {
    dragDismissThreshold = Math.min(Math.max(0f, distance), 1f);
  }

  public void setEndAlphaSwipeDistance(float fraction) {
    alphaEndSwipeDistance = Math.min(Math.max(0f, fraction), 1f);
  }

  public void setListener(OnDismissListener listener) {
    this.listener = listener;
  }

  public void setDragCallback(ViewDragHelper.Callback callback) {
    dragCallback = callback;
  }

  public boolean canSwipeDismissView(View view) {
    return true;
  }

  public int getDragState() {
    return viewDragHelper != null ? viewDragHelper.getViewDragState() : ViewDragHelper.STATE_IDLE;
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    if (dragCallback == null || !canSwipeDismissView(child)) {
      return false;
    }
    if (viewDragHelper == null) {
      viewDragHelper = ViewDragHelper.create(parent, dragCallback);
    }
    return viewDragHelper.shouldInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    if (viewDragHelper == null) {
      return false;
    }
    viewDragHelper.processTouchEvent(event);
    return true;
  }

  /** Steps the settling view each frame; when it has come to rest off-screen, tells the listener. */
  public class SettleRunnable implements Runnable {
    private final View view;
    private final boolean dismiss;

    public SettleRunnable(View view, boolean dismiss) {
      this.view = view;
      this.dismiss = dismiss;
    }

    @Override
    public void run() {
      if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
        view.postOnAnimation(this);
      } else if (dismiss && listener != null) {
        listener.onDismiss(view);
      }
    }
  }
}
