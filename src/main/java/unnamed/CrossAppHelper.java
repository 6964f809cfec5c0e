package unnamed;

import android.app.Activity;

import javax.inject.Inject;

/**
 * Helps the doc list hand entries to the other editor apps of the suite; the doc list holds one per screen.
 */
public final class CrossAppHelper {

  public final Activity activity;

  @Inject
  public CrossAppHelper(Activity activity) {
    this.activity = activity;
  }
}
