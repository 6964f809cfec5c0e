package unnamed;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

/**
 * Builds a new DiscussionViewHelper on each get, with the flag providers wrapped as lazies.
 */
public final class DiscussionViewHelperFactory implements Factory {
    private lym<Activity> activityProvider;
    private lym<Integer> landscapeColumnsProvider;
    private lym<Integer> defaultColumnsProvider;
    private lym<Boolean> isMultiPaneProvider;
    private lym<Boolean> isFullscreenProvider;
    private lym<LayoutFlags> layoutFlagsProvider;
    private lym<Boolean> isCompactProvider;

    public DiscussionViewHelperFactory(
            lym<Activity> activityProvider, lym<Integer> landscapeColumnsProvider,
            lym<Integer> defaultColumnsProvider, lym<Boolean> isMultiPaneProvider,
            lym<Boolean> isFullscreenProvider, lym<LayoutFlags> layoutFlagsProvider,
            lym<Boolean> isCompactProvider) {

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
        // Activity, column counts, fullscreen and layout flags are read now; the multi-pane and
        // compact flags are read on first use and then cached.
        return new DiscussionViewHelper(
                activityProvider.get(),
                landscapeColumnsProvider.get(),
                defaultColumnsProvider.get(),
                DoubleCheck.b(isMultiPaneProvider),
                isFullscreenProvider.get(),
                layoutFlagsProvider.get(),
                DoubleCheck.b(isCompactProvider)
        );
    }
}
