// Stand-in for the app's native pixel-buffer library (rawpixeldata_native) behind RawPixelData: shadows of its native methods.
package unnamed;

import android.graphics.Bitmap;

import com.google.android.libraries.docs.images.data.RawPixelData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each buffer holds a copy of the pixels of the bitmap loaded into it, and copies them into a
 * bitmap of the same size. Registered with its package instrumented in robolectric.properties, so
 * the start and every test have it.
 */
@Implements(RawPixelData.class)
public final class PixelDataNatives {
  private static final AtomicLong lastHandle = new AtomicLong();
  private static final Map<Long, int[]> buffers = new ConcurrentHashMap<>();

  /** Loads no library: the natives are these methods. */
  @Implementation
  protected static void __staticInitializer__() {}

  @Implementation
  protected static long createNativeBuffer() {
    long handle = lastHandle.incrementAndGet();
    buffers.put(handle, new int[2]);
    return handle;
  }

  /** Keeps the bitmap's width, height and pixels (ARGB). */
  @Implementation
  protected static boolean copyFrom(long handle, Bitmap bitmap) {
    if (!buffers.containsKey(handle) || bitmap == null || bitmap.isRecycled()) {
      return false;
    }
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] stored = new int[2 + width * height];
    stored[0] = width;
    stored[1] = height;
    bitmap.getPixels(stored, 2, width, 0, 0, width, height);
    buffers.put(handle, stored);
    return true;
  }

  /** Copies the kept pixels into a bitmap of their size; fails for another size. */
  @Implementation
  protected static boolean copyTo(long handle, Bitmap bitmap) {
    int[] stored = buffers.get(handle);
    if (stored == null || bitmap == null || !bitmap.isMutable() || stored[0] == 0
        || bitmap.getWidth() != stored[0] || bitmap.getHeight() != stored[1]) {
      return false;
    }
    bitmap.setPixels(stored, 2, stored[0], 0, 0, stored[0], stored[1]);
    return true;
  }

  /** The buffer's size in bytes (four a pixel). */
  @Implementation
  protected static int capacity(long handle) {
    int[] stored = buffers.get(handle);
    return stored == null ? 0 : 4 * stored[0] * stored[1];
  }

  @Implementation
  protected static void delete(long handle) {
    buffers.remove(handle);
  }
}
