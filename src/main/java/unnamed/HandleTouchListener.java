/*
 * Touch listener for the floating handle. It lets the view handle each event normally and also
 * feeds single-pointer events into the handle's MoveDetector. A press records its position, each
 * move measures squared distance from that press, and dispatchMove is called only once the finger
 * has gone far enough. Up, cancel or a second pointer resets the detector. The event counts as
 * consumed if either the view or the detector handled it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;
import com.google.android.apps.docs.doclist.selection.view.MoveDetector;

public final class HandleTouchListener implements View.OnTouchListener {
  private FloatingHandleView handleView;
  public HandleTouchListener(FloatingHandleView handle) { this.handleView = handle; }
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    boolean moveHandled = true;
    FloatingHandleView handleView = this.handleView;
    // Called first and unconditionally, so the view's own touch handling runs whatever the
    // detector decides.
    boolean onTouchEvent = view.onTouchEvent(motionEvent);
    MoveDetector moveDetector = handleView.moveDetector;
    if (motionEvent.getPointerCount() != 1) {
      // A second pointer resets the detector, so a later move needs a fresh down.
      moveDetector.state = MoveDetector.State.UNITIALIZED;
      moveHandled = false;
    } else {
      switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN:
          String valueOf = String.valueOf("ACTION_DOWN at X=");
          moveDetector.state = MoveDetector.State.DOWN_DETECTED;
          moveDetector.downX = motionEvent.getX(0);
          moveDetector.downY = motionEvent.getY(0);
          new StringBuilder(50).append(valueOf).append(moveDetector.downX).append(" Y=").append(moveDetector.downY);
          break;
        case MotionEvent.ACTION_MOVE:
          // A move with no recorded down is ignored and reports not handled.
          if (moveDetector.state != MoveDetector.State.DOWN_DETECTED && moveDetector.state != MoveDetector.State.MOVE_DETECTED) {
            String valueOf2 = String.valueOf(moveDetector.state);
            new StringBuilder(34 + String.valueOf(valueOf2).length()).append("ACTION_MOVE in wrong state, state=").append(valueOf2);
            moveHandled = false;
          } else {
            // The state becomes MOVE_DETECTED even below the threshold, and later moves still
            // measure from the original down point.
            moveDetector.state = MoveDetector.State.MOVE_DETECTED;
            float f = moveDetector.downX;
            float f2 = moveDetector.downY;
            float x = motionEvent.getX(0);
            float y = motionEvent.getY(0);
            double dx = f - x;
            double dy = f2 - y;
            // Squared distance, compared against a 40px threshold
            double d = dx * dx + dy * dy;
            new StringBuilder(49).append("ACTION_MOVE moveDistance=").append(d);
            // 40 squared is 1600. A move of 30 px in both x and y gives 1800 and dispatches, while
            // 20 and 30 gives 1300 and is ignored.
            if (d >= Math.pow(40.0d, 2.0d)) {
              new StringBuilder(74).append("ACTION_MOVE moved beyond threshold - moveDistance=").append(d);
              moveHandled = moveDetector.dispatchMove();
            } else {
              new StringBuilder(73).append("ACTION_MOVE still under threshold - moveDistance=").append(d);
              moveHandled = false;
            }
          }
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          moveDetector.state = MoveDetector.State.UNITIALIZED;
          moveHandled = false;
          break;
        default:
          moveHandled = false;
          break;
      }
    }
    return onTouchEvent || moveHandled;
  }
}
