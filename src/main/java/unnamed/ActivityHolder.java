/*
 * Holds an injected provider of the current Android Activity, filled by field injection.
 */
package unnamed;

import android.app.Activity;

import javax.inject.Inject;

public final class ActivityHolder {
    @Inject
    public Provider<Activity> activityProvider;

    @Inject
    ActivityHolder() {
    }
}
