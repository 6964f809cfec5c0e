package unnamed;

import android.app.Activity;

/**
 * Keeps a reference to the activity it was built with.
 */
public final class DiscussionStateTrackerHolder {
    public final Activity activity;
    /** Gives the tracker in force when an event is logged (discussion events of this activity). */
    public final Provider<TrackerHelper.AbstractTracker> provider = () -> TrackerHelper.tracker;

    public DiscussionStateTrackerHolder(Activity activity2) {
        this.activity = activity2;
    }
}
