/*
 * Dagger factory that builds a TeamDriveViewFactory from the current activity's layout inflater,
 * the thumbnail view parameters, an actions handler, a task runner and a filter holder. Each get
 * call resolves the activity, handler, runner and holder providers at once and returns a new
 * factory.
 */
package unnamed;

import android.app.Activity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class TeamDriveListElementFactory implements Factory {
    private Provider<UnifiedActionsHandler> contextProvider;

    private Provider<AsyncTaskRunner> settingsProvider;
    private Provider<Activity> activityProvider;
    private Provider<ThumbnailImageHolder.ThumbnailViewParams> viewModelProvider;
    private Provider<FilterHolder> modelProvider;

    public TeamDriveListElementFactory(Provider<Activity> activityProvider, Provider<ThumbnailImageHolder.ThumbnailViewParams> viewModelProvider, Provider<UnifiedActionsHandler> contextProvider, Provider<AsyncTaskRunner> settingsProvider, Provider<FilterHolder> modelProvider) {
        super();
        this.activityProvider = activityProvider;
        this.viewModelProvider = viewModelProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public final Object get() {
        Activity activity = activityProvider.get();
        // The thumbnail view parameters stay lazy, resolved at most once and only when the built
        // factory reads them.
        Lazy thumbnailViewParams = DoubleCheck.lazy(viewModelProvider);
        UnifiedActionsHandler actionsHandler = contextProvider.get();
        AsyncTaskRunner taskRunner = settingsProvider.get();
        FilterHolder filterHolder = modelProvider.get();
        // The inflater is taken from the activity, so the rows inherit that activity's theme.
        return new TeamDriveViewFactory(activity.getLayoutInflater(), thumbnailViewParams, actionsHandler, taskRunner, filterHolder);
    }
}
