package unnamed;

import android.app.Activity;

/**
 * Gets its activity provider through field injection after construction.
 */
public final class ActivityHolder {
    @Inject
    public Provider2<Activity> activityProvider;

    @Inject
    ActivityHolder() {
    }
}
