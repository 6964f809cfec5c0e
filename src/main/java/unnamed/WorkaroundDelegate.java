package unnamed;

import android.app.Activity;

/**
 * Holds the activity that device-specific workarounds act on (the overflow-menu fix for older LG
 * devices in {@link BaseDocActivity}).
 */
public final class WorkaroundDelegate {
  public final Activity activity;

  public WorkaroundDelegate(Activity activity) {
    this.activity = activity;
  }
}
