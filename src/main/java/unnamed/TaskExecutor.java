package unnamed;

import android.graphics.Bitmap;

import com.google.android.apps.viewer.client.Dimensions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hands out the bitmaps that tiles are drawn into, reusing those given back: decoding into a
 * bitmap of the right size spares an allocation per tile.
 */
public final class TaskExecutor {
  private static final int MAX_POOLED = 16;

  private final List<Bitmap> pool = new ArrayList<>();

  /** A mutable bitmap of the given size: a given-back one if any fits, else a new one. */
  public synchronized Bitmap obtain(Dimensions size) {
    for (Iterator<Bitmap> it = pool.iterator(); it.hasNext(); ) {
      Bitmap bitmap = it.next();
      if (bitmap.isRecycled()) {
        it.remove();
      } else if (bitmap.getWidth() == size.width && bitmap.getHeight() == size.height) {
        it.remove();
        bitmap.eraseColor(0);
        return bitmap;
      }
    }
    return Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
  }

  /** Gives a bitmap back for reuse; it must no longer be drawn. */
  public synchronized void release(Bitmap bitmap) {
    if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) {
      return;
    }
    if (pool.size() >= MAX_POOLED) {
      pool.remove(0).recycle();
    }
    pool.add(bitmap);
  }
}
