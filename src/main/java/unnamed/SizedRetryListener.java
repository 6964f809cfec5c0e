/*
 * Retries a failed preload once by calling the wrapper's delegate again with the same size, class,
 * options and caller listener.
 */
package unnamed;

import android.content.Context;

/**
 * Success goes to the superclass's listener; width and height are stored because a preload has no
 * target to supply a size.
 */
final class SizedRetryListener extends ImageLoaderWrapper.DelegatingListener {

    private Context context;

    private Object model;

    private Class modelClass;

    private int width;

    private int height;

    private ImageRequestListener listener;

    private LoadOptions options;

    private ImageLoaderWrapper owner;

    SizedRetryListener(ImageLoaderWrapper imageLoaderWrapper, ImageRequestListener imageRequestListener, Context context, Object model, Class modelClass, int width, int height, ImageRequestListener imageRequestListener2, LoadOptions loadOptions) {
        super(imageRequestListener);
        this.owner = imageLoaderWrapper;
        this.context = context;
        this.model = model;
        this.modelClass = modelClass;
        this.width = width;
        this.height = height;
        this.listener = imageRequestListener2;
        this.options = loadOptions;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, ImageTarget imageTarget, boolean isFirstResource) {
        // Unused argument array.
        (new Object[1])[0] = model;
        // Using the caller's listener instead of a new retry listener limits this to one retry.
        this.owner.delegate.preload(this.context, this.model, this.modelClass, this.width, this.height, this.listener, this.options);
        // True reports the first failure as handled.
        return true;
    }
}
