package unnamed;

import android.view.View;

import com.google.android.apps.viewer.util.GestureTracker;

/**
 * A helper class for attaching a full screen controller to a view.
 */
public final class FullScreenTapHelper {

  /**
   * A static accessor for attaching a {@link GestureTracker} to a view that forwards single taps to
   * the given {@link FullScreenController} object.
   *
   * @param view the view displaying the content
   * @param controller the controller to inform of user interaction
   */
  public static void attach(View view, FullScreenController controller) {
    // The tracker is tagged with the view's class name. Any touch listener the view already had is
    // replaced.
    GestureTracker gestureTracker = new GestureTracker(view.getClass().getSimpleName(),
        view.getContext());
    view.setOnTouchListener(gestureTracker);
    // Only the handler is swapped out; the touch listener stays the same tracker.
    gestureTracker.listener = new FullScreenTapListener(controller);
  }
}
