/*
 * Frame processor that redraws the capture activity's viewfinder on each frame while the
 * viewfinder is visible, and reports the capture state and camera state names as debug lines.
 */
package unnamed;

import android.view.View;

import com.google.bionics.scanner.CaptureActivity;
import com.google.bionics.scanner.unveil.nonstop.FrameProcessor;
import com.google.bionics.scanner.unveil.nonstop.TimestampedFrame;

import java.util.Vector;

/**
 * A frame processor for debugging purposes.
 *
 */
public final class DebugFrameProcessor extends FrameProcessor {
  private CaptureActivity activity;

  /**
   * One vector is reused across calls, and getDebugText clears and refills it, so a list returned
   * earlier changes on the next call.
   */
  private Vector<String> debugText = new Vector<String>();

  public DebugFrameProcessor(CaptureActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void processFrame(TimestampedFrame frame) {
    // Skips the redraw while the viewfinder is hidden or gone.
    if (activity.viewfinder.getVisibility() == View.VISIBLE) {
      activity.viewfinder.invalidate();
    }
  }

  @Override
  public final Vector<String> getDebugText() {
    debugText.clear();
    debugText.add("Capture state: " + activity.buttonHandler.state.name());
    debugText.add("Camera state: " + activity.cameraManager.getStateName());
    return debugText;
  }
}
