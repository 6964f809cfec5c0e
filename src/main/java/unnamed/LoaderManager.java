/*
 * Abstract API for Loader2 instances addressed by integer id. LoaderCallbacks create a loader from
 * a Bundle and receive its finished data and reset notice. isRetainingLoaders returns false unless
 * a subclass overrides it.
 */
package unnamed;

import android.os.Bundle;

public abstract class LoaderManager {

    public interface LoaderCallbacks<D> {
        Loader2<D> onCreateLoader(Bundle bundle);

        void onLoadFinished(Loader2<D> loader, D d);

        void onLoaderReset();
    }

    public abstract <D> Loader2<D> getLoader(int i);

    public abstract <D> Loader2<D> initLoader(int i, Bundle bundle, LoaderCallbacks<D> callbacks);

    public abstract void destroyLoader(int i);

    public abstract Loader2 getLoaderObserver(LoaderCallbacks callbacks);

    public boolean isRetainingLoaders() {
        return false;
    }
}
