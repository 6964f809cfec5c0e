package unnamed;

import android.app.Activity;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;

/**
 * Orientation helpers of the scanner screens.
 */
public final class ScannerUtils {
  /** Degrees past a quadrant's 45 degree border before the rounded orientation changes. */
  private static final int ORIENTATION_HYSTERESIS = 5;

  private ScannerUtils() {}

  /**
   * The device orientation rounded to 0, 90, 180 or 270; it stays at {@code previous} until the
   * reading is well into another quadrant, so it does not flicker at the borders. With no
   * previous value (-1) the reading is simply rounded.
   */
  public static int roundOrientation(int orientation, int previous) {
    boolean change;
    if (previous == OrientationEventListener.ORIENTATION_UNKNOWN) {
      change = true;
    } else {
      int distance = Math.abs(orientation - previous);
      distance = Math.min(distance, 360 - distance);
      change = distance >= 45 + ORIENTATION_HYSTERESIS;
    }
    return change ? ((orientation + 45) / 90 * 90) % 360 : previous;
  }

  /** How far, in degrees, the activity's display is turned from its natural orientation. */
  public static int getDisplayRotation(Activity activity) {
    switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
      case Surface.ROTATION_90:
        return 90;
      case Surface.ROTATION_180:
        return 180;
      case Surface.ROTATION_270:
        return 270;
      case Surface.ROTATION_0:
      default:
        return 0;
    }
  }

  /**
   * Gets a just-added fragment's view laid out and drawn anew. A fragment added without a
   * container (as the scanner's introduction is) has no view, and then there is nothing to do.
   */
  public static void initializeView(View view) {
    if (view != null) {
      view.requestLayout();
      view.invalidate();
    }
  }
}
