/*
 * Runnable that, when run, asks the given capture activity to start capturing an image.
 */
package unnamed;

import com.google.bionics.scanner.CaptureActivity;

/**
 * Starts a capture of image.
 */
public final class CaptureCallback implements Runnable {
  private CaptureActivity activity;

  public CaptureCallback(CaptureActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.startCapture();
  }
}
