package unnamed;

import android.graphics.Bitmap;

/**
 * Hands the outcome of an owner-avatar load to the account banner, on the UI thread: a failed
 * load, or one that gave no image, makes the banner revert to its default layout; a loaded one
 * is shown in the banner.
 */
final class ThumbnailDeliveryTask implements Runnable {
    private final ThumbnailResultCallback resultCallback;
    private final boolean succeeded;
    private final Bitmap bitmap;

    ThumbnailDeliveryTask(ThumbnailResultCallback resultCallback, boolean succeeded, Bitmap bitmap) {
        this.resultCallback = resultCallback;
        this.succeeded = succeeded;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        AuthClientHolder.AccountInfoBanner banner = resultCallback.bitmapLoadTask.callback;
        if (!succeeded || bitmap == null) {
            banner.loadAvatar();
        } else {
            banner.showAvatar(bitmap);
        }
    }
}
