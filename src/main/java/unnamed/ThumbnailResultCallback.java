/*
 * Receives the image load result and decodes a bitmap from its file descriptor. It then posts a
 * ThumbnailDeliveryTask to the main thread with this callback, a success flag and the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

final class ThumbnailResultCallback implements ResultCallback2 {
    public final String imageUrl;
    public final BitmapLoadTask bitmapLoadTask;

    ThumbnailResultCallback(BitmapLoadTask bitmapLoadTask, String imageUrl) {
        this.bitmapLoadTask = bitmapLoadTask;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onResult(Result result) {
        boolean succeeded;
        People.LoadImageResult imageResult = (People.LoadImageResult) result;
        // Status codes of 0 or below count as success. The decode below runs even when the load
        // failed.
        if (imageResult.getStatus().statusCode <= 0) {
            succeeded = true;
        } else {
            succeeded = false;
        }
        Bitmap bitmap = BitmapDecoder.decode(imageResult.getParcelFileDescriptor());
        MainThreadUtils.mainHandler.post(new ThumbnailDeliveryTask(this, succeeded, bitmap));
    }
}
