/*
 * Photo callback that discards a result by closing its reference, and ignores null results.
 */
package unnamed;

import com.google.android.libraries.docs.images.data.RawPixelData;

final class PixelDataReleaser implements ContactPhotoLoader.PhotoResultCallback {
    @Override
    public final void onPhotoResult(ReferenceCounted<RawPixelData> rawPixelDataRefC) {
        if (rawPixelDataRefC != null) {
            rawPixelDataRefC.close();
        }
    }
}
