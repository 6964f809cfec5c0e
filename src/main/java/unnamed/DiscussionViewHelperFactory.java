/*
 * Builds a new DiscussionViewHelper on each get by reading the providers at that moment. The
 * multi-pane and compact providers are the exception: they are wrapped with DoubleCheck.lazy, so
 * each helper reads them at most once, on first use. Every call yields a separate helper; any
 * sharing comes from the providers themselves.
 */
package unnamed;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

public final class DiscussionViewHelperFactory implements Factory {
    private Provider<Activity> activityProvider;
    private Provider<Integer> landscapeColumnsProvider;
    private Provider<Integer> defaultColumnsProvider;
    private Provider<Boolean> isMultiPaneProvider;
    private Provider<Boolean> isFullscreenProvider;
    private Provider<LayoutFlags> layoutFlagsProvider;
    private Provider<Boolean> isCompactProvider;

    public DiscussionViewHelperFactory(
            Provider<Activity> activityProvider, Provider<Integer> landscapeColumnsProvider,
            Provider<Integer> defaultColumnsProvider, Provider<Boolean> isMultiPaneProvider,
            Provider<Boolean> isFullscreenProvider, Provider<LayoutFlags> layoutFlagsProvider,
            Provider<Boolean> isCompactProvider) {

        this.activityProvider = activityProvider;
        this.landscapeColumnsProvider = landscapeColumnsProvider;
        this.defaultColumnsProvider = defaultColumnsProvider;
        this.isMultiPaneProvider = isMultiPaneProvider;
        this.isFullscreenProvider = isFullscreenProvider;
        this.layoutFlagsProvider = layoutFlagsProvider;
        this.isCompactProvider = isCompactProvider;
    }

    @Override
    public final Object get() {
        // Argument order must match the helper constructor. Both column providers yield Integers,
        // so swapping landscape and default counts would still compile.
        return new DiscussionViewHelper(
                activityProvider.get(),
                landscapeColumnsProvider.get(),
                defaultColumnsProvider.get(),
                DoubleCheck.lazy(isMultiPaneProvider),
                isFullscreenProvider.get(),
                layoutFlagsProvider.get(),
                DoubleCheck.lazy(isCompactProvider)
        );
    }
}
