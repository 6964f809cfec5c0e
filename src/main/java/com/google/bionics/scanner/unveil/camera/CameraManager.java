package com.google.bionics.scanner.unveil.camera;

import android.app.Activity;
import android.hardware.Camera;

import unnamed.ScannerUtils;

/**
 * The scanner's camera: here only how far the back camera's picture is turned against the
 * activity's display.
 */
public final class CameraManager {
  private CameraManager() {}

  /**
   * The back camera's mounting orientation less the display's rotation, in degrees (may be
   * negative; callers bring it into 0..359). A device without a back camera counts as mounted
   * upright.
   */
  public static int getCameraToDisplayRotation(Activity activity) {
    int cameraOrientation = 0;
    Camera.CameraInfo info = new Camera.CameraInfo();
    for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
      Camera.getCameraInfo(id, info);
      if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
        cameraOrientation = info.orientation;
        break;
      }
    }
    return cameraOrientation - ScannerUtils.getDisplayRotation(activity);
  }
}
