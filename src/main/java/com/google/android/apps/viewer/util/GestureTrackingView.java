package com.google.android.apps.viewer.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame that follows its touch gestures with a {@link GestureTracker} and takes the events over
 * from its children once {@link #interceptGesture} says the gesture is its own.
 */
public abstract class GestureTrackingView extends FrameLayout {
  protected final GestureTracker gestureTracker;

  public GestureTrackingView(Context context) {
    super(context);
    gestureTracker = new GestureTracker(getClass().getSimpleName(), context);
  }

  public GestureTrackingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    gestureTracker = new GestureTracker(getClass().getSimpleName(), context);
  }

  public GestureTrackingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    gestureTracker = new GestureTracker(getClass().getSimpleName(), context);
  }

  /** Whether the gesture under way belongs to this view rather than to its children. */
  protected abstract boolean interceptGesture(GestureTracker gestureTracker);

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    gestureTracker.feed(event, false);
    return interceptGesture(gestureTracker);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    gestureTracker.feed(event, true);
    return true;
  }
}
