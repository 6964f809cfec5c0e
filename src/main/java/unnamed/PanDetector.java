package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Recognizes the one-finger gestures of a pannable view (down, drag, fling, double tap) in the
 * touch events the view hands it, and tells its listener; a drag is reported as the distance moved
 * since the last report.
 */
public final class PanDetector {
  private final GestureDetector detector;

  public PanDetector(Context context, final PanListener listener) {
    GestureDetector.SimpleOnGestureListener forwarder = new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return listener.onDown(e);
      }

      @Override
      public boolean onDoubleTap(MotionEvent e) {
        return listener.onDoubleTap(e);
      }

      @Override
      public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return listener.onFling(e1, e2, velocityX, velocityY);
      }

      @Override
      public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return listener.onScroll(distanceX, distanceY);
      }
    };
    this.detector = new GestureDetector(context, forwarder);
    this.detector.setOnDoubleTapListener(forwarder);
  }

  /** Passes one touch event to the recognizer. */
  public final boolean handleTouch(MotionEvent event) {
    return detector.onTouchEvent(event);
  }

  /** Told of the recognized gestures; by default none is handled. */
  public abstract static class PanListener {
    public boolean onDown(MotionEvent e) {
      return false;
    }

    public boolean onDoubleTap(MotionEvent e) {
      return false;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      return false;
    }

    /** The finger moved by (dx, dy) pixels since the last report, positive to the left and up. */
    public boolean onScroll(float dx, float dy) {
      return false;
    }
  }
}
