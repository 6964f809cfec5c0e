// Stand-in for the device's camera: pictures come from image files that a setting names.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The framework's Camera under Robolectric, with one back camera when the setting
 * {@code scanner.camera.frames} names image files (comma-separated): focusing succeeds, and each
 * picture taken is the next of the files (after the last, the first again) as JPEG. Without the
 * setting the device has no camera. Callbacks come on the main thread, as the camera's do; the
 * preview's surface ({@link Preview}) is made when its view is attached to a window. Registered in
 * robolectric.properties, so the start and every test have it.
 */
@Implements(Camera.class)
public class FileCamera extends ShadowCamera {
  /** The setting: the image files the camera takes pictures of. */
  public static final String FRAMES = "scanner.camera.frames";

  private static int taken;

  @RealObject private Camera camera;

  private static String[] frames() {
    String frames = System.getProperty(FRAMES, "");
    return frames.isEmpty() ? new String[0] : frames.split(",");
  }

  @Implementation
  protected static int getNumberOfCameras() {
    return frames().length == 0 ? 0 : 1;
  }

  @Implementation
  protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
    info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    info.orientation = 0;
  }

  @Implementation
  @Override
  protected void autoFocus(Camera.AutoFocusCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onAutoFocus(true, camera));
  }

  @Implementation
  @Override
  protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
      Camera.PictureCallback jpeg) {
    String[] frames = frames();
    byte[] picture = jpeg(frames[taken++ % frames.length]);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (shutter != null) {
        shutter.onShutter();
      }
      if (jpeg != null) {
        jpeg.onPictureTaken(picture, camera);
      }
    });
  }

  private static byte[] jpeg(String file) {
    try {
      byte[] bytes = Files.readAllBytes(Paths.get(file));
      if (bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
        return bytes;
      }
      Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      return out.toByteArray();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** A SurfaceView whose surface is made (its holder's callbacks told) once it is in a window. */
  @Implements(SurfaceView.class)
  public static class Preview extends ShadowSurfaceView {
    @RealObject private SurfaceView view;

    @Implementation
    @Override
    protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      FakeSurfaceHolder holder = getFakeSurfaceHolder();
      new Handler(Looper.getMainLooper()).post(() -> {
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
          callback.surfaceCreated(holder);
          callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
        }
      });
    }
  }
}
