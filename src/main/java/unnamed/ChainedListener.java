/*
 * Combines two listeners into one, asking the first and falling back to the second for each
 * callback.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public final class ChainedListener<R> implements ImageRequestListener<R> {

    private ImageRequestListener<R> first;

    private ImageRequestListener<R> second;

    /**
     * Both listeners are required; either one being null throws a NullPointerException.
     */
    ChainedListener(ImageRequestListener<R> imageRequestListener, ImageRequestListener<R> imageRequestListener2) {
        if (imageRequestListener == null) {
            throw new NullPointerException();
        }
        this.first = imageRequestListener;
        if (imageRequestListener2 == null) {
            throw new NullPointerException();
        }
        this.second = imageRequestListener2;
    }

    @Override
    public final boolean onResourceReady(R resource, Object model, ImageTarget<R> imageTarget, DataSource dataSource, boolean isFirstResource) {
        // Short-circuit evaluation calls the second listener only when the first returns false; if
        // the first returns true, the second never sees the event.
        boolean handled = this.first.onResourceReady(resource, model, imageTarget, dataSource, isFirstResource) || this.second.onResourceReady(resource, model, imageTarget, dataSource, isFirstResource);
        return handled;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, ImageTarget<R> imageTarget, boolean isFirstResource) {
        // Failures follow the same rule, and the result is true if either listener handles them.
        boolean handled = this.first.onLoadFailed(glideException, model, imageTarget, isFirstResource) || this.second.onLoadFailed(glideException, model, imageTarget, isFirstResource);
        return handled;
    }
}
