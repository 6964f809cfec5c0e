package unnamed;

import android.content.Context;

/**
 * Holds the providers needed to build trash sheets; every provider must be non-null.
 */
public final class TrashSheetFactory {
    public final Provider2<AnalyticsLogger> trashOperationsProvider;
    public final Provider2<NavigationListener> navigatorProvider;
    public final Provider2<AsyncTaskRunner> teamDriveLoaderProvider;
    public final Provider2<Context> contextProvider;
    public final Provider2<FragmentManager2> fragmentManagerProvider;

    @Inject
    public TrashSheetFactory(Provider2<FragmentManager2> fragmentManagerProvider2,
                             Provider2<AsyncTaskRunner> teamDriveLoaderProvider,
                             Provider2<Context> contextProvider2,
                             Provider2<AnalyticsLogger> trashOperationsProvider,
                             Provider2<NavigationListener> navigatorProvider) {
        this.fragmentManagerProvider = checkNotNullArgument(fragmentManagerProvider2, 1);
        this.teamDriveLoaderProvider = checkNotNullArgument(teamDriveLoaderProvider, 2);
        this.contextProvider = checkNotNullArgument(contextProvider2, 3);
        this.trashOperationsProvider = checkNotNullArgument(trashOperationsProvider, 4);
        this.navigatorProvider = checkNotNullArgument(navigatorProvider, 5);
    }

    /**
     * Returns arg unchanged; the 1-based index in the message identifies which argument was null,
     * for example 3 for the context provider.
     */
    public static <T> T checkNotNullArgument(T arg, int i) {
        if (arg != null) {
            return arg;
        }
        // The builder's initial capacity of 93 is only a size hint and does not limit the message
        // length.
        throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(i).toString());
    }
}
