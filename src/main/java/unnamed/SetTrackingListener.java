/*
 * Keeps the owner's set of failed models current: a failure adds the model and a success removes
 * it. Neither callback marks the event handled, so the caller's listener later in the chain still
 * runs.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

final class SetTrackingListener implements ImageRequestListener<Object> {

    private FilteringImageLoader owner;

    SetTrackingListener(FilteringImageLoader filteringImageLoader) {
        this.owner = filteringImageLoader;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ImageTarget<Object> imageTarget, DataSource dataSource, boolean isFirstResource) {
        this.owner.fallbackModels.remove(model);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, ImageTarget<Object> imageTarget, boolean isFirstResource) {
        this.owner.fallbackModels.add(model);
        return false;
    }
}
