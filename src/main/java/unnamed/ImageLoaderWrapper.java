/*
 * Gives every load one automatic retry. Each method forwards to the delegate with a retry listener
 * that passes success to the caller's listener. On failure, that listener repeats the same call on
 * the delegate with the caller's own listener. Because the repeat is not wrapped again, each call
 * gets at most one retry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public final class ImageLoaderWrapper implements ImageLoader {

    /**
     * Public so the retry listeners can reissue calls directly on it, bypassing this wrapper.
     */
    public final ImageLoader delegate;

    public ImageLoaderWrapper(ImageLoader imageLoader) {
        this.delegate = imageLoader;
    }

    /**
     * Base for the retry listeners: it forwards only success, and each subclass supplies the
     * failure handling.
     */
    abstract static class DelegatingListener<T> implements ImageRequestListener<T> {

        private ImageRequestListener<T> delegate;

        public DelegatingListener(ImageRequestListener<T> imageRequestListener) {
            this.delegate = imageRequestListener;
        }

        @Override
        public final boolean onResourceReady(T t, Object model, ImageTarget<T> imageTarget, DataSource dataSource, boolean isFirstResource) {
            // With no wrapped listener, success is reported as not handled.
            return this.delegate != null ? this.delegate.onResourceReady(t, model, imageTarget, dataSource, isFirstResource) : false;
        }
    }

    @Override
    public final <T> ImageRequest loadGeneric(Context context, Object model, Class<T> cls, ImageTarget<T> imageTarget, ImageRequestListener<T> imageRequestListener, Drawable placeholderDrawable, Drawable errorDrawable, LoadOptions<T> options) {
        // The caller's listener is passed twice: once to receive success and once for the retry
        // call to use.
        return this.delegate.loadGeneric(context, model, cls, imageTarget, new DrawableRetryListener(this, imageRequestListener, context, model, cls, imageTarget, imageRequestListener, placeholderDrawable, errorDrawable, options), placeholderDrawable, errorDrawable, options);
    }

    @Override
    public final <T> void preload(Context context, Object model, Class<T> cls, int width, int height, ImageRequestListener<T> imageRequestListener, LoadOptions<T> options) {
        this.delegate.preload(context, model, cls, width, height, new SizedRetryListener(this, imageRequestListener, context, model, cls, width, height, imageRequestListener, options), options);
    }

    @Override
    public final ImageRequest loadBitmap(Context context, Object model, ImageTarget<Bitmap> imageTarget, ImageRequestListener<Bitmap> imageRequestListener) {
        return this.delegate.loadBitmap(context, model, imageTarget, new BitmapRetryListener(this, imageRequestListener, context, model, imageTarget, imageRequestListener));
    }
}
