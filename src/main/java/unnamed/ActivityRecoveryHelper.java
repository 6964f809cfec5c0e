package unnamed;

import android.app.Activity;

/**
 * Lets an activity start over when a condition it needs (such as an up-to-date Play services) was
 * fixed by another screen: the holder names the activity that a result listener recreates or
 * finishes.
 */
public final class ActivityRecoveryHelper {

  public ActivityRecoveryHelper() {}

  /** The activity to recreate after a successful recovery, or to finish after a failed one. */
  public static class Holder {
    public final Activity activity;

    public Holder(Activity activity) {
      if (activity == null) {
        throw new NullPointerException();
      }
      this.activity = activity;
    }
  }
}
