/*
 * Immutable pairing of an activity and an int request code, built only after the activity is
 * checked for null.
 */
package unnamed;

import android.app.Activity;

/**
 * Holds an activity and a request code.
 */
public final class ActivityParams {

  public final Activity activity;

  public final int requestCode;

  public ActivityParams(Activity activity, int requestCode,
      @SuppressWarnings("unused") ModuleWrapper utility) {
    // Failing here keeps the public final activity field non-null for every reader.
    if (activity == null) {
      throw new NullPointerException(String.valueOf("null activity"));
    }
    this.activity = activity;
    this.requestCode = requestCode;
  }
}
