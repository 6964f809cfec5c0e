/*
 * Answers layout questions for the host activity: whether the screen counts as large, and how many
 * columns to use. Column counts and flags arrive by injection. The multi-pane and compact flags
 * stay lazy until read. Only a large screen in landscape gets the landscape column count.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import dagger.Lazy;

import javax.inject.Inject;

public final class DiscussionViewHelper {
    public final Activity activity;
    public final Lazy<Boolean> isMultiPaneLazy;
    public final boolean isFullscreen;
    public final Lazy<Boolean> isCompactLazy;

    private int landscapeColumns;
    private int defaultColumns;

    @Inject
    DiscussionViewHelper(
            Activity activity, Integer landscapeColumns, Integer defaultColumns,
            Lazy<Boolean> isMultiPaneLazy, Boolean isFullscreen, LayoutFlags layoutFlags,
            Lazy<Boolean> isCompactLazy) {

        this.activity = activity;
        // Both column counts are unboxed here, so a null Integer would throw at construction.
        this.landscapeColumns = landscapeColumns;
        this.defaultColumns = defaultColumns;
        this.isMultiPaneLazy = isMultiPaneLazy;
        this.isFullscreen = isFullscreen;
        this.isCompactLazy = isCompactLazy;
    }

    /**
     * Large means a size bucket above 3 (Configuration.SCREENLAYOUT_SIZE_LARGE), or a smallest
     * width of at least 600dp. For example, a large-bucket device at 600dp is large, and one at
     * 599dp is not.
     */
    public final boolean isLargeScreen() {
        Resources resources = activity.getResources();
        boolean shouldReturnFalse = false;

        boolean largeScreen;
        // screen size bucket above "large"
        if ((0xf & resources.getConfiguration().screenLayout) > 3) {
            largeScreen = true;
        } else {
            largeScreen = false;
        }

        if (!largeScreen) {
            boolean isLarge;
            Configuration configuration = resources.getConfiguration();
            int num = configuration.smallestScreenWidthDp;

            // smaller size bucket, decided by the smallest width in dp
            if ((0xf & configuration.screenLayout) <= 3) {

                // 600dp is the cut-off: at 600 or more, the screen counts as large.
                if (num >= 600) {
                    isLarge = true;
                } else {
                    isLarge = false;
                }

                if (!isLarge) {
                    return shouldReturnFalse;
                }
            }
        }

        shouldReturnFalse = true;

        return shouldReturnFalse;
    }

    public final int getColumnCount() {
        int returnValue;
        if (isLargeScreen()) {
            Resources resources = activity.getResources();
            // 2 is Configuration.ORIENTATION_LANDSCAPE; portrait or undefined orientation uses the
            // default count.
            if (resources.getConfiguration().orientation == 2) {
                returnValue = landscapeColumns;
            } else {
                returnValue = defaultColumns;
            }
        } else {
            // Screens that are not large use the default count in any orientation.
            returnValue = defaultColumns;
        }

        return returnValue;
    }
}
