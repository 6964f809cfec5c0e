/*
 * Release hook for reference-counted pixel data; it releases the RawPixelData it is given.
 */
package unnamed;

import com.google.android.libraries.docs.images.data.RawPixelData;

final class RawPixelDataRecycler implements ReferenceCounted.Releaser {
    @Override
    public final void release(Object pixelData) {
        ((RawPixelData) pixelData).release();
    }
}
