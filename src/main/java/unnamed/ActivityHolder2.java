package unnamed;

import android.app.Activity;

/**
 * Keeps a reference to the activity it was built with.
 */
public final class ActivityHolder2 {
    public final Activity activity;

    public ActivityHolder2(Activity activity2) {
        this.activity = activity2;
    }
}
