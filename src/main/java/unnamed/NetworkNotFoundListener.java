/*
 * Records models whose load failed with an HTTP 404 while the device has a connected network,
 * adding them to the owner's ignored set. It never marks an event as handled.
 */
package unnamed;

import android.net.NetworkInfo;

import com.bumptech.glide.load.DataSource;

import java.util.ArrayList;

final class NetworkNotFoundListener implements ImageRequestListener<Object> {

    private FilteredImageLoader owner;

    NetworkNotFoundListener(FilteredImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, ImageTarget<Object> imageTarget, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, ImageTarget<Object> imageTarget, boolean isFirstResource) {
        NetworkInfo activeNetworkInfo = this.owner.connectivityHolder.connectivity.connectivityManager.getActiveNetworkInfo();
        // With no active network the device counts as offline, so failures then are never
        // recorded.
        boolean isNetworkConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // Only a 404 among the root causes while online marks the model as ignored.
        boolean is404 = false;
        if (isNetworkConnected && e != null) {
            ArrayList rootCauses = new ArrayList();
            // Root causes are gathered from the whole exception tree, and the first HttpException
            // with status 404 ends the search.
            e.addRootCauses(e, rootCauses);
            int size = rootCauses.size();
            for (int i = 0; i < size; i++) {
                Exception cause = (Exception) rootCauses.get(i);
                if (cause instanceof HttpException && ((HttpException) cause).statusCode == 404) {
                    is404 = true;
                    break;
                }
            }
        }
        if (is404) {
            this.owner.ignoredModels.add(model);
        }
        // Both callbacks return false, so the event is not marked handled and other listeners
        // still act on it.
        return false;
    }
}
