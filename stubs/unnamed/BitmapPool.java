// Stand-in for Glide's BitmapPool: keeps finished bitmaps to be reused by later decodes.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * A pool of mutable bitmaps, grouped by size and configuration, holding at most maxBytes of
 * pixels. A bitmap taken with get is cleared; when none fits, a new one is made.
 */
public final class BitmapPool {
  private final Map<String, ArrayDeque<Bitmap>> byShape = new HashMap<>();
  private final long maxBytes;
  private long currentBytes;

  public BitmapPool(long maxBytes) {
    this.maxBytes = maxBytes;
  }

  private static String shape(int width, int height, Bitmap.Config config) {
    return width + "x" + height + ":" + config;
  }

  /** A cleared bitmap of this size and configuration, reused when the pool has one. */
  public Bitmap get(int width, int height, Bitmap.Config config) {
    if (config == null) {
      config = Bitmap.Config.ARGB_8888;
    }
    Bitmap reused = null;
    synchronized (this) {
      ArrayDeque<Bitmap> queue = byShape.get(shape(width, height, config));
      if (queue != null && !queue.isEmpty()) {
        reused = queue.pop();
        currentBytes -= reused.getAllocationByteCount();
      }
    }
    if (reused != null) {
      reused.eraseColor(Color.TRANSPARENT);
      return reused;
    }
    return Bitmap.createBitmap(width, height, config);
  }

  /** Gives a bitmap back; a bitmap that can't be reused, or doesn't fit, is recycled. */
  public void put(Bitmap bitmap) {
    if (bitmap == null) {
      throw new NullPointerException("Bitmap must not be null");
    }
    if (bitmap.isRecycled()) {
      throw new IllegalStateException("Cannot pool recycled bitmap");
    }
    int size = bitmap.getAllocationByteCount();
    synchronized (this) {
      if (bitmap.isMutable() && size <= maxBytes) {
        String key = shape(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        ArrayDeque<Bitmap> queue = byShape.get(key);
        if (queue == null) {
          queue = new ArrayDeque<>();
          byShape.put(key, queue);
        }
        for (Bitmap pooled : queue) {
          if (pooled == bitmap) {
            return;
          }
        }
        queue.push(bitmap);
        currentBytes += size;
        trimTo(maxBytes);
        return;
      }
    }
    bitmap.recycle();
  }

  /** Drops pooled bitmaps until at most {@code size} bytes are held. */
  private void trimTo(long size) {
    for (ArrayDeque<Bitmap> queue : byShape.values()) {
      while (currentBytes > size && !queue.isEmpty()) {
        Bitmap removed = queue.removeLast();
        currentBytes -= removed.getAllocationByteCount();
        removed.recycle();
      }
    }
  }

  /** Empties the pool. */
  public synchronized void clearMemory() {
    trimTo(0);
  }
}
