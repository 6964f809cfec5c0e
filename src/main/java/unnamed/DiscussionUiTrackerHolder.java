package unnamed;

import android.app.Activity;

/**
 * Holds a reference to an Activity that can be made available to many objects.
 */
public final class DiscussionUiTrackerHolder {
  /**
   * Public and final; the reference is fixed at construction.
   */
  public final Activity activity;
  /** Gives the tracker in force when an event is logged (discussion events of this activity). */
  public final Provider<TrackerHelper.AbstractTracker> provider = () -> TrackerHelper.tracker;

  public DiscussionUiTrackerHolder(Activity activity){
    this.activity = activity;
  }
}
