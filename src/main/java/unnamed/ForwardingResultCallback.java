/*
 * Photo callback that completes the avatar fetch future it wraps with whatever pixel data the
 * loader delivers, null included.
 */
package unnamed;

import com.google.android.libraries.docs.images.data.RawPixelData;

final class ForwardingResultCallback implements ContactPhotoLoader.PhotoResultCallback {
    private FetchRouter.AvatarFetchTask delegate;

    ForwardingResultCallback(FetchRouter.AvatarFetchTask delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onPhotoResult(ReferenceCounted<RawPixelData> rawPixelDataRefC) {
        this.delegate.set(rawPixelDataRefC);
    }
}
