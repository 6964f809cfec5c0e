package unnamed;

import android.graphics.Bitmap;

/**
 * Loads bitmaps for entries.
 */

public interface BitmapLoader {
    /** Asynchronously loads a bitmap. */
    ListenableFuture<Bitmap> loadBitmap(EntryFields entrySpec, int width, int height);
}
