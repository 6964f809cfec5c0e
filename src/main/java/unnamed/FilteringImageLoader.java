/*
 * Tracks which models last failed to load and, on the next generic load, shows the error drawable
 * as the placeholder for them. A tracking listener added to every generic load puts the model in
 * the shared set on failure and removes it on success. Preload and bitmap loads pass straight
 * through without tracking.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Set;

public final class FilteringImageLoader implements ImageLoader {

    private ImageLoader delegate;
    /**
     * Caller-supplied set that the tracking listener changes from load callbacks.
     */
    public final Set<Object> fallbackModels;
    private ImageRequestListener<?> listener;

    public FilteringImageLoader(ImageLoader imageLoader, Set<Object> set) {
        this.delegate = imageLoader;
        if (set == null) {
            throw new NullPointerException();
        }
        // The tracking listener reads the set through this owner only when a callback fires, so
        // creating it before the set is stored is harmless.
        this.listener = new SetTrackingListener(this);
        this.fallbackModels = set;
    }

    @Override
    public final <T> ImageRequest loadGeneric(Context context, Object model, Class<T> cls, ImageTarget<T> imageTarget, ImageRequestListener<T> imageRequestListener, Drawable placeholderDrawable, Drawable errorDrawable, LoadOptions<T> options) {
        ImageLoader imageLoader = this.delegate;
        ImageRequestListener<?> imageRequestListener2 = this.listener;
        // The constructor always sets the tracking listener, so this is either the tracking
        // listener alone when the caller gives none, or a chain with tracking first; tracking
        // returns false, so the caller's listener still sees each event.
        ImageRequestListener chainedListener = imageRequestListener2 == null ? imageRequestListener : imageRequestListener == null ? imageRequestListener2 : new ChainedListener(imageRequestListener2, imageRequestListener);
        // Models that failed before are shown with the error drawable as placeholder.
        return imageLoader.loadGeneric(context, model, cls, imageTarget, chainedListener, this.fallbackModels.contains(model) ? errorDrawable : placeholderDrawable, errorDrawable, options);
    }

    @Override
    public final <T> void preload(Context context, Object model, Class<T> cls, int width, int height, ImageRequestListener<T> imageRequestListener, LoadOptions<T> options) {
        this.delegate.preload(context, model, cls, width, height, imageRequestListener, options);
    }

    @Override
    public final ImageRequest loadBitmap(Context context, Object model, ImageTarget<Bitmap> imageTarget, ImageRequestListener<Bitmap> imageRequestListener) {
        return this.delegate.loadBitmap(context, model, imageTarget, imageRequestListener);
    }
}
