package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;

/**
 * State of a pinch-to-zoom gesture that its view tracks from its own touch events: the focal point
 * of the pointers, their span (average distance from the focus) and the span last accepted by the
 * listener. A scale starts once the span moves past the slop.
 */
public final class ScaleDetector {
  public final ScaleDetectorListener listener;
  /** How far the span must move before a new scale starts: twice the touch slop. */
  public final int spanSlop;
  public boolean scaleInProgress;
  public float focusX;
  public float focusY;
  public float currentSpan;
  public float previousSpan;
  public float acceptedSpan;

  public ScaleDetector(Context context, ScaleDetectorListener listener) {
    this.listener = listener;
    this.spanSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
  }

  /** Told of each change of span while a scale is in progress. */
  public abstract static class ScaleDetectorListener {
    /**
     * Returns whether the change was applied; while it returns false, the change is measured
     * from the span last accepted.
     */
    public boolean onScale(ScaleDetector detector) {
      return false;
    }
  }
}
