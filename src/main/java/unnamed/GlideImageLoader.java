/*
 * Turns each load call into a Glide request. The request manager is looked up for the context, a
 * builder is filled with the model and the optional listener, options are applied, and the request
 * is started on a target. loadBitmap decodes to RGB_565. loadGeneric adds an optional placeholder,
 * error drawable and transformation for the requested class. preload runs at low priority into a
 * fixed-size target instead of a view. Every method throws NullPointerException for a null context
 * before building any request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;

/**
 * An implementation of {@link ImageLoader} that uses Glide behind the scenes.
 */
public final class GlideImageLoader implements ImageLoader {
    @Override
    public final ImageRequest loadBitmap(Context context, Object imageModel, ImageTarget<Bitmap> imageTarget, ImageRequestListener<Bitmap> imageRequestListener) {
        if (context != null) {
            // This manager is also the method's result, so the caller gets the manager that owns
            // the started request.
            ImageRequest requestManager = GlobalPools.with(context).requestManagerRetriever.get(context);
            ImageRequestBuilder requestBuilder = requestManager.asBitmap();
            requestBuilder.model = imageModel;
            // Both fields are set by hand; isModelSet records that a model was supplied, even when
            // the model is null.
            requestBuilder.isModelSet = true;
            if (imageRequestListener != null) {
                requestBuilder.requestListener = imageRequestListener;
            }
            // PREFER_RGB_565 asks for 2-byte pixels where the image allows it, which is half the
            // memory of ARGB_8888.
            requestBuilder.apply(ImageRequestOptions.formatOf(DecodeFormat.PREFER_RGB_565));
            requestBuilder.into(imageTarget);
            return requestManager;
        }
        throw new NullPointerException("You cannot start a load on a not yet attached View or a  Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    }

    @Override
    public final <T> ImageRequest loadGeneric(Context context, Object imageModel, Class<T> cls, ImageTarget<T> imageTarget, ImageRequestListener<T> imageRequestListener, Drawable drawable, Drawable drawable2, LoadOptions<T> loadOptions) {
        if (context != null) {
            ImageRequest requestManager = GlobalPools.with(context).requestManagerRetriever.get(context);
            // Built directly for cls rather than through asBitmap, so the resource type follows
            // the requested class.
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder<>(requestManager.glide, requestManager, cls);
            requestBuilder.model = imageModel;
            requestBuilder.isModelSet = true;
            if (imageRequestListener != null) {
                requestBuilder.requestListener = imageRequestListener;
            }
            if (drawable != null) {
                // Each option is applied only when it is non-null, so a null placeholder or error
                // drawable leaves the builder's defaults.
                requestBuilder.apply(new ImageRequestOptions().placeholder(drawable));
            }
            if (drawable2 != null) {
                requestBuilder.apply(new ImageRequestOptions().error(drawable2));
            }
            if (loadOptions != null) {
                // The transformation is registered for cls, the same class the request decodes to.
                requestBuilder.apply(new ImageRequestOptions().transform(cls, loadOptions));
            }
            requestBuilder.into(imageTarget);
            return requestManager;
        }
        throw new NullPointerException("You cannot start a load on a not yet attached View or a  Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    }

    @Override
    public final <T> void preload(Context context, Object imageModel, Class<T> cls, int width, int height, ImageRequestListener<T> imageRequestListener, LoadOptions<T> loadOptions) {
        if (context != null) {
            ImageRequest requestManager = GlobalPools.with(context).requestManagerRetriever.get(context);
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder<>(requestManager.glide, requestManager, cls);
            requestBuilder.model = imageModel;
            requestBuilder.isModelSet = true;
            // Low priority lets preloads give way to regular loads.
            Priority priority = Priority.LOW;
            requestBuilder = requestBuilder.apply(new ImageRequestOptions().priority(priority));
            // Unlike the other methods, this assigns the listener even when it is null.
            requestBuilder.requestListener = imageRequestListener;
            if (loadOptions != null) {
                requestBuilder.apply(new ImageRequestOptions().transform(cls, loadOptions));
            }
            // The load goes into a SizeTarget built with the given width and height rather than
            // into a view target.
            requestBuilder.into(new SizeTarget(requestBuilder.glide, width, height));
            return;
        }
        throw new NullPointerException("You cannot start a load on a not yet attached View or a  Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    }
}
