/*
 * Retries a failed generic load once through the wrapper's delegate, reusing every argument of the
 * first call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Success events go to the superclass's listener; the full argument set is stored only to rebuild
 * the failed call.
 */
final class DrawableRetryListener extends ImageLoaderWrapper.DelegatingListener {

    private Context context;

    private Object model;

    private Class modelClass;

    private ImageTarget target;

    private ImageRequestListener listener;

    private Drawable placeholder;

    private Drawable errorDrawable;

    private LoadOptions options;

    private ImageLoaderWrapper owner;

    DrawableRetryListener(ImageLoaderWrapper imageLoaderWrapper, ImageRequestListener imageRequestListener, Context context, Object model, Class modelClass, ImageTarget imageTarget, ImageRequestListener imageRequestListener2, Drawable drawable, Drawable drawable2, LoadOptions loadOptions) {
        super(imageRequestListener);
        this.owner = imageLoaderWrapper;
        this.context = context;
        this.model = model;
        this.modelClass = modelClass;
        this.target = imageTarget;
        this.listener = imageRequestListener2;
        this.placeholder = drawable;
        this.errorDrawable = drawable2;
        this.options = loadOptions;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, ImageTarget imageTarget, boolean isFirstResource) {
        // Unused argument array.
        (new Object[1])[0] = model;
        // The listener passed here is the caller's own, not a new retry listener, so a failure of
        // this retry is not retried again.
        this.owner.delegate.loadGeneric(this.context, this.model, this.modelClass, this.target, this.listener, this.placeholder, this.errorDrawable, this.options);
        // True marks the first failure as handled; the retry request's callbacks then report the
        // final outcome.
        return true;
    }
}
