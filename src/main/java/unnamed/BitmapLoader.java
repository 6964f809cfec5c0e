package unnamed;

import android.graphics.Bitmap;

/**
 * Loads bitmaps for entries.
 */

public interface BitmapLoader {
    /** Asynchronously loads a bitmap. */
    PendingResult<Bitmap> loadBitmap(EntryFields entrySpec, int i, int i2);
}
