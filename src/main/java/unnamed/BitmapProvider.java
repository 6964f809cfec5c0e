package unnamed;

import android.graphics.Bitmap;

import com.google.android.libraries.docs.images.Dimension;

/**
 * An object that provides a bitmap to fit the given {@code destDim}.
 */
public interface BitmapProvider {
    /**
     * Returns a new {@link Bitmap} that best matches {@code destDim}.
     *
     * @param destDim the dimension of the requested Bitmap
     * @return the created bitmap
     */
    Bitmap decode(Dimension destDim);
}
