package com.google.android.apps.viewer.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Follows the stream of touch events on a view and works out which gesture is under way (touch,
 * tap, drag along an axis, zoom, long press, fling). A view feeds it every event; the tracker
 * reports the gesture's start, its kind and its end to a {@link GestureHandler}, which also gets
 * the raw gesture and scale callbacks.
 */
public class GestureTracker implements View.OnTouchListener {

  /** The kinds of gesture the tracker tells apart. */
  public enum Gesture {
    TOUCH,
    FIRST_TAP,
    SINGLE_TAP,
    DOUBLE_TAP,
    LONG_PRESS,
    DRAG,
    DRAG_X,
    DRAG_Y,
    FLING,
    ZOOM
  }

  /**
   * Receives the tracker's reports. Override only the callbacks needed; the gesture and scale
   * callbacks are those of the platform's detectors.
   */
  public static class GestureHandler extends GestureDetector.SimpleOnGestureListener
      implements ScaleGestureDetector.OnScaleGestureListener {

    /** A new gesture starts (first finger down). */
    protected void onGestureStart() {}

    /** The gesture under way has been recognised as the given kind. */
    protected void onGesture(Gesture gesture) {}

    /** The gesture ended (last finger up or cancelled); its last recognised kind is given. */
    protected void onGestureEnd(Gesture gesture) {}

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {}
  }

  private final String tag;
  private final int touchSlop;
  private final GestureDetector gestureDetector;
  private final ScaleGestureDetector scaleDetector;

  /** Where gesture reports go; may be null. */
  public GestureHandler listener;

  /** Whether a gesture is under way (a finger is down). */
  public boolean inGesture;

  private Gesture gesture;
  private float downX;
  private float downY;
  private MotionEvent lastEvent;

  /** The gesture's first event, and whether the detectors have had it. */
  private MotionEvent downEvent;
  private boolean detectorsHadDown;

  public GestureTracker(String tag, Context context) {
    this.tag = tag;
    this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    DetectorListener detectorListener = new DetectorListener();
    this.gestureDetector = new GestureDetector(context, detectorListener);
    this.gestureDetector.setOnDoubleTapListener(detectorListener);
    this.scaleDetector = new ScaleGestureDetector(context, detectorListener);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    feed(event, true);
    return true;
  }

  /**
   * Feeds one touch event. With {@code handle} false only the gesture's kind is followed (as from
   * onInterceptTouchEvent); with {@code handle} true the event also drives the detectors and the
   * handler's callbacks.
   *
   * @return false if this very event was already fed, true otherwise
   */
  public boolean feed(MotionEvent event, boolean handle) {
    boolean isNew = !isSameEvent(event);
    if (isNew) {
      if (lastEvent != null) {
        lastEvent.recycle();
      }
      lastEvent = MotionEvent.obtain(event);
      track(event);
    }
    if (handle) {
      // A gesture taken over from a child reaches the detectors midway: they get its start first.
      if (!detectorsHadDown && downEvent != null && event.getActionMasked() != MotionEvent.ACTION_DOWN) {
        gestureDetector.onTouchEvent(downEvent);
      }
      detectorsHadDown = true;
      if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
        scaleDetector.onTouchEvent(event);
      } else {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
      }
    }
    int action = event.getActionMasked();
    if (isNew && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
      inGesture = false;
      if (listener != null) {
        listener.onGestureEnd(gesture);
      }
    }
    return isNew;
  }

  /** Whether the gesture under way (or the last one) is one of the given kinds. */
  public boolean matches(Gesture... gestures) {
    for (Gesture g : gestures) {
      if (g == gesture) {
        return true;
      }
    }
    return false;
  }

  private boolean isSameEvent(MotionEvent event) {
    return lastEvent != null
        && lastEvent.getEventTime() == event.getEventTime()
        && lastEvent.getAction() == event.getAction()
        && lastEvent.getX() == event.getX()
        && lastEvent.getY() == event.getY();
  }

  private void track(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        inGesture = true;
        gesture = null;
        downX = event.getX();
        downY = event.getY();
        if (downEvent != null) {
          downEvent.recycle();
        }
        downEvent = MotionEvent.obtain(event);
        detectorsHadDown = false;
        if (listener != null) {
          listener.onGestureStart();
        }
        recognise(Gesture.TOUCH);
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        recognise(Gesture.ZOOM);
        break;
      case MotionEvent.ACTION_MOVE:
        if (gesture == Gesture.TOUCH || gesture == Gesture.FIRST_TAP) {
          float dx = Math.abs(event.getX() - downX);
          float dy = Math.abs(event.getY() - downY);
          if (dx > touchSlop || dy > touchSlop) {
            // A move mostly along one axis counts as a drag on that axis.
            if (dx > 2 * dy) {
              recognise(Gesture.DRAG_X);
            } else if (dy > 2 * dx) {
              recognise(Gesture.DRAG_Y);
            } else {
              recognise(Gesture.DRAG);
            }
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        if (gesture == Gesture.TOUCH) {
          recognise(Gesture.FIRST_TAP);
        }
        break;
      default:
        break;
    }
  }

  private void recognise(Gesture kind) {
    if (gesture == kind) {
      return;
    }
    gesture = kind;
    if (listener != null) {
      listener.onGesture(kind);
    }
  }

  @Override
  public String toString() {
    return String.format("GestureTracker[%s] %s%s", tag, gesture, inGesture ? " (in gesture)" : "");
  }

  /** Forwards the detectors' callbacks to the handler, noting the gestures they recognise. */
  private final class DetectorListener extends GestureDetector.SimpleOnGestureListener
      implements ScaleGestureDetector.OnScaleGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
      return listener == null || listener.onDown(e);
    }

    @Override
    public void onShowPress(MotionEvent e) {
      if (listener != null) {
        listener.onShowPress(e);
      }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      return listener != null && listener.onSingleTapUp(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
      return listener != null && listener.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
      recognise(Gesture.LONG_PRESS);
      if (listener != null) {
        listener.onLongPress(e);
      }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      recognise(Gesture.FLING);
      return listener != null && listener.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
      recognise(Gesture.SINGLE_TAP);
      return listener != null && listener.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
      recognise(Gesture.DOUBLE_TAP);
      return listener != null && listener.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
      return listener != null && listener.onDoubleTapEvent(e);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      return listener != null && listener.onScale(detector);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      recognise(Gesture.ZOOM);
      return listener == null || listener.onScaleBegin(detector);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
      if (listener != null) {
        listener.onScaleEnd(detector);
      }
    }
  }
}
