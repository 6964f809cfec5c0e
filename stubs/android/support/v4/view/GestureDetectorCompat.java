// Stand-in for the support library's GestureDetectorCompat: a platform GestureDetector whose
// long-press detection can be switched off, reached through its implementation object.
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureDetectorCompat {
  /** The detector doing the work. */
  public final Impl impl;

  public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
    this.impl = new Impl(context, listener);
  }

  public boolean onTouchEvent(MotionEvent event) {
    return impl.onTouchEvent(event);
  }

  public void setIsLongpressEnabled(boolean enabled) {
    impl.setIsLongpressEnabled(enabled);
  }

  /** Wraps the platform detector. */
  public static final class Impl {
    private final GestureDetector detector;

    Impl(Context context, GestureDetector.OnGestureListener listener) {
      this.detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
      return detector.onTouchEvent(event);
    }

    public void setIsLongpressEnabled(boolean enabled) {
      detector.setIsLongpressEnabled(enabled);
    }
  }
}
