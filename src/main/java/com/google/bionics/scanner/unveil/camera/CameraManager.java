package com.google.bionics.scanner.unveil.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

import unnamed.ScannerUtils;

/**
 * The scanner's camera: opens the back camera through the framework's {@link Camera}, shows its
 * preview on a surface, focuses, switches the torch and takes
 * pictures; and tells how far the back camera's picture is turned against the activity's display.
 */
public final class CameraManager {

  /** Told when a focus request ends. */
  public interface FocusCallback {
    void onFocus(boolean success);
  }

  /** Told the JPEG bytes of a picture taken; null when the camera gave none. */
  public interface PictureCallback {
    void onPictureTaken(byte[] jpegData);
  }

  /** What the camera is doing. */
  private enum State {
    CLOSED, OPEN, PREVIEWING, FOCUSING, TAKING_PICTURE
  }

  private Camera camera;
  private State state = State.CLOSED;
  /** The flash mode last asked for; the torch button shows it. */
  private String expectedFlashMode = Camera.Parameters.FLASH_MODE_OFF;

  /** Opens the back camera (the first one when none faces back); false when there is none. */
  public synchronized boolean open() {
    if (camera != null) {
      return true;
    }
    int count = Camera.getNumberOfCameras();
    if (count == 0) {
      return false;
    }
    int backId = 0;
    Camera.CameraInfo info = new Camera.CameraInfo();
    for (int id = 0; id < count; id++) {
      Camera.getCameraInfo(id, info);
      if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
        backId = id;
        break;
      }
    }
    try {
      camera = Camera.open(backId);
    } catch (RuntimeException e) {
      camera = null;
    }
    if (camera == null) {
      return false;
    }
    state = State.OPEN;
    return true;
  }

  /** Shows the preview on the surface, turned as the display needs. */
  public synchronized void startPreview(Activity activity, SurfaceHolder holder) {
    if (camera == null) {
      return;
    }
    try {
      camera.setPreviewDisplay(holder);
    } catch (IOException e) {
      return;
    }
    int rotation = getCameraToDisplayRotation(activity);
    camera.setDisplayOrientation(rotation < 0 ? rotation + 360 : rotation % 360);
    camera.startPreview();
    state = State.PREVIEWING;
  }

  /** Asks the camera to focus; the callback is told the outcome. */
  public synchronized void focus(final FocusCallback callback) {
    if (camera == null || state != State.PREVIEWING) {
      callback.onFocus(false);
      return;
    }
    state = State.FOCUSING;
    camera.autoFocus(new Camera.AutoFocusCallback() {
      @Override
      public void onAutoFocus(boolean success, Camera focusCamera) {
        synchronized (CameraManager.this) {
          if (state == State.FOCUSING) {
            state = State.PREVIEWING;
          }
        }
        callback.onFocus(success);
      }
    });
  }

  /** Takes a JPEG picture; the preview stops until {@link #startPreview} runs again. */
  public synchronized void takePicture(final PictureCallback callback) {
    if (camera == null) {
      callback.onPictureTaken(null);
      return;
    }
    state = State.TAKING_PICTURE;
    camera.takePicture(null, null, new Camera.PictureCallback() {
      @Override
      public void onPictureTaken(byte[] data, Camera pictureCamera) {
        synchronized (CameraManager.this) {
          if (state == State.TAKING_PICTURE) {
            state = State.OPEN;
          }
        }
        callback.onPictureTaken(data);
      }
    });
  }

  /** The flash mode last asked for ("off", "torch" ...). */
  public synchronized String getExpectedFlashMode() {
    return expectedFlashMode;
  }

  /** Switches the flash mode, when the camera supports it. */
  public synchronized void setFlashMode(String flashMode) {
    expectedFlashMode = flashMode;
    if (camera == null) {
      return;
    }
    Camera.Parameters parameters = camera.getParameters();
    List<String> supported = parameters.getSupportedFlashModes();
    if (supported != null && supported.contains(flashMode)) {
      parameters.setFlashMode(flashMode);
      camera.setParameters(parameters);
    }
  }

  /** The camera's state by name, for debug text. */
  public synchronized String getStateName() {
    return state.name();
  }

  /** Stops the preview and lets the camera go. */
  public synchronized void release() {
    if (camera == null) {
      return;
    }
    camera.stopPreview();
    camera.release();
    camera = null;
    state = State.CLOSED;
  }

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
