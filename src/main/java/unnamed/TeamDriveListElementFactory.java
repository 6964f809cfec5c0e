package unnamed;

import android.app.Activity;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Dagger factory that builds a TeamDriveViewFactory. Each get call fetches new values from its
 * providers.
 */
public final class TeamDriveListElementFactory implements Factory {
    private Provider2<UnifiedActionsHandler> contextProvider;

    private Provider2<AsyncTaskRunner> settingsProvider;
    private Provider2<Activity> activityProvider;
    private Provider2<ThumbnailView2.ThumbnailViewParams> viewModelProvider;
    private Provider2<FilterHolder> modelProvider;

    public TeamDriveListElementFactory(Provider2<Activity> activityProvider, Provider2<ThumbnailView2.ThumbnailViewParams> viewModelProvider, Provider2<UnifiedActionsHandler> contextProvider, Provider2<AsyncTaskRunner> settingsProvider, Provider2<FilterHolder> modelProvider) {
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
        // The thumbnail params are wrapped lazily, so they are resolved on first use and at most
        // once per get call.
        Lazy thumbnailViewParams = DoubleCheck.b(viewModelProvider);
        UnifiedActionsHandler actionsHandler = contextProvider.get();
        AsyncTaskRunner taskRunner = settingsProvider.get();
        FilterHolder filterHolder = modelProvider.get();
        return (TeamDriveViewFactory) new TeamDriveViewFactory(activity.getLayoutInflater(), thumbnailViewParams, actionsHandler, taskRunner, filterHolder);
    }
}
