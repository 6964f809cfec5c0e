package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new TrashSheetFactory on every get call, passing the providers in
 * constructor order.
 */
public final class TrashSheetFactoryProvider implements Factory {
    private Provider2<Context> contextProvider;
    private Provider2<AnalyticsLogger> trashOperationsProvider;
    private Provider2<NavigationListener> navigatorProvider;
    private Provider2<AsyncTaskRunner> teamDriveLoaderProvider;
    private Provider2<FragmentManager2> fragmentManagerProvider;

    public TrashSheetFactoryProvider(Provider2<FragmentManager2> fragmentManagerProvider,
                                     Provider2<AsyncTaskRunner> teamDriveLoaderProvider,
                                     Provider2<Context> contextProvider,
                                     Provider2<AnalyticsLogger> trashOperationsProvider,
                                     Provider2<NavigationListener> navigatorProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.teamDriveLoaderProvider = teamDriveLoaderProvider;
        this.contextProvider = contextProvider;
        this.trashOperationsProvider = trashOperationsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the TrashSheetFactory constructor: fragment manager, loader,
        // context, analytics logger, then navigator.
        return new TrashSheetFactory(this.fragmentManagerProvider, this.teamDriveLoaderProvider, this.contextProvider, this.trashOperationsProvider, this.navigatorProvider);
    }
}
