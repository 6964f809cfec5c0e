/*
 * Injection factory that creates a new TrashSheetFactory on every get from the five stored
 * providers. The providers are passed on without being resolved, so the objects behind them are
 * obtained later through the factory's fields. A null provider is not rejected here; the
 * TrashSheetFactory constructor rejects it at get time.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class TrashSheetFactoryProvider implements Factory {
    private Provider<Context> contextProvider;
    private Provider<AnalyticsLogger> trashOperationsProvider;
    private Provider<NavigationListener> navigatorProvider;
    private Provider<AsyncTaskRunner> teamDriveLoaderProvider;
    private Provider<FragmentManager2> fragmentManagerProvider;

    public TrashSheetFactoryProvider(Provider<FragmentManager2> fragmentManagerProvider,
                                     Provider<AsyncTaskRunner> teamDriveLoaderProvider,
                                     Provider<Context> contextProvider,
                                     Provider<AnalyticsLogger> trashOperationsProvider,
                                     Provider<NavigationListener> navigatorProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.teamDriveLoaderProvider = teamDriveLoaderProvider;
        this.contextProvider = contextProvider;
        this.trashOperationsProvider = trashOperationsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public final Object get() {
        return new TrashSheetFactory(this.fragmentManagerProvider, this.teamDriveLoaderProvider, this.contextProvider, this.trashOperationsProvider, this.navigatorProvider);
    }
}
