/*
 * Gesture handler that forwards only single taps to a FullScreenController as a full-screen
 * toggle; other gestures, and all gestures when the controller is null, are ignored.
 */
package unnamed;

import com.google.android.apps.viewer.util.GestureTracker;

/**
 * Toggles full screen mode on single taps.
 */
final class FullScreenTapListener extends GestureTracker.GestureHandler {

  private FullScreenController controller;

  FullScreenTapListener(FullScreenController controller) {
    this.controller = controller;
  }

  @Override
  protected final void onGesture(GestureTracker.Gesture gestureType) {
    if (controller != null) {
      if (gestureType == GestureTracker.Gesture.SINGLE_TAP) {
        controller.toggleFullScreen();
      }
    }
  }
}
