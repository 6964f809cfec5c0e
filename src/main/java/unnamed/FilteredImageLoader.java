/*
 * Wraps another image loader and cuts short any request whose model is in the ignored set. For
 * such a model, a load reports failure to the caller's listener and clears the target without
 * calling the delegate, and a preload does nothing. All other requests go to the delegate, with
 * the caller's listener combined with an internal listener that is given this loader. The ignored
 * set is stored as given, not copied, so changes made to it elsewhere affect later calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.docs.device.Connectivity;

import java.util.Set;

/**
 * An implementation of {@link ImageLoader} that skips loads for models in its ignored set and otherwise delegates.
 */
public final class FilteredImageLoader implements ImageLoader {
    public final ConnectivityHolder connectivityHolder;
    public final Set<Object> ignoredModels;
    private ImageLoader delegate;
    /**
     * Built with this loader as its argument. It is placed ahead of the caller's listener on every
     * delegated load and preload.
     */
    private ImageRequestListener<?> modelIgnoreListener = new NetworkNotFoundListener(this);

    public FilteredImageLoader(ImageLoader imageLoader, ConnectivityHolder connectivityHolder, Set<Object> set) {
        this.delegate = imageLoader;
        if (connectivityHolder == null) {
            throw new NullPointerException();
        }
        this.connectivityHolder = connectivityHolder;
        if (set == null) {
            throw new NullPointerException();
        }
        this.ignoredModels = (Set) set;
    }

    @Override
    public final ImageRequest loadBitmap(Context context, Object imageModel, ImageTarget<Bitmap> imageBitmapTarget, ImageRequestListener<Bitmap> imageRequestListener) {
        // For an ignored model, the listener gets onLoadFailed with a null exception and false,
        // the target is cleared with no drawable, and null is returned because no request was
        // started.
        if (this.ignoredModels.contains(imageModel)) {
            if (imageRequestListener != null) {
                imageRequestListener.onLoadFailed(null, imageModel, imageBitmapTarget, false);
            }
            if (imageBitmapTarget != null) {
                imageBitmapTarget.onLoadCleared(null);
                return null;
            }
            return null;
        }
        ImageLoader imageLoader = this.delegate;
        // If the caller gave no listener, the internal listener is used alone. Otherwise a
        // ChainedListener holds the internal listener first and the caller's second.
        ImageRequestListener imageRequestListener2 = this.modelIgnoreListener;
        if (imageRequestListener2 != null) {
            if (imageRequestListener == null) {
                imageRequestListener = imageRequestListener2;
            } else {
                imageRequestListener = new ChainedListener(imageRequestListener2, imageRequestListener);
            }
        }
        return imageLoader.loadBitmap(context, imageModel, imageBitmapTarget, imageRequestListener);
    }

    @Override
    public final <T> ImageRequest loadGeneric(Context context, Object imageModel, Class<T> cls, ImageTarget<T> imageTarget, ImageRequestListener<T> imageRequestListener, Drawable drawable, Drawable drawable2, LoadOptions<T> loadOptions) {
        if (this.ignoredModels.contains(imageModel)) {
            if (imageRequestListener != null) {
                imageRequestListener.onLoadFailed(null, imageModel, imageTarget, false);
            }
            if (imageTarget != null) {
                // Clears the target to the error drawable passed as drawable2; the placeholder is
                // not used on this path.
                imageTarget.onLoadCleared(drawable2);
                return null;
            }
            return null;
        }
        ImageLoader imageLoader = this.delegate;
        ImageRequestListener imageRequestListener2 = this.modelIgnoreListener;
        // Same listener choice as loadBitmap, with the null checks in the other order. If the
        // internal listener is null, the caller's listener passes through, whether null or not.
        if (imageRequestListener2 == null) {
            imageRequestListener2 = imageRequestListener;
        } else if (imageRequestListener != null) {
            imageRequestListener2 = new ChainedListener(imageRequestListener2, imageRequestListener);
        }
        return imageLoader.loadGeneric(context, imageModel, cls, imageTarget, imageRequestListener2, drawable, drawable2, loadOptions);
    }

    @Override
    public final <T> void preload(Context context, Object imageModel, Class<T> cls, int width, int height, ImageRequestListener<T> imageRequestListener, LoadOptions<T> loadOptions) {
        // A preload of an ignored model is dropped without a listener call, since there is no
        // target to clear.
        if (!this.ignoredModels.contains(imageModel)) {
            ImageLoader imageLoader = this.delegate;
            ImageRequestListener imageRequestListener2 = this.modelIgnoreListener;
            if (imageRequestListener2 == null) {
                imageRequestListener2 = imageRequestListener;
            } else if (imageRequestListener != null) {
                imageRequestListener2 = new ChainedListener(imageRequestListener2, imageRequestListener);
            }
            imageLoader.preload(context, imageModel, cls, width, height, imageRequestListener2, loadOptions);
        }
    }

    /**
     * A class for holding a network connectivity instance.
     */
    public static final class ConnectivityHolder {
        /**
         * Stored as given and may be null; only the holder itself is null-checked, in
         * FilteredImageLoader's constructor.
         */
        public final Connectivity connectivity;

        public ConnectivityHolder(Connectivity connectivity) {
            this.connectivity = connectivity;
        }
    }
}
