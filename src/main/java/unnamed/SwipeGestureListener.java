package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Takes sideways flings (swipes) for itself, so that a file shown in the web view is not flung
 * sideways; every other gesture is left to the view.
 */
public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
  @Override
  public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    return Math.abs(velocityX) > Math.abs(velocityY);
  }
}
