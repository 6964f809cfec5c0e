/*
 * Holds the injected providers that a trash sheet needs and checks each one for null at
 * construction. checkNotNullArgument returns its argument unchanged or throws NullPointerException
 * with the 1-based argument index in the message. For example, a null context provider reports
 * index 3, because it is the third constructor argument.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

public final class TrashSheetFactory {
    public final Provider<AnalyticsLogger> trashOperationsProvider;
    public final Provider<NavigationListener> navigatorProvider;
    public final Provider<AsyncTaskRunner> teamDriveLoaderProvider;
    public final Provider<Context> contextProvider;
    public final Provider<FragmentManager2> fragmentManagerProvider;

    @Inject
    public TrashSheetFactory(Provider<FragmentManager2> fragmentManagerProvider2,
                             Provider<AsyncTaskRunner> teamDriveLoaderProvider,
                             Provider<Context> contextProvider2,
                             Provider<AnalyticsLogger> trashOperationsProvider,
                             Provider<NavigationListener> navigatorProvider) {
        this.fragmentManagerProvider = checkNotNullArgument(fragmentManagerProvider2, 1);
        this.teamDriveLoaderProvider = checkNotNullArgument(teamDriveLoaderProvider, 2);
        this.contextProvider = checkNotNullArgument(contextProvider2, 3);
        this.trashOperationsProvider = checkNotNullArgument(trashOperationsProvider, 4);
        this.navigatorProvider = checkNotNullArgument(navigatorProvider, 5);
    }

    /**
     * The StringBuilder size is only an initial capacity; a longer message still builds in full.
     */
    public static <T> T checkNotNullArgument(T arg, int i) {
        if (arg != null) {
            return arg;
        }
        throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(i).toString());
    }
}
