/*
 * Retries a failed bitmap load once by sending the same context, model, target and caller listener
 * straight to the wrapper's delegate.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Success callbacks go to the listener given to the superclass; only failure is overridden here.
 */
final class BitmapRetryListener extends ImageLoaderWrapper.DelegatingListener<Bitmap> {

    private Context context;

    private Object model;

    private ImageTarget<Bitmap> target;

    private ImageRequestListener<Bitmap> listener;

    private ImageLoaderWrapper owner;

    BitmapRetryListener(ImageLoaderWrapper imageLoaderWrapper, ImageRequestListener<Bitmap> imageRequestListener, Context context, Object model, ImageTarget<Bitmap> imageTarget, ImageRequestListener<Bitmap> imageRequestListener2) {
        super(imageRequestListener);
        this.owner = imageLoaderWrapper;
        this.context = context;
        this.model = model;
        this.target = imageTarget;
        this.listener = imageRequestListener2;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, ImageTarget<Bitmap> imageTarget, boolean isFirstResource) {
        // Unused argument array.
        (new Object[1])[0] = model;
        // The retry uses the caller's plain listener, not a new retry listener, so a second
        // failure is reported without another attempt.
        this.owner.delegate.loadBitmap(this.context, this.model, this.target, this.listener);
        // Returning true reports the first failure as handled while the retry runs.
        return true;
    }
}
