package com.google.android.libraries.docs.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.google.android.apps.docs.drive.doclist.createdocument.CreateDocumentActivity;

import unnamed.SettleRunnable;

/**
 * A layout that can be swiped up or down to move it.
 */
public class SwipablePanelLayout extends LinearLayout {
  public final int peekHeight;
  private float downY = Float.NaN;
  public final Scroller scroller;
  public boolean swiping = false;
  public ActivityHolder listener;

  private final float touchSlop;
  public final int maxFlingVelocity;
  public final int minFlingVelocity;

  private GestureDetector gestureDetector;

  /**
   * Settles the view either up or down, according to the target y coordinate.
   */
  final void settle(int baseTargetY) {
    int targetY;
    int baseY;
    int curY = (int) getTranslationY();
    if (baseTargetY == 0) {
      // A zero target means no fling direction, so the panel snaps to whichever half its current
      // translation lies in.
      targetY = curY < getHeight() / 2 ? -peekHeight : peekHeight;
    } else {
      targetY = baseTargetY;
    }
    // A positive target settles at the full height and any other at 0, and setFinalY below
    // overrides the fling's own end point with this value.
    if (targetY > 0) {
      baseY = getHeight();
    } else {
      baseY = 0;
    }
    // Stopping any running animation first keeps two settles from fighting over the scroller.
    scroller.forceFinished(true);
    scroller.fling(0, (int) getTranslationY(), 0, targetY, 0, 0, 0, getHeight());
    scroller.setFinalY(baseY);
    post(new SettleRunnable(this));
  }

  /**
   * Passive class for sharing the activity with other classes.
   */
  public final static class ActivityHolder {
    public final CreateDocumentActivity activity;

    public ActivityHolder(CreateDocumentActivity activity) {
      this.activity = activity;
    }
  }

  public SwipablePanelLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener());
    scroller = new Scroller(getContext());
    Resources res = context.getResources();
    peekHeight = res.getDimensionPixelSize(2131558978);
    ViewConfiguration config = ViewConfiguration.get(context);
    touchSlop = (float) config.getScaledTouchSlop();
    maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        // A swipe that ends without a fling still snaps to a resting position.
        if (swiping) {
          settle(0);
        }
        // reset down y so that the next move action records a new one.
        downY = Float.NaN;
        swiping = false;
        return super.onInterceptTouchEvent(event);

      case MotionEvent.ACTION_MOVE:
        if (swiping) {
          // we're swiping so won't give this event to children
          return true;
        }
        float deltaY = 0f;
        // check how far the user has moved vertically
        if (Float.isNaN(downY)) {
          // set the down y
          downY = event.getY();
        } else {
          deltaY = Math.abs(event.getY() - downY);
        }
        // Movement past the touch slop makes the swipe claim the gesture, and later moves are kept
        // from the children.
        if (deltaY > touchSlop) {
          // user really wants to vertically swipe, go ahead and intercept the touch
          swiping = true;
          return true;
        }
        break;

      case MotionEvent.ACTION_DOWN:
        // The detector needs the down event for its scroll and fling math even though children may
        // still receive the gesture.
        gestureDetector.onTouchEvent(event);
        break;
      default:
        break;
    }
    return super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_MOVE:
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        if (swiping) {
          settle(0);
        }
        // reset down y so that the next move action records a new one.
        downY = Float.NaN;
        swiping = false;
        break;
      default:
        break;
    }
    gestureDetector.onTouchEvent(event);
    // Always consuming keeps the remaining events of a gesture coming to this layout.
    return true;
  }

  /**
   * Detector of fling and scroll gestures.
   */
  final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private SwipablePanelLayout panel;
    SwipeGestureListener() {
      super();
      panel = SwipablePanelLayout.this;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
      float absVelY = Math.abs(velocityY);
      // Velocities outside the platform's fling range are ignored, and the gesture settles on
      // release instead.
      if (absVelY > panel.minFlingVelocity && absVelY < panel.maxFlingVelocity) {
        panel.settle((velocityY > 0) ? panel.peekHeight : -panel.peekHeight);
        return true;
      }
      return false;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX,
        float distanceY) {
      panel.swiping = true;
      float scrollY = SwipablePanelLayout.this.getTranslationY();
      // The translation grows by the offset since the gesture began, not by the step since the
      // last event.
      scrollY += event2.getY() - event1.getY();
      // The panel is held between fully shown at 0 and moved down by its whole height.
      scrollY = Math.max(0.0f, Math.min(scrollY, panel.getHeight()));
      SwipablePanelLayout.this.setTranslationY(scrollY);
      return true;
    }
  }

  public void setListener(ActivityHolder listener) {
    this.listener = listener;
  }
}
