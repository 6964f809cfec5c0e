/*
 * Holds the inflater, thumbnail parameters, action handler, task runner and filter holder that
 * each card view holder uses to build a TeamDriveListElement.
 */
package unnamed;

import android.view.LayoutInflater;

import dagger.Lazy;

public final class TeamDriveViewFactory {
    public final Lazy<ThumbnailImageHolder.ThumbnailViewParams> cardFactoryProvider;
    public final LayoutInflater layoutInflater;
    public final FilterHolder lookup;
    public final AsyncTaskRunner imageLoader;
    public final UnifiedActionsHandler thumbnailLoader;

    public TeamDriveViewFactory(LayoutInflater layoutInflater, Lazy<ThumbnailImageHolder.ThumbnailViewParams> lazy, UnifiedActionsHandler unifiedActionsHandler, AsyncTaskRunner asyncTaskRunner, FilterHolder filterHolder) {
        this.layoutInflater = layoutInflater;
        this.cardFactoryProvider = lazy;
        this.thumbnailLoader = unifiedActionsHandler;
        this.imageLoader = asyncTaskRunner;
        // Only filterHolder is null-checked here; a null one throws NullPointerException.
        if (filterHolder != null) {
            this.lookup = filterHolder;
            return;
        }
        throw new NullPointerException();
    }
}
